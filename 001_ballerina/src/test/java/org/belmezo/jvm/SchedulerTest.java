/*
 * Runs functions on a Scheduler and reads their FutureValue right after start returns, so each
 * test relies on start finishing the scheduled work first. The cases cover a function that yields
 * and is called again, and one that blocks on an extern call finished from another thread. A third
 * covers a panic that lands in the future's panic field while the scheduler stays usable for a
 * second run.
 */
package org.belmezo.jvm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.belmezo.jvm.scheduling.Scheduler;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.BFunction;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;
import org.junit.jupiter.api.Test;

class SchedulerTest {

    @Test
    void yieldedFunctionIsCalledAgainUntilItReturns() {
        AtomicInteger calls = new AtomicInteger();
        Scheduler scheduler = new Scheduler(false);
        // The function takes its Strand from args[0], so the scheduler fills the slot left empty
        // here.
        FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue<Object[], Object>((BFunction) args -> {
            Strand strand = (Strand) args[0];
            if (calls.incrementAndGet() == 1) {
                // On the first call, frames[0] becomes saved and resumeIndex becomes 1. The second
                // call steps back to 0 and returns saved-resumed.
                strand.frames[strand.resumeIndex++] = "saved";
                strand.yieldStrand();
                return null;
            }
            return strand.frames[--strand.resumeIndex] + "-resumed";
        }, null), null, BTypes.typeAny);
        // Set before start because the first call writes into frames.
        future.strand.frames = new Object[100];
        scheduler.start();
        assertEquals(2, calls.get());
        assertEquals("saved-resumed", future.result);
        assertNull(future.panic);
    }

    @Test
    void nativeBlockedOnAnotherThreadHandsItsResultBack() {
        Scheduler scheduler = new Scheduler(false);
        FutureValue future = scheduler.scheduleFunction(new Object[1], new FPValue<Object[], Object>((BFunction) args -> {
            Strand strand = (Strand) args[0];
            // On the call after resumeExtern, the flag is cleared and the value passed to
            // resumeExtern is returned, here 7.
            if (strand.isBlockedOnExtern()) {
                strand.blockedOnExtern = false;
                return strand.returnValue;
            }
            strand.blockOnExtern();
            new Thread(() -> strand.resumeExtern(7L)).start();
            return null;
        }, null), null, BTypes.typeAny);
        scheduler.start();
        assertEquals(7L, future.result);
    }

    @Test
    void panicReachesTheFutureAndTheSchedulerStartsAgain() {
        Scheduler scheduler = new Scheduler(1, false);
        ErrorValue error = BallerinaErrors.createError("boom", "it failed");
        FutureValue failed = scheduler.scheduleConsumer(new Object[1], new FPValue<Object[], Object>((Consumer<Object[]>) args -> {
            throw error;
        }, null), null);
        scheduler.start();
        assertSame(error, failed.panic);
        // Scheduling and starting again on the same scheduler must still run work after the
        // earlier panic.
        FutureValue next = scheduler.scheduleFunction(new Object[1], new FPValue<Object[], Object>((BFunction) args -> 1L, null), null, BTypes.typeAny);
        scheduler.start();
        assertEquals(1L, next.result);
    }
}
