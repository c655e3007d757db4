/*
 * Stand-in for PRDownloader (com.downloader), which no registry serves: only the members that
 * core/util/file/FileDownloader calls. It downloads for real, with OkHttp on a background thread,
 * writes dirPath/fileName and calls the listeners on the main thread.
 */
package com.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PRDownloader {
    private static OkHttpClient client = new OkHttpClient();

    private PRDownloader() {
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
        client = new OkHttpClient.Builder()
                .readTimeout(config.readTimeout, TimeUnit.MILLISECONDS)
                .connectTimeout(config.connectTimeout, TimeUnit.MILLISECONDS)
                .build();
    }

    public static Builder download(String url, String dirPath, String fileName) {
        return new Builder(url, dirPath, fileName);
    }

    public static final class Builder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, new File(dirPath, fileName));
        }
    }

    public static final class DownloadRequest {
        private final String url;
        private final File file;
        private final Handler main = new Handler(Looper.getMainLooper());
        private OnStartOrResumeListener startListener;
        private OnProgressListener progressListener;

        DownloadRequest(String url, File file) {
            this.url = url;
            this.file = file;
        }

        public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
            startListener = listener;
            return this;
        }

        public DownloadRequest setOnProgressListener(OnProgressListener listener) {
            progressListener = listener;
            return this;
        }

        /**
         * Each call downloads on a fresh thread straight into the target file. There is no pause,
         * resume or cancel by id here, unlike PRDownloader.
         */
        public int start(OnDownloadListener listener) {
            final OkHttpClient http = client;
            new Thread(() -> {
                if (startListener != null) main.post(startListener::onStartOrResume);
                try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        Error error = new Error();
                        main.post(() -> listener.onError(error));
                        return;
                    }
                    long total = body.contentLength();
                    file.getParentFile().mkdirs();
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (progressListener != null && total > 0) {
                                Progress progress = new Progress(done, total);
                                main.post(() -> progressListener.onProgress(progress));
                            }
                        }
                    }
                    main.post(listener::onDownloadComplete);
                } catch (Exception e) {
                    Error error = new Error();
                    main.post(() -> listener.onError(error));
                }
            }, "PRDownloader").start();
            // The id here is only the URL's hash, so two requests for the same URL into different
            // files share it. PRDownloader derives its id from the URL, directory and file name
            // together.
            return url.hashCode();
        }
    }
}
