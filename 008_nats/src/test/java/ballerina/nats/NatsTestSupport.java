/*
 * Starts a nats-server process on a loopback port, waits until it accepts connections, starts a
 * StreamingServer against it and runs the nats module's init, all in one static initializer. The
 * first use of any member brings the whole setup up, and a failure at any step surfaces as an
 * ExceptionInInitializerError. The static helpers build module values through the module's
 * ValueCreator and call object methods with the argument layout that generated code passes. A
 * shutdown hook closes the streaming server and then destroys the server process when the JVM
 * exits.
 */
package ballerina.nats;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BiConsumer;

import org.belmezo.jvm.AnnotationUtils;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.AttachedFunction;
import org.belmezo.jvm.types.BFunctionType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.BFunction;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;
import stubs.natsstreaming.StreamingServer;

/**
 * One nats-server on a free loopback port, the streaming stand-in over it and the initialized
 * module, shared by the tests of one run; and the calls that generated code makes.
 */
final class NatsTestSupport {

    /**
     * Assigned once the client port is chosen; every connection the helpers open points here.
     */
    static final String URL;
    /**
     * Passed to nats-server with -m as its monitoring port, chosen the same way as the client
     * port.
     */
    static final int MONITOR_PORT;
    private static final Process SERVER;
    private static final StreamingServer STREAMING;

