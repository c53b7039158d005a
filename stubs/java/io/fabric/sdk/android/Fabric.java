// Stand-in for Fabric (io.fabric.sdk.android), the crash-reporting host, which no registry serves:
// it starts the kits that it is given.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        for (Kit kit : kits) {
            kit.start(context.getApplicationContext());
        }
    }
}
