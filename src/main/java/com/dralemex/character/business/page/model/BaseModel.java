/*
 * Runs the app's form-POST calls to the server and hands results back on the main thread.
 * getInstance keeps one instance per model subclass, created through its no-argument constructor.
 * Subclass methods call request, which builds the URL, posts the form on a pooled thread through
 * post, parses the JSON into BaseResult with Gson, then posts either onSuccess or onError to the
 * main looper. All instances share the thread pool and the main-thread handler.
 */
package com.dralemex.character.business.page.model;

import android.os.Handler;
import android.os.Looper;

import com.dralemex.character.R;
import com.dralemex.character.business.bean.BaseResult;
import com.dralemex.character.business.bean.ResponseCode;
import com.dralemex.top.crazy.core.mvp.common.CrazyCoreCommonActivityManager;
import com.dralemex.top.crazy.core.mvp.http.listener.AbsRequestListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the models that talk to the server at R.string.base_url: one instance a model class,
 * each request a form posted off the main thread, its answer handed back on the main thread.
 */
public class BaseModel {

    private static final Map<Class<?>, BaseModel> instances = new HashMap<>();
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    @SuppressWarnings("unchecked")
    public static synchronized <M extends BaseModel> M getInstance(Class<M> modelClass) {
        BaseModel model = instances.get(modelClass);
        if (model == null) {
            try {
                // The subclass needs a reachable no-argument constructor; otherwise the reflection
                // error comes back wrapped in IllegalStateException.
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            instances.put(modelClass, model);
        }
        return (M) model;
    }

    /**
     * On ResponseCode.SUCCESS the listener gets the reply's data, or the whole reply when it asks
     * for BaseResult; any other code, or a failed connection, reaches onError with its message.
     * The form holds names and values in turn.
     */
    protected <T> void request(String path, Class<T> dataClass, AbsRequestListener<T> listener, String... form) {
        // Read on the calling thread. path is appended with no separator added, so for path dict
        // the URL is base_url followed directly by dict.
        String url = CrazyCoreCommonActivityManager.getInstance().getContext().getString(R.string.base_url) + path;
        executor.execute(() -> {
            try {
                // The data type is built at run time, so for Introduction.class Gson reads the
                // data field as an Introduction rather than as a map.
                BaseResult<T> result = gson.fromJson(post(url, form), TypeToken.getParameterized(BaseResult.class, dataClass).getType());
                mainHandler.post(() -> {
                    if (ResponseCode.SUCCESS.equals(result.getCode())) {
                        // When the caller asked for BaseResult, the listener gets the whole reply,
                        // code and message included, not just its data.
                        listener.onSuccess(dataClass == BaseResult.class ? dataClass.cast(result) : result.getData());
                    } else {
                        listener.onError(String.valueOf(result.getCode()), result.getMessage(), null);
                    }
                });
            } catch (IOException | RuntimeException e) {
                // Covers network failures, non-2xx statuses (getInputStream throws IOException),
                // an empty body (Scanner.next throws) and bad JSON. The listener gets
                // ResponseCode.ERROR as the code and the exception's toString as the message.
                mainHandler.post(() -> listener.onError(String.valueOf(ResponseCode.ERROR), e.toString(), e));
            }
        });
    }

    private static String post(String url, String... form) throws IOException {
        StringBuilder body = new StringBuilder();
        // Pairs are read two at a time, and an odd trailing name is dropped. Names go in as they
        // are, values are URL-encoded, and a null value becomes empty: userName, a b, password,
        // null gives userName=a+b&password=.
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=')
                    .append(URLEncoder.encode(form[i + 1] == null ? "" : form[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only at the start of the input, so next returns the whole
            // body as one token.
            return scanner.useDelimiter("\\A").next();
        } finally {
            connection.disconnect();
        }
    }
}
