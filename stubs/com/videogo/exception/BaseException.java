/*
 * Stand-in for the camera SDK's checked exception: a failed SDK call, with its error code and
 * error info.
 */
package com.videogo.exception;

import com.videogo.errorlayer.ErrorInfo;

public class BaseException extends Exception {

    private final ErrorInfo errorInfo = new ErrorInfo();

    public BaseException(String description, int errorCode) {
        super(description);
        errorInfo.errorCode = errorCode;
        errorInfo.description = description;
    }

    public int getErrorCode() {
        return errorInfo.errorCode;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }
}
