package ballerina.grpc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Key;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.crypto.EncryptedPrivateKeyInfo;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.DescriptorProtos.MethodDescriptorProto;
import com.google.protobuf.DescriptorProtos.ServiceDescriptorProto;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import org.belmezo.jvm.AnnotationUtils;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.launch.LaunchUtils;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BObjectType;
import org.belmezo.jvm.types.BPackage;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.util.exceptions.BLangRuntimeException;
import org.belmezo.jvm.values.AbstractObjectValue;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;

/**
 * A listener and clients of the module talking over loopback.
 */
class GrpcModuleTest {

    private static final String WRAPPERS = "google/protobuf/wrappers.proto";
    private static final String STRING = ".google.protobuf.StringValue";

    private static ValueCreator creator;
    private static ObjectValue listener;
    private static int port;
    private static final BlockingQueue<Object> SERVER_EVENTS = new LinkedBlockingQueue<>();

    @BeforeAll
    static void startListener() throws IOException {
        ___init.$moduleInit(new Strand(null));
        creator = ValueCreator.getValueCreator("ballerina", "grpc", "");
        port = freePort();
        listener = listener(port, null);
        String descriptor = descriptor(false);
        attach(listener, service("Greeter", descriptor)
                .on("hello", (s, a) -> {
                    ObjectValue caller = (ObjectValue) a[0];
                    SERVER_EVENTS.add(caller.call(s, "getId", new Object[0]));
                    SERVER_EVENTS.add(caller.call(s, "isCancelled", new Object[0]));
                    caller.call(s, "send", new Object[]{"Hello " + a[2], true, null, false});
                    return caller.call(s, "complete", new Object[0]);
                })
                .on("greet", (s, a) -> {
                    MapValue<String, Object> person = (MapValue<String, Object>) a[2];
                    MapValue<String, Object> reply = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
                    reply.put("name", person.get("name").toString().toUpperCase());
                    reply.put("age", (Long) person.get("age") + 1);
                    reply.put("tags", person.get("tags"));
                    reply.put("visits", person.get("visits"));
                    ((ObjectValue) a[0]).call(s, "send", new Object[]{reply, true, null, false});
                    return ((ObjectValue) a[0]).call(s, "complete", new Object[0]);
                })
                .on("echoHeaders", (s, a) -> {
                    ObjectValue in = (ObjectValue) a[4];
                    ObjectValue out = headers();
                    out.call(s, "setEntry", new Object[]{"seen", true, in.call(s, "get", new Object[]{"x-id", true}), true});
                    for (String value : ((ArrayValue) in.call(s, "getAll", new Object[]{"x-tag", true})).getStringArray()) {
                        out.call(s, "addEntry", new Object[]{"tags", true, value, true});
                    }
                    out.call(s, "addEntry", new Object[]{"gone", true, "x", true});
                    out.call(s, "remove", new Object[]{"gone", true});
                    Object exists = in.call(s, "exists", new Object[]{"x-removed", true});
                    ((ObjectValue) a[0]).call(s, "send", new Object[]{"exists " + exists, true, out, true});
                    return ((ObjectValue) a[0]).call(s, "complete", new Object[0]);
                })
                .on("fail", (s, a) -> ((ObjectValue) a[0]).call(s, "sendError",
                        new Object[]{3L, true, "bad name " + a[2], true, null, false})));
        List<String> received = new ArrayList<>();
        attach(listener, service("Collector", descriptor)
                .on("onMessage", (s, a) -> received.add((String) a[2]))
                .on("onComplete", (s, a) -> {
                    ((ObjectValue) a[0]).call(s, "send", new Object[]{String.join(",", received), true, null, false});
                    return ((ObjectValue) a[0]).call(s, "complete", new Object[0]);
                }));
        attach(listener, service("Chat", descriptor)
                .on("onMessage", (s, a) -> ((ObjectValue) a[0]).call(s, "send",
                        new Object[]{"echo " + a[2], true, null, false}))
                .on("onComplete", (s, a) -> ((ObjectValue) a[0]).call(s, "complete", new Object[0]))
                .on("onError", (s, a) -> {
                    SERVER_EVENTS.add(a[2]);
                    return SERVER_EVENTS.add(((ObjectValue) a[0]).call(s, "isCancelled", new Object[0]));
                }));
        assertNull(listener.call(new Strand(null), "__start", new Object[0]));
    }

