package org.belmezo.jvm.values;

/**
 * A table value.
 */
public abstract class TableValue implements RefValue {
}
