/*
 * Converts a request value to a UTF-8 JSON body: the type's Gson adapter writes into an Okio
 * buffer, the buffer is read back as a string, and that string passes through getRequestJson,
 * which returns it unchanged, before becoming the body bytes.
 */
package com.jalraZo.httpmodule.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

final class GsonSignRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json;charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final String APPID = "YOUR_APP_ID";

    private final Gson gson;
    private final TypeAdapter<T> adapter;
    private final String serviceId;

    GsonSignRequestBodyConverter(Gson gson, TypeAdapter<T> adapter, String serviceId) {
        this.gson = gson;
        this.adapter = adapter;
        this.serviceId = serviceId;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing the JsonWriter flushes the OutputStreamWriter; without it buffered characters
        // would not reach the buffer before it is read.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, getRequestJson(buffer.readString(UTF_8), serviceId).getBytes());
    }

    private static String getRequestId() {
        // A random UUID followed by the current time in milliseconds.
        return UUID.randomUUID().toString() + System.currentTimeMillis();
    }

    private static String getRequestJson(String json,String serviceId) {
        return json;
    }
}
