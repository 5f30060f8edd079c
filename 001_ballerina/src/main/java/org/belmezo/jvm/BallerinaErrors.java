package org.belmezo.jvm;

import org.belmezo.jvm.types.BMapType;
import org.belmezo.jvm.types.BType;
import org.belmezo.jvm.types.BTypes;
import org.belmezo.jvm.values.ErrorValue;
import org.belmezo.jvm.values.MapValue;
import org.belmezo.jvm.values.MapValueImpl;

/**
 * Builds the error values that the runtime and the natives raise.
 */
public final class BallerinaErrors {

    public static final String CANCELLED_FUTURE = "{ballerina}FutureAlreadyCancelled";
    public static final String INVALID_UPDATE = "{ballerina/lang.map}InvalidUpdate";
    public static final String INDEX_OUT_OF_RANGE = "{ballerina/lang.array}IndexOutOfRange";
    public static final String TYPE_CAST_ERROR = "{ballerina}TypeCastError";
    public static final String KEY_NOT_FOUND = "{ballerina/lang.map}KeyNotFound";

    private BallerinaErrors() {
    }

    public static ErrorValue createCancelledFutureError() {
        return createError(CANCELLED_FUTURE, "cancelled future");
    }

    /**
     * The error of a change to a frozen value.
     */
    public static ErrorValue createInvalidUpdateError() {
        return createError(INVALID_UPDATE, "modification not allowed on readonly value");
    }

    /**
     * An error of type error whose detail holds the message.
     */
    public static ErrorValue createError(String reason, String message) {
        return createError(BTypes.typeError, reason, message);
    }

    /**
     * An error of the given error type whose detail holds the message.
     */
    public static ErrorValue createError(BType errorType, String reason, String message) {
        MapValue<String, Object> detail = new MapValueImpl<>(new BMapType(BTypes.typeAnydata));
        if (message != null) {
            detail.put("message", message);
        }
        return new ErrorValue(errorType, reason, detail);
    }
}
