// Stand-in for the AppLovin SDK (not served): only what com/applovin/exoplayer2/a/ALambda*.java call.
// An event value type: the callers only pass it along.
package com.applovin.exoplayer2.g;

public final class a {
}
