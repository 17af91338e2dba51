/*
 * Replacement for the Fast Android Networking library, which no registry serves: a GET request
 * sent on AndroidNetworking's OkHttp client.
 */
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {
    private final String url;

    private ANRequest(String url) {
        this.url = url;
    }

    /**
     * Sends the GET off the main thread. A 2xx reply whose body is a JSON object goes to
     * onResponse, anything else to onError; both run on the main thread.
     */
    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            main.post(() -> listener.onError(new ANError(e)));
            return;
        }
        AndroidNetworking.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    // Here a non-2xx reply reaches onError as a wrapped IOException. Fast Android
                    // Networking instead sets the ANError's error code and body.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    JSONObject json = new JSONObject(body.string());
                    main.post(() -> listener.onResponse(json));
                } catch (IOException | JSONException e) {
                    main.post(() -> listener.onError(new ANError(e)));
                }
            }
        });
    }

    public static class GetRequestBuilder {
        private final String url;

        GetRequestBuilder(String url) {
            this.url = url;
        }

        public ANRequest build() {
            return new ANRequest(url);
        }
    }
}
