/*
 * Unchecked exception carrying just a message, handed straight to RuntimeException.
 */
package com.welsavex.base.exception;

public class FriendlyException extends RuntimeException {
    public FriendlyException(String message) {
        super(message);
    }
}
