package stubs.natsstreaming;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import io.nats.client.Connection;
import io.nats.client.Dispatcher;
import io.nats.client.Message;
import io.nats.client.MessageHandler;
import io.nats.client.NUID;
import io.nats.client.Nats;
import io.nats.streaming.protobuf.Ack;
import io.nats.streaming.protobuf.CloseRequest;
import io.nats.streaming.protobuf.CloseResponse;
import io.nats.streaming.protobuf.ConnectRequest;
import io.nats.streaming.protobuf.ConnectResponse;
import io.nats.streaming.protobuf.MsgProto;
import io.nats.streaming.protobuf.Ping;
import io.nats.streaming.protobuf.PingResponse;
import io.nats.streaming.protobuf.PubAck;
import io.nats.streaming.protobuf.PubMsg;
import io.nats.streaming.protobuf.SubscriptionRequest;
import io.nats.streaming.protobuf.SubscriptionResponse;
import io.nats.streaming.protobuf.UnsubscribeRequest;

/**
 * Stand-in for a NATS Streaming server, which cannot be had on this machine. It is a small working
 * replacement that runs over a real nats-server and answers the protobuf protocol of the
 * java-nats-streaming client: connect, publish (acknowledged with the message's GUID), subscribe
 * with each start position, queue groups, durable names and in-flight limits, acks (messages not
 * acknowledged within the ack wait are sent again), unsubscribe, subscription close, connection
 * close and pings. It keeps every published message in memory while it runs; nothing is written
 * to disk.
 */
public class StreamingServer implements AutoCloseable {

