/*
 * Replacement for the Fast Android Networking library, which no registry serves: a failed
 * request, carrying its cause's message.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
