/*
 * Stand-in for the camera SDK's checked exception of its local helpers (saving a picture, …).
 */
package com.videogo.exception;

public class InnerException extends Exception {

    public InnerException(String message) {
        super(message);
    }
}
