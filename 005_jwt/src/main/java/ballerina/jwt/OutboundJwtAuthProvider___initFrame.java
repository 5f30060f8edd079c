/*
 * Public holder for eight typed value slots, a boolean flag0 and an int state; with no
 * constructor, each starts at its Java default (null, false or 0) until outside code sets it.
 */
package ballerina.jwt;

import org.belmezo.jvm.values.ObjectValue;

public class OutboundJwtAuthProvider___initFrame {
    public Object value1;
    public Object value2;
    public boolean flag0;
    public Object value3;
    public Object value4;
    public Object value5;
    public ObjectValue value6;
    public String value7;
    public Object value8;
    public int state;
}
