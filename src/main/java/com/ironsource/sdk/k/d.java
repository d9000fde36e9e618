/*
 * Holds one shared download helper that builds download tasks and runs each on its own thread.
 * Creating the instance empties a "temp" folder in the cache directory named by b, which every
 * task then receives. Timeouts come from the options object in seconds and are passed to tasks in
 * milliseconds.
 */
package com.ironsource.sdk.k;

import android.os.Handler;

import com.ironsource.sdk.utils.IronSourceStorageUtils;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class d {
    private static d d;
    public final String b;
    public c a;
    private Thread e;
    private final JSONObject c;

    private d(String name, com.ironsource.environment.e.a looperProvider, JSONObject options) {
        b = name;
        a = new c(com.ironsource.environment.e.a.a());
        c = options;
        // Deleting and then recreating the folder leaves it empty whenever a new instance is
        // built.
        IronSourceStorageUtils.deleteFolder(c());
        IronSourceStorageUtils.makeDir(c());
    }

    public static d a(String name, com.ironsource.environment.e.a looperProvider, JSONObject
            options) {

        // Later calls return the first instance and ignore their arguments until a() clears it.
        synchronized (d.class) {
            if (d == null) {
                d = new d(name, looperProvider, options);
            }
            return d;
        }
    }

    private static Thread a(a task, Handler handler) {
        return new Thread(new g(task, handler));
    }

    private String c() {
        return IronSourceStorageUtils.buildAbsolutePathToDirInCache(b, "temp");
    }

    // Timeouts are in seconds; non-positive values fall back to the configured ones.
    public Thread a(com.ironsource.sdk.h.c f, String url, int timeout,
                                      int readTo, Handler handler){
        if (timeout <= 0) {
            // For example, timeout 0 with options {"connectionTimeout":10} gives 10 s, passed on
            // as 10000 ms; without that key it is 5 s.
            timeout = c.optInt("connectionTimeout", 5);
        }
        if (readTo <= 0) {
            readTo = c.optInt("readTimeout", 5);
        }
        a task = new a(f, url,
                (int) TimeUnit.SECONDS.toMillis(timeout),
                (int) TimeUnit.SECONDS.toMillis(readTo),
                c());

        // The thread is returned unstarted, so the caller must call start().
        return a(task, handler);
    }

    public final void a() {
        synchronized (this) {
            // Clearing the shared instance makes the next factory call build a new one, which
            // empties the temp folder again.
            d = null;
            if (a != null) {
                a.a = null;
                a = null;
            }
        }
    }

    public final void a(com.ironsource.sdk.h.c f, String url) {
        int timeout = c.optInt("connectionTimeout", 5);
        int readTo = c.optInt("readTimeout", 5);

        a task = new a(f, url,
                (int) TimeUnit.SECONDS.toMillis(timeout),
                (int) TimeUnit.SECONDS.toMillis(readTo),
                c());

        // This overload uses field a as the handler, starts the thread itself and keeps it so b()
        // can tell whether it is still running.
        e = a(task, a);
        e.start();
    }

    public final boolean b(){
        return e != null && e.isAlive();
    }
}
