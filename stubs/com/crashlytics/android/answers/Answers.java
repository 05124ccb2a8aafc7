/*
 * Stand-in for Answers of the Fabric SDK (com.crashlytics.android.answers), which isn't served to
 * this build: only the members the old-version code calls. Events are taken and sent nowhere.
 */
package com.crashlytics.android.answers;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Answers extends Kit {

    /**
     * The kit Fabric was started with; null when Fabric was not started with one.
     */
    public static Answers getInstance() {
        return Fabric.getKit(Answers.class);
    }

    public void logSearch(SearchEvent event) {
    }

    public void logCustom(CustomEvent event) {
    }
}