    @AfterAll
    static void stopListener() {
        listener.call(new Strand(null), "__immediateStop", new Object[0]);
    }

    @Test
    void listenerAnswersUnaryCallWithPlainString() throws InterruptedException {
        ObjectValue client = client("http://localhost:" + port, null, descriptor(false));
        SERVER_EVENTS.clear();
        ArrayValue result = (ArrayValue) client.call(new Strand(null), "blockingExecute",
                new Object[]{"test.Greeter/hello", true, "World", true, null, false});
        assertEquals("Hello World", result.get(0));
        assertInstanceOf($value$Headers.class, result.get(1));
        assertTrue((Long) SERVER_EVENTS.poll(5, TimeUnit.SECONDS) > 0);
        assertEquals(false, SERVER_EVENTS.poll(5, TimeUnit.SECONDS));
    }

    @Test
    void unaryCallWithRecordMessage() {
        ObjectValue client = client("http://localhost:" + port, null, descriptor(false));
        MapValue<String, Object> person = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
        person.put("name", "ann");
        person.put("age", 41L);
        person.put("tags", new ArrayValue(new Object[]{"a", "b"}, new BArrayType(BTypes.typeString)));
        person.put("visits", 3_000_000_000L);
        ArrayValue result = (ArrayValue) client.call(new Strand(null), "blockingExecute",
                new Object[]{"test.Greeter/greet", true, person, true, null, false});
        MapValue<String, Object> reply = (MapValue<String, Object>) result.get(0);
        assertEquals("ANN", reply.get("name"));
        assertEquals(42L, reply.get("age"));
        assertEquals(List.of("a", "b"), List.of(((ArrayValue) reply.get("tags")).getStringArray()));
        assertEquals(3_000_000_000L, reply.get("visits"));
    }

    @Test
    void errorsReachTheClientAsTheirTypes() throws IOException {
        Strand strand = new Strand(null);
        ObjectValue client = client("http://localhost:" + port, null, descriptor(true));
        ErrorValue sent = (ErrorValue) client.call(strand, "blockingExecute",
                new Object[]{"test.Greeter/fail", true, "bob", true, null, false});
        assertTrue(TypeChecker.checkIsType(sent, ___init.$type$InvalidArgumentError));
        assertEquals("{ballerina/grpc}InvalidArgumentError", sent.getReason());
        assertEquals("bad name bob", sent.getDetailMessage());

        ErrorValue unknown = (ErrorValue) client.call(strand, "blockingExecute",
                new Object[]{"test.Greeter/missing", true, "bob", true, null, false});
        assertTrue(TypeChecker.checkIsType(unknown, ___init.$type$UnimplementedError));
        assertFalse(TypeChecker.checkIsType(unknown, ___init.$type$InvalidArgumentError));

        int stoppedPort = freePort();
        ObjectValue stopped = listener(stoppedPort, null);
        attach(stopped, service("Greeter", descriptor(false)));
        stopped.call(strand, "__start", new Object[0]);
        stopped.call(strand, "__immediateStop", new Object[0]);
        ObjectValue closed = client("http://localhost:" + stoppedPort, null, descriptor(false));
        ErrorValue unavailable = (ErrorValue) closed.call(strand, "blockingExecute",
                new Object[]{"test.Greeter/hello", true, "bob", true, null, false});
        assertTrue(TypeChecker.checkIsType(unavailable, ___init.$type$UnavailableError));
    }

