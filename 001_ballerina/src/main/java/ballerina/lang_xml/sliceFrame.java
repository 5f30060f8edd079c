/*
 * A mutable record of public fields: three XML values, three longs, three flags and an int state,
 * with no methods.
 */
package ballerina.lang_xml;

import org.belmezo.jvm.values.XMLValue;

public class sliceFrame {
    public XMLValue _0;
    public XMLValue _1;
    public long _2;
    public long _3;
    public XMLValue _5;
    public long _6;
    public boolean _syn0;
    public boolean _syn1;
    public boolean _syn2;
    public int state;
}
