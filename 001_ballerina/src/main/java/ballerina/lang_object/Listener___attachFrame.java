package ballerina.lang_object;

import org.belmezo.jvm.values.ObjectValue;

/**
 * Frame holding the local state of Listener.__attach while its strand is yielded.
 */
public class Listener___attachFrame {

    public Object _1;
    public ObjectValue _2;
    public Object _3;
    public Object _4;
    public Object _5;
    /**
     * Which step of __attach to resume from once the strand continues.
     */
    public int state;
}
