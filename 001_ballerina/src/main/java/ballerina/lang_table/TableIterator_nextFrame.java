/*
 * Carries only an int state field and no other slots or methods.
 */
package ballerina.lang_table;

public class TableIterator_nextFrame {
    public int state;
}
