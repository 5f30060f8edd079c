package org.belmezo.jvm.values;

import org.belmezo.jvm.types.BType;

/**
 * A type descriptor as a value: it describes the type it holds.
 */
public class TypedescValue {

    public final BType describingType;

    public TypedescValue(BType describingType) {
        this.describingType = describingType;
    }
}
