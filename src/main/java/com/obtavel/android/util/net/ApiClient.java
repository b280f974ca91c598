package com.obtavel.android.util.net;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.obtavel.android.common.EnvConfigHolder;
import com.obtavel.android.util.net.converter.GsonResponseBodyConverter;
import com.obtavel.android.util.net.converter.GsonTypeAdapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The Retrofit client of the API interfaces, on the current environment's host. It answers in text
 * where a method declares String, and reads JSON answers into the other declared types, leniently
 * (see GsonTypeAdapter and GsonResponseBodyConverter); a @Body of another type goes as JSON. It hands
 * out RxJava 2 and 3 types.
 */
public class ApiClient {

    private static ApiClient instance;
    private static Retrofit client;
    private static Retrofit gsonClient;

    private ApiClient() {
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    /** The service of the interface, on the plain client. */
    public <T> T create(Class<T> service) {
        return getClient().create(service);
    }

    public <T> T createService(Class<T> service) {
        return create(service);
    }

    private static Retrofit.Builder builder() {
        return new Retrofit.Builder()
                .baseUrl(EnvConfigHolder.getInstance().getBaseUrl() + "/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    public static synchronized Retrofit getClient() {
        if (client == null) {
            client = getGsonClient();
        }
        return client;
    }

    public static synchronized Retrofit getGsonClient() {
        if (gsonClient == null) {
            Gson gson = new GsonBuilder().registerTypeAdapterFactory(GsonTypeAdapter.Companion.getFACTORY()).create();
            gsonClient = builder().addConverterFactory(new GsonBodyFactory(gson)).build();
        }
        return gsonClient;
    }

    /** Reads answer bodies through the app's lenient Gson converter, and writes request bodies as JSON. */
    private static final class GsonBodyFactory extends Converter.Factory {
        private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
        private final Gson gson;

        GsonBodyFactory(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(@NonNull Type type, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            return new GsonResponseBodyConverter<>(gson.getAdapter(TypeToken.get(type)));
        }

        @Override
        @SuppressWarnings("unchecked")
        public Converter<?, RequestBody> requestBodyConverter(@NonNull Type type, @NonNull Annotation[] parameterAnnotations,
                @NonNull Annotation[] methodAnnotations, @NonNull Retrofit retrofit) {
            final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
            return value -> RequestBody.create(JSON, adapter.toJson(value));
        }
    }
}
