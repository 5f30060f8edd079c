/*
 * Tests the generated lang.array module code. One test checks its iterator object and record types
 * after module init and start. The other runs each module's ___init main in a separate JVM and
 * requires exit code 0 with no output at all.
 */
package ballerina.lang_array;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BArrayType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.types.BUnionType;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.BFunction;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;
import org.belmezo.jvm.values.ValueCreator;
import org.junit.jupiter.api.Test;

class ArrayTest {

    /**
     * A bare strand is enough for direct calls of module functions outside a scheduler.
     */
    private final Strand strand = new Strand(null);

    /**
     * Runs the module's init and start on a scheduler, as main does.
     */
    private static void initModule() {
        Scheduler scheduler = new Scheduler(false);
        // Slot 0 of the argument array is left for the strand. init is scheduled before start, and
        // both panics are checked only after scheduler.start returns.
        FutureValue init = scheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>((BFunction) ___init::$lambda$$moduleInit$, null), null, BTypes.typeAny);
        FutureValue start = scheduler.scheduleFunction(new Object[1],
                new FPValue<Object[], Object>((BFunction) ___init::$lambda$$moduleStart$, null), null, BTypes.typeAny);
        scheduler.start();
        assertNull(init.panic);
        assertNull(start.panic);
    }

    /**
     * The iterator goes through the members as prometheus uses it: cast to the $anonType$1
     * object, each next cast to $anonType$0? and read by its value field.
     */
    @Test
    void arrayIteratorGivesValueRecordsThenNil() {
        initModule();
        ArrayValue names = new ArrayValue(new Object[]{"a", "b"}, new BArrayType(BTypes.typeString));
        // Each module function argument is followed by true.
        assertEquals(2L, array.length(strand, names, true));
        // checkCast panics unless the result belongs to the iterator object type that the module
        // init created.
        ObjectValue iterator = (ObjectValue) TypeChecker.checkCast(array.iterator(strand, names, true),
                ___init.$type$$anonType$1);
        // next's type is the value record or nil, because nil marks the end.
        BType nextType = new BUnionType(new BType[]{___init.$type$$anonType$0, BTypes.typeNull}, 0);
        for (String expected : new String[]{"a", "b"}) {
            MapValue<?, ?> next = (MapValue<?, ?>) TypeChecker.checkCast(iterator.call(strand, "next",
                    new Object[]{iterator, true}), nextType);
            assertEquals(expected, next.get("value"));
        }
        // The third call, after "a" and "b", gives nil.
        assertNull(iterator.call(strand, "next", new Object[0]));
        // The iterator keeps the array itself in field m, not a copy.
        assertSame(names, iterator.get("m"));

        ValueCreator creator = ValueCreator.getValueCreator("ballerina", "lang.array", "");
        // Creating the iterator by name with the array and its true flag starts at the first
        // member, just like array.iterator.
        ObjectValue created = creator.createObjectValue("ArrayIterator", null, null, null, new Object[]{names, true});
        assertEquals("a", ((MapValue<?, ?>) created.call(strand, "next", new Object[0])).get("value"));
        // A record created by name has the very type instance that the module init holds.
        assertSame(___init.$type$$anonType$0, creator.createRecordValue("$anonType$0").getType());
    }

    /**
     * main of each module program runs init and start and exits 0; at exit the shutdown hook runs
     * $moduleStop, which would print a failure to stderr.
     */
    @Test
    void modulePrograms() throws Exception {
        // The child JVM is the running one, found through java.home, and it reuses the test
        // classpath.
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        for (String module : new String[]{"lang_array", "lang_int", "lang_object"}) {
            Process process = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"),
                    "ballerina." + module + ".___init").start();
            // Closing stdin keeps the child from waiting for input.
            process.getOutputStream().close();
            // If the child is still running after 60 seconds, exitValue throws
            // IllegalThreadStateException.
            process.waitFor(60, TimeUnit.SECONDS);
            // stdout and stderr are joined, so a failing assertion shows both.
            String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
                    + new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
            assertEquals(0, process.exitValue(), module + ": " + output);
            // Any output fails the test, including a $moduleStop failure printed by the shutdown
            // hook.
            assertEquals("", output, module);
        }
    }
}
