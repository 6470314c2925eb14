/*
 * Checked exception offering the four standard Exception constructors: no message, message,
 * message with cause, and cause alone; it adds no fields or behaviour.
 */
package com.renteto.parents.api.exceptions;

public class UselessEventException extends Exception {
    public UselessEventException() {
        super();
    }

    public UselessEventException(String detailMessage) {
        super(detailMessage);
    }

    public UselessEventException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UselessEventException(Throwable throwable) {
        super(throwable);
    }
}
