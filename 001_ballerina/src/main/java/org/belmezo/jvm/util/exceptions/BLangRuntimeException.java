package org.belmezo.jvm.util.exceptions;

/**
 * A fault of the runtime itself, such as a call of a method that an object does not have.
 */
public class BLangRuntimeException extends RuntimeException {

    public BLangRuntimeException(String message) {
        super(message);
    }
}