    @Test
    void headersTravelBothWays() {
        Strand strand = new Strand(null);
        ObjectValue client = client("http://localhost:" + port, null, descriptor(false));
        ObjectValue sent = headers();
        sent.call(strand, "setEntry", new Object[]{"x-id", true, "old", true});
        sent.call(strand, "setEntry", new Object[]{"x-id", true, "42", true});
        assertEquals(List.of("42"),
                List.of(((ArrayValue) sent.call(strand, "getAll", new Object[]{"x-id", true})).getStringArray()));
        sent.call(strand, "addEntry", new Object[]{"x-tag", true, "t1", true});
        sent.call(strand, "addEntry", new Object[]{"x-tag", true, "t2", true});
        sent.call(strand, "addEntry", new Object[]{"x-removed", true, "r", true});
        sent.call(strand, "remove", new Object[]{"x-removed", true});
        ArrayValue result = (ArrayValue) client.call(strand, "blockingExecute",
                new Object[]{"test.Greeter/echoHeaders", true, "", true, sent, true});
        assertEquals("exists false", result.get(0));
        ObjectValue back = (ObjectValue) result.get(1);
        assertEquals("42", back.call(strand, "get", new Object[]{"seen", true}));
        assertEquals(List.of("t1", "t2"),
                List.of(((ArrayValue) back.call(strand, "getAll", new Object[]{"tags", true})).getStringArray()));
        assertEquals(false, back.call(strand, "exists", new Object[]{"gone", true}));
        assertEquals(true, back.call(strand, "exists", new Object[]{"seen", true}));
        back.call(strand, "removeAll", new Object[0]);
        assertEquals(false, back.call(strand, "exists", new Object[]{"seen", true}));
        assertNull(back.call(strand, "get", new Object[]{"seen", true}));
    }

    @Test
    void nonBlockingCallAnswersTheListenerService() throws InterruptedException {
        Strand strand = new Strand(null);
        ObjectValue client = client("http://localhost:" + port, null, descriptor(false));
        BlockingQueue<Object> events = new LinkedBlockingQueue<>();
        ObjectValue replies = replies(events);
        assertNull(client.call(strand, "nonBlockingExecute",
                new Object[]{"test.Greeter/hello", true, "Ann", true, replies, true, null, false}));
        assertEquals("Hello Ann", events.poll(5, TimeUnit.SECONDS));
        assertEquals("complete", events.poll(5, TimeUnit.SECONDS));
        assertTrue(TypeChecker.checkIsType(client.call(strand, "nonBlockingExecute", new Object[]{
                "test.Greeter/greet", true, "Bo", true, replies, true, null, false}), ___init.$type$InternalError));
        client.call(strand, "nonBlockingExecute",
                new Object[]{"test.Greeter/fail", true, "Bo", true, replies, true, null, false});
        Object error = events.poll(5, TimeUnit.SECONDS);
        assertTrue(TypeChecker.checkIsType(error, ___init.$type$InvalidArgumentError));
    }

    @Test
    void streamingClientDrivesClientStreamingAndBidiCalls() throws InterruptedException {
        Strand strand = new Strand(null);
        ObjectValue client = client("http://localhost:" + port, null, descriptor(false));
        BlockingQueue<Object> events = new LinkedBlockingQueue<>();
        ObjectValue collect = (ObjectValue) client.call(strand, "streamingExecute",
                new Object[]{"test.Collector/collect", true, replies(events), true, null, false});
        collect.call(strand, "send", new Object[]{"a", true});
        collect.call(strand, "send", new Object[]{"b", true});
        collect.call(strand, "complete", new Object[0]);
        assertEquals("a,b", events.poll(5, TimeUnit.SECONDS));
        assertEquals("complete", events.poll(5, TimeUnit.SECONDS));

        ObjectValue chat = (ObjectValue) client.call(strand, "streamingExecute",
                new Object[]{"test.Chat/chat", true, replies(events), true, null, false});
        chat.call(strand, "send", new Object[]{"x", true});
        assertEquals("echo x", events.poll(5, TimeUnit.SECONDS));
        chat.call(strand, "send", new Object[]{"y", true});
        assertEquals("echo y", events.poll(5, TimeUnit.SECONDS));
        chat.call(strand, "complete", new Object[0]);
        assertEquals("complete", events.poll(5, TimeUnit.SECONDS));

        ObjectValue cancelled = (ObjectValue) client.call(strand, "streamingExecute",
                new Object[]{"test.Chat/chat", true, replies(events), true, null, false});
        cancelled.call(strand, "send", new Object[]{"z", true});
        assertEquals("echo z", events.poll(5, TimeUnit.SECONDS));
        SERVER_EVENTS.clear();
        cancelled.call(strand, "sendError", new Object[]{13L, true, "stop", true});
        assertTrue(TypeChecker.checkIsType(events.poll(5, TimeUnit.SECONDS), ___init.$type$CancelledError));
        assertTrue(TypeChecker.checkIsType(SERVER_EVENTS.poll(5, TimeUnit.SECONDS), ___init.$type$CancelledError));
        assertEquals(true, SERVER_EVENTS.poll(5, TimeUnit.SECONDS));
    }

