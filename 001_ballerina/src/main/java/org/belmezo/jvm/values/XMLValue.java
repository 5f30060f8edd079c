package org.belmezo.jvm.values;

/**
 * An XML value.
 */
public abstract class XMLValue implements RefValue {
}
