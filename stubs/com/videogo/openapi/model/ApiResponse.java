/*
 * Stand-in for the camera SDK's response parser: a request's caller turns the body into its result;
 * the two envelopes of the open platform are checked here.
 */
package com.videogo.openapi.model;

import com.videogo.exception.BaseException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiResponse {

    public abstract Object parse(String result) throws BaseException, JSONException;

    /** {"meta": {"code", "message"}, "data"}: true for code 200, false without a meta, else the error. */
    protected boolean parseMetaCode(String result) throws BaseException, JSONException {
        JSONObject meta = new JSONObject(result).optJSONObject("meta");
        return meta != null && check(meta.optString("code"), meta.optString("message"));
    }

    /** {"code", "msg", "data"}: true for code 200, false without a code, else the error. */
    protected boolean parseCodeHttp(String result) throws BaseException, JSONException {
        JSONObject root = new JSONObject(result);
        return root.has("code") && check(root.optString("code"), root.optString("msg"));
    }

    private static boolean check(String code, String message) throws BaseException {
        if (!"200".equals(code)) {
            int number;
            try {
                number = Integer.parseInt(code);
            } catch (NumberFormatException e) {
                number = -1;
            }
            throw new BaseException(message, number);
        }
        return true;
    }
}
