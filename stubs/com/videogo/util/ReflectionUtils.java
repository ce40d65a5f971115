/*
 * Stand-in for the camera SDK's JSON-to-bean copier: each field marked @Serializable(name) takes
 * the JSON value of that name, when present and not null.
 */
package com.videogo.util;

import com.videogo.openapi.annotation.Serializable;

import org.json.JSONObject;

import java.lang.reflect.Field;

public class ReflectionUtils {

    public static void convJSONToObject(JSONObject json, Object bean) {
        for (Class<?> type = bean.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                Serializable key = field.getAnnotation(Serializable.class);
                if (key == null || json.isNull(key.name())) {
                    continue;
                }
                Class<?> kind = field.getType();
                field.setAccessible(true);
                try {
                    if (kind == int.class || kind == Integer.class) {
                        field.set(bean, json.optInt(key.name()));
                    } else if (kind == long.class || kind == Long.class) {
                        field.set(bean, json.optLong(key.name()));
                    } else if (kind == boolean.class || kind == Boolean.class) {
                        field.set(bean, json.optBoolean(key.name()));
                    } else if (kind == double.class || kind == Double.class) {
                        field.set(bean, json.optDouble(key.name()));
                    } else if (kind == String.class) {
                        field.set(bean, json.optString(key.name()));
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
