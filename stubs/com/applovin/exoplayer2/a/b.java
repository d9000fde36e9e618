// Stand-in for the AppLovin SDK (not served): only what com/applovin/exoplayer2/a/ALambda*.java call.
// The analytics listener (the cast target of every event) and its event-time type.
package com.applovin.exoplayer2.a;

public interface b {
    final class a {
    }
}
