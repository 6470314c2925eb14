/*
 * Checked exception with the four standard Exception constructors, plus the KickedType enum that
 * BeKickedEvent stores; callers must declare or catch it.
 */
package com.renteto.parents.api.exceptions;

public class BeKickedException extends Exception {

    public BeKickedException() {
    }

    public BeKickedException(String detailMessage) {
        super(detailMessage);
    }

    public BeKickedException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public BeKickedException(Throwable throwable) {
        super(throwable);
    }

    public enum KickedType {
        BeKicked,
        System
    }
}
