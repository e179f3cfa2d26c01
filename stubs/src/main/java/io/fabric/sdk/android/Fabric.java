// Stand-in for Fabric, which no registry here serves: a crash reporting service; it only records the kits it is started with.
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Fabric {

    public static final List<Kit> kits = new CopyOnWriteArrayList<>();

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        Fabric.kits.addAll(Arrays.asList(kits));
        return new Fabric();
    }
}
