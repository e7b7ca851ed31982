/*
 * Sends a String parameter's text as a JSON-typed request body, keeping the signing key and
 * service id chosen by the factory.
 */
package com.jalraZo.httpmodule.factory;

import java.io.IOException;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class StringSignRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=UTF-8");
    private static final String APPID = "YOUR_APP_ID";
    private final String key;
    private final String serviceId;

    StringSignRequestBodyConverter(String key, String serviceId) {
        this.key = key;
        this.serviceId = serviceId;
    }

    @Override
    public RequestBody convert(T t) throws IOException {
        // A null value throws NullPointerException from toString; String.getBytes uses the
        // platform default charset.
        return RequestBody.create(MEDIA_TYPE, getRequestJson(key, t.toString(), serviceId).getBytes());
    }

    private static String getRequestId() {
        return UUID.randomUUID().toString() + System.currentTimeMillis();
    }

    private static String getRequestJson(String key, String value,String serviceId) {
        // The value is returned as given, so key and serviceId do not change the body.
        return value;
    }
}
