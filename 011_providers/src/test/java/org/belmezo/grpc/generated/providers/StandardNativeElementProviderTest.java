/*
 * For each name in CALLED, looks up the native registered under the grpc module, loads the class
 * it names and scans that class's public methods for a static one named after the text after the
 * dot. A name missing from the registry fails assertNotNull, and a class that cannot be loaded
 * throws ClassNotFoundException out of the test.
 */
package org.belmezo.grpc.generated.providers;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.belmezo.natives.NativeElementRepository;
import org.belmezo.natives.NativeElementRepository.NativeFunctionDef;
import org.junit.jupiter.api.Test;

/**
 * The gRPC provider, found by ServiceLoader, registers every native that the gRPC module calls,
 * each naming a class of the module with that static method.
 */
class StandardNativeElementProviderTest {

    /**
     * Entries are Type.method; only the text after the first dot is matched against method names,
     * so the type part is checked only through the registry lookup.
     */
    private static final String[] CALLED = {"Client.init", "ConnectionManager.initGlobalPool", "Client.initStub",
        "Client.blockingExecute", "Client.nonBlockingExecute", "Client.streamingExecute", "StreamingClient.send",
        "StreamingClient.complete", "StreamingClient.sendError", "Listener.initEndpoint", "Listener.register",
        "Listener.start", "Listener.stop", "Caller.send", "Caller.complete", "Caller.sendError",
        "Caller.isCancelled", "Headers.exists", "Headers.get", "Headers.getAll", "Headers.setEntry",
        "Headers.addEntry", "Headers.remove", "Headers.removeAll"};

    @Test
    void registersTheNativesTheModuleCalls() throws ClassNotFoundException {
        NativeElementRepository repo = NativeElementRepository.load();
        for (String name : CALLED) {
            NativeFunctionDef def = repo.lookupNativeFunction("ballerina", "grpc", name);
            assertNotNull(def, name);
            String methodName = name.substring(name.indexOf('.') + 1);
            boolean found = false;
            // getMethods yields public methods, inherited ones included, and parameter types are
            // not compared, so any public static overload with the name counts.
            for (Method method : Class.forName(def.className).getMethods()) {
                // |= keeps the flag true once any match is seen; the loop does not stop early.
                found |= method.getName().equals(methodName) && Modifier.isStatic(method.getModifiers());
            }
            assertTrue(found, name + " -> " + def.className);
        }
    }
}
