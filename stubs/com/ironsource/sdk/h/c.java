// Stand-in for the ironSource SDK (not served): only what com/ironsource/sdk/h/d.java and k/*.java call.
// A file of the SDK's cache; the callers use only what java.io.File offers.
package com.ironsource.sdk.h;

import java.io.File;

public class c extends File {
    public c(String parent, String child) {
        super(parent, child);
    }
}