    static {
        try {
            // Each call asks the OS for a currently unused port and closes its socket again before
            // nats-server is given the number.
            int port = freePort();
            MONITOR_PORT = freePort();
            // Uses the binary at /usr/sbin when it is executable there, and otherwise leaves the
            // lookup of the bare name to ProcessBuilder's PATH search.
            String binary = Files.isExecutable(Path.of("/usr/sbin/nats-server")) ? "/usr/sbin/nats-server"
                    : "nats-server";
            SERVER = new ProcessBuilder(binary, "-a", "127.0.0.1", "-p", String.valueOf(port), "-m",
                    String.valueOf(MONITOR_PORT)).redirectErrorStream(true)
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            URL = "nats://127.0.0.1:" + port;
            // A started process is not yet listening, so anything that connects before this
            // returns could be refused.
            waitForPort(port);
            // Created only after the port answers, on the cluster name test-cluster.
            STREAMING = new StreamingServer(URL, "test-cluster");
            // Closes the streaming layer before destroying the server beneath it; if close is
            // interrupted, the interrupt flag is restored and destroy still runs.
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                try {
                    STREAMING.close();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                SERVER.destroy();
            }));
            Scheduler scheduler = new Scheduler(false);
            // Wraps the module init as a function that reads its strand from slot 0 of the
            // one-element argument array.
            FutureValue init = scheduler.scheduleFunction(new Object[1], new FPValue<Object[], Object>(
                    (BFunction) a -> ___init.$moduleInit((Strand) a[0]), null), null, BTypes.typeAny);
            // init is read right after start, so this check depends on start running the scheduled
            // init to completion.
            scheduler.start();
            // A successful init leaves both panic and result null; a non-null result, such as an
            // error value the init returned, is treated as a failure too.
            if (init.panic != null || init.result != null) {
                throw new IllegalStateException("module init failed: " + init.panic + " " + init.result);
            }
        } catch (Exception e) {
            // Any failure, including an interrupted wait, leaves the class unusable for the rest
            // of the run; later accesses throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private NatsTestSupport() {
    }

    /**
     * Port 0 asks the OS for an unused port; try-with-resources closes the socket so the caller
     * can bind the number.
     */
    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * Tries up to 100 times with 100 ms sleeps, about 10 seconds plus connect time, before giving
     * up; the first successful connect returns, and its socket is closed at once.
     */
    private static void waitForPort(int port) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException("nats-server did not start on port " + port);
    }

    static Strand strand() {
        return new Strand(null);
    }

    static ValueCreator creator() {
        // Looks the creator up by org ballerina, module nats and an empty version.
        return ValueCreator.getValueCreator("ballerina", "nats", "");
    }

    static ObjectValue create(String type, Object... args) {
        // Scheduler, parent strand and properties are null; args reach the object's init as given,
        // without the flag pairs that call adds.
        return creator().createObjectValue(type, null, null, null, args);
    }

    /**
     * Calls a method the way generated code does: each argument given, with its flag.
     */
    static Object call(ObjectValue object, String method, Object... args) {
        // Each argument is followed by true, so n arguments become 2n slots: call(o, "m", x, y)
        // passes [x, true, y, true].
        Object[] withFlags = new Object[args.length * 2];
        for (int i = 0; i < args.length; i++) {
            withFlags[2 * i] = args[i];
            withFlags[2 * i + 1] = true;
        }
        return object.call(strand(), method, withFlags);
    }

    static ObjectValue connection() {
        // The URL of this run's server, followed by the remaining init arguments in the order the
        // Connection init takes them.
        return create("Connection", URL, true, null, false);
    }

    @SuppressWarnings("unchecked")
    static MapValue<String, Object> record(String type, Object... fields) {
        // fields alternate name and value, so record("T", "a", 1) puts a=1; an odd count throws
        // ArrayIndexOutOfBoundsException at the last name, and a repeated name overwrites the
        // earlier value.
        MapValue<String, Object> value = creator().createRecordValue(type);
        for (int i = 0; i < fields.length; i += 2) {
            value.put((String) fields[i], fields[i + 1]);
        }
        return value;
    }

    /**
     * Expects a byte array value; any other type fails the cast.
     */
    static String text(Object bytes) {
        return new String(((ArrayValue) bytes).getBytes(), StandardCharsets.UTF_8);
    }

    static ArrayValue bytes(String text) {
        return new ArrayValue(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A service whose type carries config under annotationKey, as a module's init leaves it. Its
     * onMessage resource queues each message and then runs reaction.
     */
    static TestService service(String annotationKey, MapValue<String, Object> config,
                               BiConsumer<Strand, ObjectValue> reaction) {
        // nanoTime gives each call its own type name, which matters because the annotations below
        // are stored under that name.
        BObjectType type = new BObjectType("Service" + System.nanoTime(), new BPackage("test", "app", ""), 0);
        // The one attached function takes a Message and returns nil, matching the single name that
        // TestService.call accepts.
        type.setAttachedFunctions(new AttachedFunction[]{new AttachedFunction("onMessage", type,
                new BFunctionType(new BType[]{___init.$type$Message}, BTypes.typeNull), 0)});
        // The nesting is type name, then annotation key, then config, the layout
        // processAnnotations is given here.
        MapValue<String, Object> serviceAnnotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        serviceAnnotations.put(annotationKey, config);
        MapValue<String, Object> annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        annotations.put(type.getName(), serviceAnnotations);
        AnnotationUtils.processAnnotations(annotations, type);
        return new TestService(type, reaction);
    }

    /**
     * A service object as a module would compile it, with one resource.
     */
    static final class TestService extends AbstractObjectValue {

        /**
         * Each message lands here before reaction runs, so a test on another thread can take or
         * poll it with a timeout.
         */
        final BlockingQueue<ObjectValue> received = new LinkedBlockingQueue<>();
        private final BiConsumer<Strand, ObjectValue> reaction;

        TestService(BObjectType type, BiConsumer<Strand, ObjectValue> reaction) {
            super(type);
            this.reaction = reaction;
        }

        @Override
        public Object call(Strand strand, String name, Object[] args) {
            // Only onMessage is served; any other name throws, as do field reads and writes
            // through get and set.
            if (!"onMessage".equals(name)) {
                throw new IllegalArgumentException(name);
            }
            received.add((ObjectValue) args[0]);
            // reaction runs on the calling thread with the caller's strand, after the message is
            // already queued.
            reaction.accept(strand, (ObjectValue) args[0]);
            return null;
        }

        @Override
        public Object get(String name) {
            throw new IllegalArgumentException(name);
        }

        @Override
        public void set(String name, Object value) {
            throw new IllegalArgumentException(name);
        }
    }
}
