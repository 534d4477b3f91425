package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import jzfd.tpfandj.kbdwry.entity.ApiConfig;
import typecapture.TypeHandler;

/**
 * The app's requests to its server. The base address is ApiConfig.baseUrl unless the system
 * property api.baseUrl names another (e.g. the server stand-in on this machine).
 */
public final class HttpConfig {
    private static String baseUrl = ApiConfig.baseUrl;

    private HttpConfig() {
    }

    public static void init(Context context) {
        baseUrl = System.getProperty("api.baseUrl", ApiConfig.baseUrl);
    }

    /**
     * GETs path with params off the main thread and hands the JSON body, parsed as the handler's
     * type, to the handler on the main thread.
     */
    public static <T> void get(String path, Map<String, String> params, TypeHandler<T> handler) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                StringBuilder url = new StringBuilder(baseUrl).append(path);
                char separator = '?';
                for (Map.Entry<String, String> param : params.entrySet()) {
                    url.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
                    separator = '&';
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
                T result = new Gson().fromJson(body.toString("UTF-8"), handler.getType());
                main.post(() -> handler.onSuccess(result));
            } catch (IOException | JsonParseException e) {
                main.post(() -> handler.onFailure(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
