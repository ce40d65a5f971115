/*
 * Stand-in for the camera SDK's request bean: its @HttpParam fields, and those of a subclass, are a
 * request's parameters (null ones are left out).
 */
package com.videogo.openapi.bean;

import com.videogo.openapi.annotation.HttpParam;
import com.videogo.util.LocalInfo;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class BaseInfo {

    /** The token the request goes with: none unless a device's is fixed. */
    @HttpParam(name = "accessToken")
    private String accessToken;

    /** The asking app's name: the client knows none, so it only goes out when fixed to empty. */
    @HttpParam(name = "appName")
    private String appName;

    public void fixAppName2Empty() {
        appName = "";
    }

    /** The request goes with the device channel's video token. */
    public void fixDeviceVideoToken(String deviceSerial, int cameraNo) {
        accessToken = LocalInfo.getInstance().getEZAccesstoken().getDeviceVideoToken(deviceSerial, cameraNo);
    }

    /** The parameters, form-encoded ("a=1&b=2"). */
    public String toQuery() {
        StringBuilder query = new StringBuilder();
        for (Class<?> type = getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                HttpParam param = field.getAnnotation(HttpParam.class);
                Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(this);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (param != null && value != null) {
                    query.append(query.length() == 0 ? "" : "&").append(param.name()).append('=')
                            .append(URLEncoder.encode(String.valueOf(value), StandardCharsets.UTF_8));
                }
            }
        }
        return query.toString();
    }
}
