/*
 * Stand-in for Fabric (io.fabric.sdk.android), which isn't served to this build: only the members
 * the old-version code calls. It keeps the kits it is started with; nothing is sent anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Fabric {

    private static Fabric singleton;

    private final List<Kit> kits;

    private Fabric(List<Kit> kits) {
        this.kits = kits;
    }

    public static Fabric with(Context context, Kit... kits) {
        // Each call replaces the kits, unlike Fabric, which keeps the kits of its first call.
        singleton = new Fabric(new ArrayList<>(Arrays.asList(kits)));
        return singleton;
    }

    /**
     * The started kit of this class, or null when Fabric was not started with one.
     */
    public static <T extends Kit> T getKit(Class<T> type) {
        if (singleton == null) return null;
        for (Kit kit : singleton.kits) {
            if (type.isInstance(kit)) return type.cast(kit);
        }
        return null;
    }
}
