/*
 * Wraps a type, a reason and a detail in an unchecked exception whose message is the reason, so an
 * error can be thrown as a panic or returned as a value. It counts as always frozen.
 */
package org.belmezo.jvm.values;

import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;

/**
 * An error value: its type, reason and detail. It is unchecked, so a panic is a throw.
 */
public class ErrorValue extends RuntimeException implements RefValue {

    private final BType type;
    private final String reason;
    private final Object details;

    public ErrorValue(BType type, String reason, Object details) {
        super(reason);
        this.type = type;
        this.reason = reason;
        this.details = details;
    }

    public ErrorValue(String reason, Object details) {
        // Uses the predefined error type, whose detail is a map of anydata|error.
        this(BTypes.typeError, reason, details);
    }

    @Override
    public BType getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public Object getDetails() {
        return details;
    }

    /**
     * The detail's message field, or null.
     */
    public String getDetailMessage() {
        // Gives null when the detail is not a map. A message field that is not a String makes the
        // cast throw.
        return details instanceof MapValue ? (String) ((MapValue<?, ?>) details).get("message") : null;
    }

    @Override
    public boolean isFrozen() {
        return true;
    }

    @Override
    public void freezeDirect() {
    }

    @Override
    public String toString() {
        return "error " + reason + (details == null ? "" : " " + details);
    }
}
