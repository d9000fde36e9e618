// Stand-in for the AppLovin SDK (not served): only what com/applovin/exoplayer2/a/ALambda*.java call.
// The listener-set event interfaces the ALambda classes implement.
package com.applovin.exoplayer2.l;

public final class p {
    public interface a {
        void invoke(Object listener);
    }

    public interface b {
        void invoke(Object listener, m flags);
    }
}
