package ballerina.kafka;

import org.belmezo.jvm.values.ObjectValue;

public class Consumer_registerFrame {
    public Object consumer;
    public ObjectValue listener;
    /**
     * Each Set flag tells an omitted argument apart from a null one.
     */
    public boolean listenerSet;
    public Object service;
    public boolean serviceSet;
    public ObjectValue _2;
    public Object _3;
    public boolean _syn0;
    public boolean _syn1;
    public int state;
}
