/*
 * Keeps an object, two strings and a map, each paired with a _syn boolean, plus an int that
 * records where a suspended call resumes.
 */
package ballerina.grpc;

import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.ObjectValue;

public class Client_initStubFrame {

    public Object _1;
    public ObjectValue _2;
    public boolean _syn0;
    public String _3;
    public boolean _syn1;
    public String _4;
    public boolean _syn2;
    public MapValue _5;
    public boolean _syn3;
    public int state;
}
