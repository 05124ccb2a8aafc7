/*
 * Stand-in for Crashlytics of the Fabric SDK (com.crashlytics.android), which isn't served to this
 * build: the crash-reporting kit that the old-version code hands to Fabric.with. It reports
 * nothing.
 */
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
