/*
 * Sends an OkHttp request, a form POST when built with post true; b parses the body with Gson, c
 * saves it to a file, on the io scheduler, and non-2xx status fails with IOException.
 */
package l.f.i;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for an RxHttp request (not served): real OkHttp calls on the io scheduler.
 */
public class t {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final FormBody.Builder form;

    t(String url, boolean post) {
        this.url = url;
        this.form = post ? new FormBody.Builder() : null;
    }

    /**
     * Adds a form field.
     */
    public t t(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    /**
     * The answer parsed by Gson as the class.
     */
    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> {
            try (Response response = execute()) {
                return new Gson().fromJson(response.body().string(), type);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Downloads the answer into the file at path and emits that path.
     */
    public Observable<String> c(String path) {
        return Observable.fromCallable(() -> {
            try (Response response = execute(); InputStream in = response.body().byteStream()) {
                File file = new File(path);
                file.getParentFile().mkdirs();
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                return path;
            }
        }).subscribeOn(Schedulers.io());
    }

    private Response execute() throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (form != null) {
            request.post(form.build());
        }
        Response response = CLIENT.newCall(request.build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response;
    }
}
