package org.belmezo.jvm.values;

import org.belmezo.jvm.scheduling.Strand;

/**
 * The outcome of a scheduled function: the scheduler sets result or panic and then isDone.
 */
public class FutureValue {

    public Strand strand;
    public Throwable panic;
    public Object result;
    public volatile boolean isDone;

    public FutureValue(Strand strand) {
        this.strand = strand;
    }
}
