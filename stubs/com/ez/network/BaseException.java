// Stand-in for the RTC SDK's checked exception: a failed call, with its error code.
package com.ez.network;

public class BaseException extends Exception {

    public final int errorCode;
    public String msg;

    public BaseException(int errorCode) {
        this(errorCode, null);
    }

    public BaseException(int errorCode, String msg) {
        super(msg != null ? msg : "error " + errorCode);
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
