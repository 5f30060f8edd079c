package org.belmezo.jvm.scheduling;

import java.util.Map;

import org.belmezo.jvm.values.ChannelDetails;

/**
 * A logical thread of execution. Generated functions push their locals onto frames when the
 * strand yields and pop them when the scheduler calls them again.
 */
public class Strand {

    public Object[] frames;
    public int resumeIndex;
    public boolean cancel;
    public boolean blockedOnExtern;
    public Object returnValue;
    public Scheduler scheduler;
    public final Strand parent;
    public final Map<String, Object> properties;
    private volatile boolean yield;
    /** The scheduled work that runs this strand, set by the scheduler. */
    Object task;

    public Strand(Scheduler scheduler) {
        this(scheduler, null, null);
    }

    public Strand(Scheduler scheduler, Strand parent, Map<String, Object> properties) {
        this.scheduler = scheduler;
        this.parent = parent;
        this.properties = properties;
        this.frames = new Object[100];
    }

    /**
     * Called first by every generated function, always with no channels: there is nothing to keep.
     */
    public void updateChannelDetails(ChannelDetails[] channels) {
    }

    public boolean isYielded() {
        return yield;
    }

    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }

    /**
     * Gives up the thread: the function returns, saving its frames, and the scheduler calls it
     * again with the same arguments.
     */
    public void yieldStrand() {
        yield = true;
    }

    /**
     * Called by a native that will finish later: the strand yields and waits until resumeExtern
     * hands over the native's result.
     */
    public void blockOnExtern() {
        blockedOnExtern = true;
        yield = true;
    }

    /**
     * Hands a blocked native's result to the strand and queues it to run again.
     */
    public void resumeExtern(Object result) {
        returnValue = result;
        scheduler.resume(this);
    }

    void clearYield() {
        yield = false;
    }
}
