// Stand-in for the AppLovin SDK (not served): only what com/applovin/exoplayer2/a/ALambda*.java call.
// The player type and its two nested value types named in the event parameters.
package com.applovin.exoplayer2;

public interface an {
    final class a {
    }

    final class e {
    }
}
