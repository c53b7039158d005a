// Stand-in for Fabric's Kit, the base of the services that Fabric.with starts (Fabric isn't served).
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    /** Called once by Fabric.with. */
    public abstract void start(Context context);
}
