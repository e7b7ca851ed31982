/*
 * Retrofit converter factory that hands out signing converters only for service methods annotated
 * with @SignRequestBody, and returns null otherwise so Retrofit asks the next registered factory.
 * Request bodies get a service id taken from the method's @POST path, falling back to a fixed
 * default. A String parameter carrying @SignParameter goes through the string converter with its
 * key; every other body type is written by Gson through the type's adapter.
 */
package com.jalraZo.httpmodule.factory;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.jalraZo.httpmodule.annatation.SignParameter;
import com.jalraZo.httpmodule.annatation.SignRequestBody;
import com.jalraZo.httpmodule.utils.ClassUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.POST;

public final class GsonSignConverterFactory extends Converter.Factory {
    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static GsonSignConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static GsonSignConverterFactory create(Gson gson) {
        // Rejecting null here means every converter built later can use gson without checks.
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonSignConverterFactory(gson);
    }

    private final Gson gson;

    private GsonSignConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // For responses Retrofit passes the method annotations, so the marker is looked up there.
        if (ClassUtils.isAnnotationPresent(annotations, SignRequestBody.class)) {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new GsonSignResponseBodyConverter<>(gson, adapter);
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (ClassUtils.isAnnotationPresent(methodAnnotations, SignRequestBody.class)) {
            String serviceId = "essence";
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));

            Annotation annotation = ClassUtils.getAnnotationPresent(methodAnnotations, POST.class);
            if (annotation != null && annotation instanceof POST) {
                // For example @POST("user/login") makes the service id "user/login"; without @POST
                // the default stays.
                serviceId = ((POST) annotation).value();
            }

            // Both conditions are needed: a non-String parameter with @SignParameter still goes to
            // the Gson converter.
            if (type == String.class && ClassUtils.isAnnotationPresent(parameterAnnotations, SignParameter.class)) {
                Annotation a = ClassUtils.getAnnotationPresent(parameterAnnotations, SignParameter.class);

                if (a != null && a instanceof SignParameter) {
                    SignParameter signParameter = ((SignParameter) a);
                    String key = signParameter.value();
                    // An empty key fails as soon as Retrofit asks for the converter, before any
                    // request is sent.
                    if (TextUtils.isEmpty(key))
                        throw new NullPointerException("@SignParameter() 必须要有值");
                    return new StringSignRequestBodyConverter<>(key, serviceId);
                }
            }
            return new GsonSignRequestBodyConverter<>(gson, adapter, serviceId);
        }
        return null;
    }
}
