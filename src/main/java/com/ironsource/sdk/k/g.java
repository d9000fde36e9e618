package com.ironsource.sdk.k;

import android.os.Handler;
import android.os.Message;

import com.ironsource.sdk.utils.IronSourceStorageUtils;

/**
 * Runs one download and reports the outcome to a Handler as a Message whose obj is the destination
 * and whose what is a result code.
 */
final class g implements Runnable {
    private final Handler a;
    private final a b;

    g(a req, Handler handler) {
        this.b = req;
        this.a = handler;
    }

    @Override
    public final void run() {
        com.ironsource.sdk.h.c destination = new com.ironsource.sdk.h.c(b.a.getParent(), b.a.getName());
        int result;
        Message m = new Message();
        m.obj = destination;
        String dir = IronSourceStorageUtils.makeDir(destination.getParent());
        // 1020: the target folder could not be created; 1016: the download answered with 200
        if (dir == null)
            result = 1020;
        else {
            a request = new a(destination, b.b, b.c,
                    b.d, b.e);
            b response = new e(request, dir, 3L).a();
            // Any status other than 200 is passed through unchanged as the result code.
            if (response.b == 200)
                result = 1016;
            else
                result = response.b;
        }
        m.what = result;
        // The message is handled on the handler's thread, not on this download thread.
        a.sendMessage(m);
    }
}
