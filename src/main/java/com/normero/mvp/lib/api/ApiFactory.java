package com.normero.mvp.lib.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit proxy of a service interface on the configured host. Each reply comes as
 * {"http_code":"200","message":...,"data":...}: the caller gets data, and any other http_code
 * becomes an error whose message is the server's message. A reply typed BaseResponseModel gets the
 * envelope itself, with the fields of an object data on top.
 * The stored ticket goes with every call in the header TICKET_HEADER; when the server no longer
 * takes it (http_code KICKED_CODE), the config hears of it before the caller gets the error.
 */
public class ApiFactory<T> {
    public static final String TICKET_HEADER = "service_id";
    public static final String KICKED_CODE = "401";

    public interface Config {
        /** Host and path the service paths are relative to; ends with "/". */
        String getBaseUrl();

        /** The ticket of the signed-in user, or null. */
        String getTicket();

        /** The session of the ticket has ended; message is the server's reason. */
        void onKicked(String message);
    }

    private static final Gson GSON = new Gson();
    private final Class<T> service;
    private final Config config;

    public ApiFactory(Class<T> service, Config config) {
        this.service = service;
        this.config = config;
    }

    public T create() {
        // The ticket is read on every request, so a ticket stored or cleared after create()
        // applies to later calls without building a new proxy.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            String ticket = config.getTicket();
            // With no ticket, the request goes out without the header.
            if (ticket != null) {
                // header() replaces any value of that name already on the request.
                request = request.newBuilder().header(TICKET_HEADER, ticket).build();
            }
            return chain.proceed(request);
        }).build();
        return new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(client)
                .addConverterFactory(new EnvelopeConverterFactory(config))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }

    static class EnvelopeConverterFactory extends Converter.Factory {
        /**
         * Request bodies are plain Gson JSON; only replies pass through the envelope.
         */
        private final GsonConverterFactory gsonFactory = GsonConverterFactory.create(GSON);
        private final Config config;

        EnvelopeConverterFactory(Config config) {
            this.config = config;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations, Retrofit retrofit) {
            // The annotations are ignored, so every reply type of the service is unwrapped from
            // the envelope.
            return (Converter<ResponseBody, Object>) body -> {
                JsonObject envelope;
                try {
                    envelope = GSON.fromJson(body.charStream(), JsonObject.class);
                } finally {
                    body.close();
                }
                // A missing http_code also fails; with no message either, the error text becomes
                // "http_code null".
                String code = envelope.has("http_code") ? envelope.get("http_code").getAsString() : null;
                if (!"200".equals(code)) {
                    JsonElement message = envelope.get("message");
                    String text = message == null || message.isJsonNull() ? "http_code " + code : message.getAsString();
                    // The config is told on the thread doing the conversion, before the caller's
                    // error is raised.
                    if (KICKED_CODE.equals(code)) {
                        config.onKicked(text);
                    }
                    throw new IOException(text);
                }
                JsonElement data = envelope.get("data");
                // Only plain classes count here: a parameterized type takes the data path even if
                // its raw type is a BaseResponseModel.
                if (type instanceof Class && BaseResponseModel.class.isAssignableFrom((Class<?>) type)) {
                    if (data != null && data.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject().entrySet()) {
                            // Envelope keys win. Data {"message":"x","id":3} adds id but keeps the
                            // server's message.
                            if (!envelope.has(entry.getKey())) {
                                envelope.add(entry.getKey(), entry.getValue());
                            }
                        }
                    }
                    return GSON.fromJson(envelope, type);
                }
                // Every other type is built from data alone, and the envelope is dropped.
                return GSON.fromJson(data, type);
            };
        }

        @Override
        public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
            return gsonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
        }
    }
}
