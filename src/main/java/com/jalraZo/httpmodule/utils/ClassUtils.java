package com.jalraZo.httpmodule.utils;

import java.lang.annotation.Annotation;

/**
 * Looks up an annotation type in the annotation arrays that Retrofit hands to converter factories.
 */
public class ClassUtils {

    public static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> type) {
        return getAnnotationPresent(annotations, type) != null;
    }

    public static Annotation getAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> type) {
        if (annotations == null) return null;
        for (Annotation each : annotations) {
            if (type.isInstance(each)) {
                return each;
            }
        }
        return null;
    }
}
