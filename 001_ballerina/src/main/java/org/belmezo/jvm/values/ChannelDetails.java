package org.belmezo.jvm.values;

/**
 * A worker channel that a function uses.
 */
public class ChannelDetails {

    public final String name;

    public ChannelDetails(String name) {
        this.name = name;
    }
}