    @Test
    void clientsOfOnePoolConfigurationShareAChannel() {
        LaunchUtils.initConfigurations(new String[]{"b7a.http.pool.maxActiveConnections=7"});
        Strand strand = new Strand(null);
        ObjectValue manager = creator.createObjectValue("ConnectionManager", null, null, null, new Object[0]);
        MapValue<String, Object> pool = (MapValue<String, Object>) manager.call(strand, "getPoolConfiguration",
                new Object[0]);
        assertEquals(7L, pool.get("maxActiveConnections"));
        assertEquals(1000L, pool.get("maxIdleConnections"));
        MapValue<String, Object> config = creator.createRecordValue("ClientConfiguration");
        config.put("poolConfig", pool);
        String url = "http://localhost:" + port;
        ObjectValue first = client(url, config, descriptor(false));
        ObjectValue second = client(url, config, descriptor(false));
        ObjectValue global = client(url, null, descriptor(false));
        assertSame(first.getNativeData("channel"), second.getNativeData("channel"));
        assertNotSame(first.getNativeData("channel"), global.getNativeData("channel"));
        assertEquals("Hello pool", ((ArrayValue) second.call(strand, "blockingExecute",
                new Object[]{"test.Greeter/hello", true, "pool", true, null, false})).get(0));
    }

    @Test
    void unaryCallOverTls(@TempDir Path dir) throws Exception {
        String keyStore = serverKeyStore(dir);
        String cert = dir.resolve("server.cer").toString();
        String trustStore = dir.resolve("trust.p12").toString();
        keytool("-exportcert", "-alias", "grpc", "-keystore", keyStore, "-storepass", "secret", "-file", cert);
        keytool("-importcert", "-noprompt", "-alias", "grpc", "-file", cert, "-storetype", "PKCS12",
                "-keystore", trustStore, "-storepass", "secret");
        MapValue<String, Object> serverSocket = creator.createRecordValue("ListenerSecureSocket");
        serverSocket.put("keyStore", store(keyStore));
        MapValue<String, Object> clientSocket = creator.createRecordValue("SecureSocket");
        clientSocket.put("trustStore", store(trustStore));
        assertEquals("Secure hi", helloOverTls(serverSocket, clientSocket));
    }

