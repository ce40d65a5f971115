// Stand-in for the RTC SDK's response parser: turns a response body into the caller's object.
package com.ez.network;

import org.json.JSONException;

public abstract class BaseResponse {
    public abstract Object parse(String body) throws JSONException;
}
