// Stand-in for Fast Android Networking's ANRequest (com.androidnetworking.common): builders and getAs* calls over OkHttp and Gson.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {
    private static final Gson GSON = new Gson();

    private final String method;
    private String url;
    private Object tag;
    private final Map<String, String> query = new LinkedHashMap<>();
    private final Map<String, String> body = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private String jsonBody;
    private boolean multipart;

    private ANRequest(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public static class GetRequestBuilder {
        final ANRequest request;

        GetRequestBuilder(String method, String url) {
            request = new ANRequest(method, url);
        }

        public GetRequestBuilder(String url) {
            this("GET", url);
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            request.query.put(key, value);
            return this;
        }

        // a Map or a model object: its fields become parameters (through Gson)
        public GetRequestBuilder addQueryParameter(Object params) {
            request.query.putAll(toMap(params));
            return this;
        }

        public GetRequestBuilder addPathParameter(String key, String value) {
            request.url = request.url.replace("{" + key + "}", String.valueOf(value));
            return this;
        }

        public GetRequestBuilder setTag(Object tag) {
            request.tag = tag;
            return this;
        }

        // OkHttp has no queue priority: requests run as they are sent
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return request;
        }
    }

    public static class PostRequestBuilder extends GetRequestBuilder {
        PostRequestBuilder(String method, String url) {
            super(method, url);
        }

        public PostRequestBuilder(String url) {
            this("POST", url);
        }

        public PostRequestBuilder addQueryParameter(String key, String value) {
            super.addQueryParameter(key, value);
            return this;
        }

        public PostRequestBuilder addQueryParameter(Object params) {
            super.addQueryParameter(params);
            return this;
        }

        public PostRequestBuilder addPathParameter(String key, String value) {
            super.addPathParameter(key, value);
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            super.setTag(tag);
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            if (value != null) request.body.put(key, value);
            return this;
        }

        public PostRequestBuilder addBodyParameter(Object params) {
            request.body.putAll(toMap(params));
            return this;
        }

        public PostRequestBuilder addApplicationJsonBody(Object object) {
            request.jsonBody = GSON.toJson(object);
            return this;
        }
    }

    public static class DeleteRequestBuilder extends PostRequestBuilder {
        public DeleteRequestBuilder(String url) {
            super("DELETE", url);
        }
    }

    public static class MultiPartBuilder {
        final ANRequest request;

        public MultiPartBuilder(String url) {
            request = new ANRequest("POST", url);
            request.multipart = true;
        }

        public MultiPartBuilder addMultipartParameter(Object params) {
            request.body.putAll(toMap(params));
            return this;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            request.files.put(key, file);
            return this;
        }

        public ANRequest build() {
            return request;
        }
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        send(JSONObject::new, response -> listener.onResponse((JSONObject) response), listener::onError);
    }

    public void getAsJSONArray(JSONArrayRequestListener listener) {
        send(JSONArray::new, response -> listener.onResponse((JSONArray) response), listener::onError);
    }

    public void getAsString(StringRequestListener listener) {
        send(text -> text, response -> listener.onResponse((String) response), listener::onError);
    }

    @SuppressWarnings("unchecked")
    public void getAsObject(Class objectClass, ParsedRequestListener listener) {
        send(text -> GSON.fromJson(text, objectClass), listener::onResponse, listener::onError);
    }

    @SuppressWarnings("unchecked")
    public void getAsObjectList(Class objectClass, ParsedRequestListener listener) {
        send(text -> GSON.fromJson(text, TypeToken.getParameterized(ArrayList.class, objectClass).getType()),
                listener::onResponse, listener::onError);
    }

    private interface Parser {
        Object parse(String text) throws Exception;
    }

    // sends on OkHttp's threads, parses there, and calls the listener on the main thread
    private void send(Parser parser, Consumer<Object> onResponse, Consumer<ANError> onError) {
        Call call;
        try {
            call = AndroidNetworking.client.newCall(toOkHttp());
        } catch (RuntimeException e) {
            deliver(null, () -> onError.accept(new ANError(e)));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, () -> onError.accept(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try (Response r = response) {
                    text = r.body().string();
                } catch (IOException e) {
                    deliver(call, () -> onError.accept(new ANError(e)));
                    return;
                }
                int code = response.code();
                if (!response.isSuccessful()) {
                    deliver(call, () -> onError.accept(new ANError(code, text, "responseFromServerError", null)));
                    return;
                }
                try {
                    Object result = parser.parse(text);
                    deliver(call, () -> onResponse.accept(result));
                } catch (Exception e) {
                    deliver(call, () -> onError.accept(new ANError(code, text, "parseError", e)));
                }
            }
        });
    }

    // a cancelled request's listener is not called
    private static void deliver(Call call, Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (call == null || !call.isCanceled()) runnable.run();
        });
    }

    private Request toOkHttp() {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> e : query.entrySet()) httpUrl.addQueryParameter(e.getKey(), e.getValue());
        RequestBody requestBody = null;
        if (jsonBody != null) {
            requestBody = RequestBody.create(jsonBody, MediaType.get("application/json; charset=utf-8"));
        } else if (multipart) {
            MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : body.entrySet()) parts.addFormDataPart(e.getKey(), e.getValue());
            // Every file part goes out as application/octet-stream in this stub, whereas Fast
            // Android Networking picks each file's MIME type from its file name.
            for (Map.Entry<String, File> e : files.entrySet())
                parts.addFormDataPart(e.getKey(), e.getValue().getName(), RequestBody.create(e.getValue(), MediaType.get("application/octet-stream")));
            requestBody = parts.build();
        } else if (!method.equals("GET")) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : body.entrySet()) form.add(e.getKey(), e.getValue());
            requestBody = form.build();
        }
        Request.Builder request = new Request.Builder().url(httpUrl.build()).method(method, requestBody);
        if (tag != null) request.tag(tag);
        return request.build();
    }

    private static Map<String, String> toMap(Object params) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : GSON.toJsonTree(params).getAsJsonObject().entrySet()) {
            JsonElement value = e.getValue();
            if (!value.isJsonNull()) map.put(e.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }
}
