package org.belmezo.utils;

import java.util.ArrayList;
import java.util.Arrays;

import org.belmezo.jvm.BallerinaErrors;
import org.belmezo.jvm.TypeChecker;
import org.belmezo.jvm.scheduling.Strand;
import org.belmezo.jvm.values.ArrayValue;
import org.belmezo.jvm.values.MapValue;

/**
 * iterate: an iterator over a snapshot of the members of an array or map, or the characters of a
 * string (each a string); Next.next steps it. Other values panic with an error.
 */
public class Iterate {

    static final String UNSUPPORTED = "{ballerina}OperationNotSupported";

    public static Object iterate(Strand strand, Object value) {
        if (value instanceof ArrayValue) {
            return Arrays.asList(((ArrayValue) value).getValues()).iterator();
        } else if (value instanceof MapValue) {
            return new ArrayList<Object>(((MapValue<?, ?>) value).values()).iterator();
        } else if (value instanceof String) {
            return ((String) value).codePoints().mapToObj(Character::toString).iterator();
        }
        throw BallerinaErrors.createError(UNSUPPORTED, "iteration is not supported on a value of type '"
                + TypeChecker.getType(value) + "'");
    }
}