    private final String prefix = "_STAN." + NUID.nextGlobal();
    private final Connection nc;
    private final Dispatcher dispatcher;
    private final ScheduledExecutorService redelivery = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "stan-redelivery");
        thread.setDaemon(true);
        return thread;
    });
    /** Connection id of each connected client, by client id. */
    private final Map<String, String> clients = new HashMap<>();
    /** The stored messages of each channel; a message's sequence is its index plus one. */
    private final Map<String, List<MsgProto>> channels = new HashMap<>();
    /** Open subscriptions, by the ack inbox the server gave them. */
    private final Map<String, Sub> subs = new HashMap<>();
    /** Delivery positions: one per plain subscription, queue group or durable name. */
    private final Map<String, Group> groups = new HashMap<>();

    /**
     * Serves the cluster clusterId over the nats-server at natsUrl until closed.
     */
    public StreamingServer(String natsUrl, String clusterId) throws IOException, InterruptedException,
            TimeoutException {
        nc = Nats.connect(natsUrl);
        dispatcher = nc.createDispatcher(msg -> { });
        dispatcher.subscribe("_STAN.discover." + clusterId, guarded(this::onConnect));
        dispatcher.subscribe(prefix + ".pub.>", guarded(this::onPublish));
        dispatcher.subscribe(prefix + ".sub", guarded(this::onSubscribe));
        dispatcher.subscribe(prefix + ".unsub", guarded(msg -> onUnsubscribe(msg, true)));
        dispatcher.subscribe(prefix + ".subclose", guarded(msg -> onUnsubscribe(msg, false)));
        dispatcher.subscribe(prefix + ".close", guarded(this::onClose));
        dispatcher.subscribe(prefix + ".ping", guarded(this::onPing));
        dispatcher.subscribe(prefix + ".ack.>", guarded(this::onAck));
        nc.flush(Duration.ofSeconds(5));
        redelivery.scheduleWithFixedDelay(this::redeliver, 200, 200, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the stand-in: arguments are the nats-server URL and the cluster id.
     */
    public static void main(String[] args) throws Exception {
        new StreamingServer(args.length > 0 ? args[0] : "nats://127.0.0.1:4222",
                args.length > 1 ? args[1] : "test-cluster");
        Thread.currentThread().join();
    }

    /**
     * A handler that reports a request it cannot read instead of throwing.
     */
    private static MessageHandler guarded(Handler handler) {
        return msg -> {
            try {
                handler.handle(msg);
            } catch (IOException e) {
                System.err.println("streaming stand-in: unreadable request on " + msg.getSubject() + ": " + e);
            }
        };
    }

    private synchronized void onConnect(Message msg) throws IOException {
        ConnectRequest request = ConnectRequest.parseFrom(msg.getData());
        ConnectResponse.Builder response = ConnectResponse.newBuilder();
        if (clients.containsKey(request.getClientID())) {
            response.setError("stan: clientID already registered");
        } else {
            clients.put(request.getClientID(), request.getConnID().toStringUtf8());
            response.setPubPrefix(prefix + ".pub").setSubRequests(prefix + ".sub")
                    .setUnsubRequests(prefix + ".unsub").setSubCloseRequests(prefix + ".subclose")
                    .setCloseRequests(prefix + ".close").setPingRequests(prefix + ".ping")
                    .setPingInterval(5).setPingMaxOut(3).setProtocol(1);
        }
        nc.publish(msg.getReplyTo(), response.build().toByteArray());
    }

    private synchronized void onPublish(Message msg) throws IOException {
        PubMsg pub = PubMsg.parseFrom(msg.getData());
        PubAck.Builder ack = PubAck.newBuilder().setGuid(pub.getGuid());
        if (!clients.containsKey(pub.getClientID())) {
            nc.publish(msg.getReplyTo(), ack.setError("stan: unknown clientID: " + pub.getClientID()).build()
                    .toByteArray());
            return;
        }
        List<MsgProto> log = channel(pub.getSubject());
        log.add(MsgProto.newBuilder().setSequence(log.size() + 1).setSubject(pub.getSubject())
                .setReply(pub.getReply()).setData(pub.getData())
                .setTimestamp(System.currentTimeMillis() * 1_000_000L).build());
        nc.publish(msg.getReplyTo(), ack.build().toByteArray());
        for (Group group : new ArrayList<>(groups.values())) {
            if (group.subject.equals(pub.getSubject())) {
                pump(group);
            }
        }
    }

    private synchronized void onSubscribe(Message msg) throws IOException {
        SubscriptionRequest request = SubscriptionRequest.parseFrom(msg.getData());
        if (!clients.containsKey(request.getClientID())) {
            nc.publish(msg.getReplyTo(), SubscriptionResponse.newBuilder()
                    .setError("stan: unknown clientID: " + request.getClientID()).build().toByteArray());
            return;
        }
        String key;
        if (!request.getQGroup().isEmpty()) {
            key = "queue|" + request.getSubject() + "|" + request.getQGroup() + "|" + request.getDurableName();
        } else if (!request.getDurableName().isEmpty()) {
            key = "durable|" + request.getClientID() + "|" + request.getSubject() + "|" + request.getDurableName();
        } else {
            key = "plain|" + NUID.nextGlobal();
        }
        Group group = groups.get(key);
        if (group == null) {
            group = new Group(key, request.getSubject(), !request.getDurableName().isEmpty());
            group.lastSent = startIndex(request, channel(request.getSubject()));
            groups.put(key, group);
        }
        Sub sub = new Sub(request, prefix + ".ack." + NUID.nextGlobal(), group);
        group.members.add(sub);
        subs.put(sub.ackInbox, sub);
        nc.publish(msg.getReplyTo(), SubscriptionResponse.newBuilder().setAckInbox(sub.ackInbox).build()
                .toByteArray());
        pump(group);
    }

    /**
     * The number of stored messages a new subscription counts as already sent.
     */
    private static long startIndex(SubscriptionRequest request, List<MsgProto> log) {
        switch (request.getStartPosition()) {
            case First:
                return 0;
            case LastReceived:
                return Math.max(0, log.size() - 1);
            case SequenceStart:
                return Math.min(Math.max(0, request.getStartSequence() - 1), log.size());
            case TimeDeltaStart:
                long from = System.currentTimeMillis() * 1_000_000L - request.getStartTimeDelta();
                long index = 0;
                while (index < log.size() && log.get((int) index).getTimestamp() < from) {
                    index++;
                }
                return index;
            default:
                return log.size();
        }
    }

    private synchronized void onUnsubscribe(Message msg, boolean unsubscribe) throws IOException {
        UnsubscribeRequest request = UnsubscribeRequest.parseFrom(msg.getData());
        Sub sub = subs.remove(request.getInbox());
        SubscriptionResponse.Builder response = SubscriptionResponse.newBuilder();
        if (sub == null) {
            response.setError("stan: invalid subscription");
        } else {
            leave(sub, unsubscribe);
        }
        nc.publish(msg.getReplyTo(), response.build().toByteArray());
    }

    /**
     * Takes sub out of its group. Its unacknowledged messages go to another member, or, for a
     * durable kept for later, back to the group's position so they are sent again on resume.
     */
    private void leave(Sub sub, boolean unsubscribe) {
        Group group = sub.group;
        group.members.remove(sub);
        if (!group.members.isEmpty()) {
            for (Map.Entry<Long, Long> entry : sub.unacked.entrySet()) {
                group.members.get(0).unacked.put(entry.getKey(), 0L);
            }
        } else if (group.durable && !unsubscribe) {
            if (!sub.unacked.isEmpty()) {
                group.lastSent = Math.min(group.lastSent, sub.unacked.firstKey() - 1);
            }
        } else {
            groups.remove(group.key);
        }
    }

    private synchronized void onClose(Message msg) throws IOException {
        CloseRequest request = CloseRequest.parseFrom(msg.getData());
        CloseResponse.Builder response = CloseResponse.newBuilder();
        if (clients.remove(request.getClientID()) == null) {
            response.setError("stan: unknown clientID: " + request.getClientID());
        }
        for (Iterator<Sub> it = subs.values().iterator(); it.hasNext(); ) {
            Sub sub = it.next();
            if (sub.clientId.equals(request.getClientID())) {
                it.remove();
                leave(sub, false);
            }
        }
        nc.publish(msg.getReplyTo(), response.build().toByteArray());
    }

    private synchronized void onPing(Message msg) throws IOException {
        Ping ping = Ping.parseFrom(msg.getData());
        PingResponse.Builder response = PingResponse.newBuilder();
        if (!clients.containsValue(ping.getConnID().toStringUtf8())) {
            response.setError("stan: client has been replaced or is no longer registered");
        }
        nc.publish(msg.getReplyTo(), response.build().toByteArray());
    }

    private synchronized void onAck(Message msg) throws IOException {
        Sub sub = subs.get(msg.getSubject());
        if (sub != null) {
            sub.unacked.remove(Ack.parseFrom(msg.getData()).getSequence());
            pump(sub.group);
        }
    }

    /**
     * Sends the group's next messages, each to a member (in turn) that has room in flight.
     */
    private void pump(Group group) {
        List<MsgProto> log = channel(group.subject);
        while (group.lastSent < log.size() && !group.members.isEmpty()) {
            Sub target = null;
            for (int i = 0; i < group.members.size() && target == null; i++) {
                Sub member = group.members.get((group.next + i) % group.members.size());
                if (member.unacked.size() < member.maxInFlight) {
                    target = member;
                    group.next = (group.next + i + 1) % group.members.size();
                }
            }
            if (target == null) {
                return;
            }
            send(target, log.get((int) group.lastSent++), false);
        }
    }

    private void send(Sub sub, MsgProto msg, boolean redelivered) {
        sub.unacked.put(msg.getSequence(), System.currentTimeMillis() + sub.ackWaitMillis);
        nc.publish(sub.inbox, msg.toBuilder().setRedelivered(redelivered).build().toByteArray());
    }

    /**
     * Sends again each message whose ack wait has passed.
     */
    private synchronized void redeliver() {
        long now = System.currentTimeMillis();
        for (Sub sub : subs.values()) {
            List<MsgProto> log = channel(sub.subject);
            for (Map.Entry<Long, Long> entry : new ArrayList<>(sub.unacked.entrySet())) {
                if (entry.getValue() <= now) {
                    send(sub, log.get((int) (entry.getKey() - 1)), true);
                }
            }
        }
    }

    private List<MsgProto> channel(String subject) {
        return channels.computeIfAbsent(subject, s -> new ArrayList<>());
    }

    @Override
    public void close() throws InterruptedException {
        redelivery.shutdownNow();
        nc.close();
    }

    private interface Handler {
        void handle(Message msg) throws IOException;
    }

    /**
     * A delivery position shared by the members of a queue group, or kept by a durable name.
     */
    private static final class Group {
        final String key;
        final String subject;
        final boolean durable;
        final List<Sub> members = new ArrayList<>();
        long lastSent;
        int next;

        Group(String key, String subject, boolean durable) {
            this.key = key;
            this.subject = subject;
            this.durable = durable;
        }
    }

    /**
     * An open subscription: where its messages go and which of them wait for an ack (sequence to
     * the time it is sent again).
     */
    private static final class Sub {
        final String clientId;
        final String subject;
        final String inbox;
        final String ackInbox;
        final int maxInFlight;
        final long ackWaitMillis;
        final Group group;
        final TreeMap<Long, Long> unacked = new TreeMap<>();

        Sub(SubscriptionRequest request, String ackInbox, Group group) {
            this.clientId = request.getClientID();
            this.subject = request.getSubject();
            this.inbox = request.getInbox();
            this.ackInbox = ackInbox;
            this.maxInFlight = Math.max(1, request.getMaxInFlight());
            this.ackWaitMillis = Math.max(1, request.getAckWaitInSecs()) * 1000L;
            this.group = group;
        }
    }
}