    @Test
    void listenerReadsEncryptedPemKeyWithItsPassword(@TempDir Path dir) throws Exception {
        String keyStore = serverKeyStore(dir);
        String cert = dir.resolve("server.pem").toString();
        keytool("-exportcert", "-rfc", "-alias", "grpc", "-keystore", keyStore, "-storepass", "secret", "-file", cert);
        Key key = KeyStore.getInstance(new File(keyStore), "secret".toCharArray())
                .getKey("grpc", "secret".toCharArray());
        Cipher cipher = Cipher.getInstance("PBEWithSHA1AndDESede");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("PBEWithSHA1AndDESede")
                .generateSecret(new PBEKeySpec("pem-secret".toCharArray())));
        byte[] encrypted = new EncryptedPrivateKeyInfo(cipher.getParameters(), cipher.doFinal(key.getEncoded()))
                .getEncoded();
        Path keyFile = Files.writeString(dir.resolve("server.key"), "-----BEGIN ENCRYPTED PRIVATE KEY-----\n"
                + Base64.getMimeEncoder().encodeToString(encrypted) + "\n-----END ENCRYPTED PRIVATE KEY-----\n");
        MapValue<String, Object> serverSocket = creator.createRecordValue("ListenerSecureSocket");
        serverSocket.put("certFile", cert);
        serverSocket.put("keyFile", keyFile.toString());
        serverSocket.put("keyPassword", "pem-secret");
        MapValue<String, Object> clientSocket = creator.createRecordValue("SecureSocket");
        clientSocket.put("trustedCertFile", cert);
        assertEquals("Secure hi", helloOverTls(serverSocket, clientSocket));
    }

    @Test
    void disabledClientSocketCallsSelfSignedListener(@TempDir Path dir) throws Exception {
        MapValue<String, Object> serverSocket = creator.createRecordValue("ListenerSecureSocket");
        serverSocket.put("keyStore", store(serverKeyStore(dir)));
        MapValue<String, Object> clientSocket = creator.createRecordValue("SecureSocket");
        clientSocket.put("disable", true);
        assertEquals("Secure hi", helloOverTls(serverSocket, clientSocket));
    }

    /**
     * A PKCS12 key store with a self-signed key pair for localhost, alias grpc, password secret.
     */
    private static String serverKeyStore(Path dir) throws Exception {
        String keyStore = dir.resolve("server.p12").toString();
        keytool("-genkeypair", "-alias", "grpc", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost", "-validity", "2", "-storetype", "PKCS12", "-keystore", keyStore,
                "-storepass", "secret", "-keypass", "secret");
        return keyStore;
    }

    /**
     * The answer to "hi" of a listener with the server socket to a client with the client socket.
     */
    private static Object helloOverTls(MapValue<String, Object> serverSocket, MapValue<String, Object> clientSocket)
            throws IOException {
        MapValue<String, Object> listenerConfig = creator.createRecordValue("ListenerConfiguration");
        listenerConfig.put("secureSocket", serverSocket);
        int securePort = freePort();
        ObjectValue secure = listener(securePort, listenerConfig);
        attach(secure, service("Greeter", descriptor(false)).on("hello", (s, a) -> {
            ((ObjectValue) a[0]).call(s, "send", new Object[]{"Secure " + a[2], true, null, false});
            return ((ObjectValue) a[0]).call(s, "complete", new Object[0]);
        }));
        assertNull(secure.call(new Strand(null), "__start", new Object[0]));
        try {
            MapValue<String, Object> config = creator.createRecordValue("ClientConfiguration");
            config.put("secureSocket", clientSocket);
            ObjectValue client = client("https://localhost:" + securePort, config, descriptor(false));
            Object result = client.call(new Strand(null), "blockingExecute",
                    new Object[]{"test.Greeter/hello", true, "hi", true, null, false});
            return assertInstanceOf(ArrayValue.class, result, String.valueOf(result)).get(0);
        } finally {
            secure.call(new Strand(null), "__immediateStop", new Object[0]);
        }
    }

    private static void keytool(String... args) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool")
                .toString()));
        command.addAll(List.of(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor(), output);
    }

    private static MapValue<String, Object> store(String path) {
        MapValue<String, Object> store = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
        store.put("path", path);
        store.put("password", "secret");
        return store;
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    private static ObjectValue listener(int listenerPort, MapValue<String, Object> config) {
        return creator.createObjectValue("Listener", null, null, null,
                new Object[]{(long) listenerPort, true, config, config != null});
    }

    private static void attach(ObjectValue target, ObjectValue service) {
        assertNull(target.call(new Strand(null), "__attach", new Object[]{service, true, null, false}));
    }

    private static ObjectValue client(String url, MapValue<String, Object> config, String descriptor) {
        ObjectValue client = creator.createObjectValue("Client", null, null, null,
                new Object[]{url, true, config, config != null});
        MapValue<String, Object> dependencies = new MapValueImpl<>(new BMapType(BTypes.typeString));
        ObjectValue stub = new TestService(new BObjectType("BlockingStub", new BPackage("test", "test", ""), 0));
        assertNull(client.call(new Strand(null), "initStub",
                new Object[]{stub, true, "blocking", true, descriptor, true, dependencies, true}));
        return client;
    }

    private static ObjectValue headers() {
        return creator.createObjectValue("Headers", null, null, null, new Object[0]);
    }

    /**
     * A listener service for client calls: messages, errors and "complete" go to events.
     */
    private static ObjectValue replies(BlockingQueue<Object> events) {
        return new TestService(new BObjectType("Replies", new BPackage("test", "test", ""), 0))
                .on("onMessage", (s, a) -> events.add(a[0]))
                .on("onError", (s, a) -> events.add(a[0]))
                .on("onComplete", (s, a) -> events.add("complete"));
    }

    /**
     * A service whose type carries the descriptor annotation.
     */
    private static TestService service(String name, String descriptor) {
        BObjectType type = new BObjectType(name, new BPackage("test", "test", ""), 0);
        MapValue<String, Object> data = creator.createRecordValue("ServiceDescriptorData");
        data.put("descriptor", descriptor);
        MapValue<String, Object> annotations = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        annotations.put("ballerina/grpc:ServiceDescriptor", data);
        MapValue<String, Object> global = new MapValueImpl<>(new BMapType(BTypes.typeAny));
        global.put(name, annotations);
        AnnotationUtils.processAnnotations(global, type);
        return new TestService(type);
    }

    /**
     * The test's protobuf file (hex of its FileDescriptorProto): Greeter with unary methods
     * (and, for a client, one the service lacks), Collector with a client-streaming method, Chat
     * with a bidirectional one.
     */
    private static String descriptor(boolean withMissing) {
        ServiceDescriptorProto.Builder greeter = ServiceDescriptorProto.newBuilder().setName("Greeter")
                .addMethod(method("hello", STRING, false, false))
                .addMethod(method("greet", ".test.Person", false, false))
                .addMethod(method("echoHeaders", STRING, false, false))
                .addMethod(method("fail", STRING, false, false));
        if (withMissing) {
            greeter.addMethod(method("missing", STRING, false, false));
        }
        FileDescriptorProto file = FileDescriptorProto.newBuilder().setName("test.proto").setPackage("test")
                .setSyntax("proto3").addDependency(WRAPPERS)
                .addMessageType(DescriptorProto.newBuilder().setName("Person")
                        .addField(field("name", 1, FieldDescriptorProto.Type.TYPE_STRING, false))
                        .addField(field("age", 2, FieldDescriptorProto.Type.TYPE_INT32, false))
                        .addField(field("tags", 3, FieldDescriptorProto.Type.TYPE_STRING, true))
                        .addField(field("visits", 4, FieldDescriptorProto.Type.TYPE_UINT32, false)))
                .addService(greeter)
                .addService(ServiceDescriptorProto.newBuilder().setName("Collector")
                        .addMethod(method("collect", STRING, true, false)))
                .addService(ServiceDescriptorProto.newBuilder().setName("Chat")
                        .addMethod(method("chat", STRING, true, true)))
                .build();
        return HexFormat.of().formatHex(file.toByteArray());
    }

    private static MethodDescriptorProto method(String name, String type, boolean clientStreaming,
                                                boolean serverStreaming) {
        return MethodDescriptorProto.newBuilder().setName(name).setInputType(type).setOutputType(type)
                .setClientStreaming(clientStreaming).setServerStreaming(serverStreaming).build();
    }

    private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type,
                                              boolean repeated) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number).setType(type)
                .setLabel(repeated ? FieldDescriptorProto.Label.LABEL_REPEATED
                        : FieldDescriptorProto.Label.LABEL_OPTIONAL).build();
    }

    /**
     * A service object whose resources are lambdas taking the strand and the arguments (value
     * and flag pairs, so the values sit at even positions).
     */
    private static final class TestService extends AbstractObjectValue {

        private final Map<String, BiFunction<Strand, Object[], Object>> resources = new HashMap<>();

        TestService(BObjectType type) {
            super(type);
        }

        TestService on(String name, BiFunction<Strand, Object[], Object> resource) {
            resources.put(name, resource);
            return this;
        }

        @Override
        public Object call(Strand strand, String name, Object[] args) {
            if (!resources.containsKey(name)) {
                throw new BLangRuntimeException("No such field or method: " + name);
            }
            return resources.get(name).apply(strand, args);
        }

        @Override
        public Object get(String name) {
            throw new BLangRuntimeException("No such field or method: " + name);
        }

        @Override
        public void set(String name, Object value) {
            throw new BLangRuntimeException("No such field or method: " + name);
        }
    }
}
