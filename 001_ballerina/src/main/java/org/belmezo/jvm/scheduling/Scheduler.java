package org.belmezo.jvm.scheduling;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.values.FPValue;
import org.belmezo.jvm.values.FutureValue;

/**
 * Runs scheduled functions on the thread that calls start(). A function that yields is called
 * again with the same arguments: at once after a plain yield, after resumeExtern when blocked on
 * a native.
 */
public class Scheduler {

    private final LinkedBlockingQueue<Task> runQueue = new LinkedBlockingQueue<>();
    private final AtomicInteger unfinished = new AtomicInteger();
    private final boolean immortal;

    public Scheduler(boolean immortal) {
        this(1, immortal);
    }

    public Scheduler(int numThreads, boolean immortal) {
        this.immortal = immortal;
    }

    public FutureValue scheduleFunction(Object[] params, FPValue<?, ?> fp, Strand parent, BType returnType) {
        return schedule(params, fp, parent);
    }

    public FutureValue scheduleConsumer(Object[] params, FPValue<?, ?> fp, Strand parent) {
        return schedule(params, fp, parent);
    }

    private FutureValue schedule(Object[] params, FPValue<?, ?> fp, Strand parent) {
        Strand strand = new Strand(this, parent, parent == null ? null : parent.properties);
        FutureValue future = new FutureValue(strand);
        Task task = new Task(params, fp, future);
        strand.task = task;
        unfinished.incrementAndGet();
        runQueue.add(task);
        return future;
    }

    /**
     * Runs the queued work until every scheduled function has finished; a non-immortal scheduler
     * then returns. It may be called again when more work is queued.
     */
    public void start() {
        while (immortal || unfinished.get() > 0) {
            Task task;
            try {
                task = runQueue.take();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            run(task);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void run(Task task) {
        Strand strand = task.future.strand;
        strand.clearYield();
        task.params[0] = strand;
        try {
            Object result = ((FPValue) task.fp).apply(task.params);
            if (strand.isYielded()) {
                if (!strand.blockedOnExtern) {
                    runQueue.add(task);
                }
                return;
            }
            task.future.result = result;
        } catch (Throwable e) {
            task.future.panic = e;
        }
        task.future.isDone = true;
        unfinished.decrementAndGet();
    }

    void resume(Strand strand) {
        runQueue.add((Task) strand.task);
    }

    private static final class Task {
        final Object[] params;
        final FPValue<?, ?> fp;
        final FutureValue future;

        Task(Object[] params, FPValue<?, ?> fp, FutureValue future) {
            this.params = params;
            this.fp = fp;
            this.future = future;
        }
    }
}
