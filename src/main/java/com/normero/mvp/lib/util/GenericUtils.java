package com.normero.mvp.lib.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericUtils {

    /**
     * Builds the type argument at index of the owner's generic superclass with its no-argument
     * constructor; null when there is none or it cannot be built.
     */
    public static Object getInstance(Object owner, int index) {
        Class<?> type = owner.getClass();
        // The search stops at the first parameterized superclass. For a class extending Base<P,
        // M>, index 1 builds M.
        while (type != null) {
            Type superclass = type.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                Type[] arguments = ((ParameterizedType) superclass).getActualTypeArguments();
                // An index out of range, or an argument that is a type variable or parameterized
                // type, gives null, with no further search.
                if (index >= arguments.length || !(arguments[index] instanceof Class)) {
                    return null;
                }
                try {
                    return ((Class<?>) arguments[index]).newInstance();
                } catch (Exception e) {
                    return null;
                }
            }
            type = type.getSuperclass();
        }
        return null;
    }
}
