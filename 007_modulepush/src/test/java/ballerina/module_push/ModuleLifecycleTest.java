/*
 * Runs module init and start on one scheduler, checks that both futures finished with no panic and
 * a nil result, and then runs the shutdown listener.
 */
package ballerina.module_push;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.junit.jupiter.api.Test;

/**
 * The module starts as its program entry starts it, and stops as its shutdown hook stops it.
 */
class ModuleLifecycleTest {

    @Test
    void moduleStartsAndStops() {
        Scheduler scheduler = new Scheduler(false);
        // Init is queued first and start second, and both run in the one start call.
        FutureValue init = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleInit$, null), null, BTypes.typeAny);
        FutureValue start = scheduler.scheduleFunction(new Object[1],
                new FPValue<>(___init::$lambda$$moduleStart$, null), null, BTypes.typeAny);
        scheduler.start();
        // Both futures must already be done when start returns.
        assertTrue(init.isDone && start.isDone);
        assertNull(init.panic);
        assertNull(start.panic);
        assertNull(init.result);
        assertNull(start.result);
        // The listener runs directly on the test thread, not through a JVM shutdown.
        new ___init$SignalListener().run();
    }
}
