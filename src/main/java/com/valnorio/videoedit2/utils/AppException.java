package com.valnorio.videoedit2.utils;

/**
 * An error the app reports to a screen through a callback instead of throwing it, such as a
 * recording that could not start or stop.
 */
public class AppException extends Exception {

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
