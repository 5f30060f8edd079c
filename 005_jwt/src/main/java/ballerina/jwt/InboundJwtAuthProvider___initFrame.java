package ballerina.jwt;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

/**
 * Saved locals of InboundJwtAuthProvider.__init, restored when its strand resumes.
 */
public class InboundJwtAuthProvider___initFrame {
    public MapValue _2;
    public MapValue _3;
    public ObjectValue _4;
    public String _5;
    public Object _6;
    public boolean _syn0;
    public int state;
}
