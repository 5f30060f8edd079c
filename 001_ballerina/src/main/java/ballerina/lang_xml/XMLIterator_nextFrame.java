/*
 * Carries only an int state field and no other slots or methods.
 */
package ballerina.lang_xml;

public class XMLIterator_nextFrame {
    public int state;
}
