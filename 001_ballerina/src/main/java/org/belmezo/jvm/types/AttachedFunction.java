/*
 * Holds one method of an object type: its name, the object type that owns it, its function type
 * and its flags, all fixed at construction.
 */
package org.belmezo.jvm.types;

/**
 * A method of an object type.
 */
public class AttachedFunction {

    public final String funcName;
    public final BObjectType parent;
    public final BFunctionType type;
    public final int flags;

    public AttachedFunction(String funcName, BObjectType parent, BFunctionType type, int flags) {
        this.funcName = funcName;
        this.parent = parent;
        this.type = type;
        this.flags = flags;
    }
}
