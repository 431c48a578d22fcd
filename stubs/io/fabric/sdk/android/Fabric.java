// Stand-in for Fabric (io.fabric.sdk.android.Fabric): keeps the kits it is started with. No Fabric host is
// reachable; each kit keeps what it is given.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class Fabric {

    private static Fabric singleton;

    private final Context context;
    private final List<Kit> kits;

    private Fabric(Context context, List<Kit> kits) {
        this.context = context;
        this.kits = kits;
    }

    /**
     * The first call sets Fabric up; later calls return the same instance.
     */
    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric(context, Arrays.asList(kits));
        }
        return singleton;
    }
}
