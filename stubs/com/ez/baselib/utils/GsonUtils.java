// Stand-in for the RTC SDK's JSON helper, on Gson.
package com.ez.baselib.utils;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson GSON = new Gson();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }
}
