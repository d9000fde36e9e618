// Stand-in for the ironSource SDK (not served): only what com/ironsource/sdk/k/g.java calls.
// The result of a download: the HTTP status code, -1 when no response was received.
package com.ironsource.sdk.k;

final class b {
    int b = -1;
}
