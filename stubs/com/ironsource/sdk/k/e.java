// Stand-in for the ironSource SDK (not served): only what com/ironsource/sdk/k/g.java calls.
// Downloads the request's url into dir/<file name>, trying up to `attempts` times on I/O errors.
package com.ironsource.sdk.k;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class e {
    private final a request;
    private final String dir;
    private final long attempts;

    e(a request, String dir, long attempts) {
        this.request = request;
        this.dir = dir;
        this.attempts = attempts;
    }

    b a() {
        b response = new b();
        for (long i = 0; i < attempts; i++) {
            try {
                response.b = download();
                break;
            } catch (IOException ignored) {
                // try again
            }
        }
        return response;
    }

    private int download() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.b).openConnection();
        connection.setConnectTimeout(request.c);
        connection.setReadTimeout(request.d);
        try {
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(new File(dir, request.a.getName()))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return code;
        } finally {
            connection.disconnect();
        }
    }
}
