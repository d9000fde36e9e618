// Stand-in for the ironSource SDK (not served): only what com/ironsource/sdk/k/d.java and g.java call.
// One download request: target file, url, connect/read timeouts (ms) and the temp folder.
package com.ironsource.sdk.k;

final class a {
    final com.ironsource.sdk.h.c a;
    final String b;
    final int c;
    final int d;
    final String e;

    a(com.ironsource.sdk.h.c file, String url, int connectTimeout, int readTimeout, String tempDir) {
        a = file;
        b = url;
        c = connectTimeout;
        d = readTimeout;
        e = tempDir;
    }
}
