/*
 * Launches ___init's main in a child JVM with the test's own classpath. It then asserts that the
 * program exits within 60 seconds, with code 0 and empty stderr.
 */
package ballerina.kafka;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * The module's program, run as a user runs it: in a JVM of its own.
 */
class ModuleProgramTest {

    @Test
    void mainInitsStartsAndStopsTheModule() throws Exception {
        String java = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        // The child uses the java binary of the running JVM, so both run the same runtime.
        Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "ballerina.kafka.___init")
                .start();
        assertTrue(process.waitFor(60, TimeUnit.SECONDS));
        String errors = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.exitValue(), errors);
        // Any stderr text at all, even a warning, fails the test.
        assertEquals("", errors);
    }
}
