// Stand-in for the RTC SDK's reflection helper: an object's @HttpParam fields as name/value pairs.
package com.ez.network;

import com.ez.network.anotation.HttpParam;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ReflectionUtils {

    public static class NameObjectParam {
        public final String name;
        public final Object object;

        NameObjectParam(String name, Object object) {
            this.name = name;
            this.object = object;
        }
    }

    /** The fields of the object's class and its superclasses that carry @HttpParam. */
    public static NameObjectParam[] convObjectToParams(Object o) {
        List<NameObjectParam> params = new ArrayList<>();
        for (Class<?> c = o == null ? null : o.getClass(); c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                HttpParam p = f.getAnnotation(HttpParam.class);
                if (p != null) {
                    try {
                        f.setAccessible(true);
                        params.add(new NameObjectParam(p.name(), f.get(o)));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return params.toArray(new NameObjectParam[0]);
    }
}
