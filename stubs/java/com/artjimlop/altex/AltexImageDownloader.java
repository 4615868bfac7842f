// Stand-in for AltexImageDownloader (com.artjimlop.altex): downloads and decodes an image off the main thread.
package com.artjimlop.altex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AltexImageDownloader {
    public interface OnImageLoaderListener {
        void onError(ImageError error);

        void onProgressChange(int percent);

        void onComplete(Bitmap result);
    }

    public static class ImageError extends Exception {
        public ImageError(String message, Throwable cause) {
            super(message, cause);
        }
    }

    private final OnImageLoaderListener listener;

    public AltexImageDownloader(OnImageLoaderListener listener) {
        this.listener = listener;
    }

    /** With displayProgress, onProgressChange gets the percentage read (when the size is known). */
    public void download(final String imageUrl, final boolean displayProgress) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                ImageError error = null;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                    int code = connection.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK)
                        throw new IOException("HTTP " + code);
                    int length = connection.getContentLength();
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        if (displayProgress && length > 0) {
                            final int percent = (int) (out.size() * 100L / length);
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgressChange(percent);
                                }
                            });
                        }
                    }
                    in.close();
                    bitmap = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.size());
                    if (bitmap == null)
                        error = new ImageError("Not an image: " + imageUrl, null);
                } catch (Exception e) {
                    error = new ImageError("Download failed: " + imageUrl, e);
                } finally {
                    if (connection != null)
                        connection.disconnect();
                }
                final Bitmap result = bitmap;
                final ImageError failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null)
                            listener.onError(failure);
                        else
                            listener.onComplete(result);
                    }
                });
            }
        }, "altex").start();
    }
}
