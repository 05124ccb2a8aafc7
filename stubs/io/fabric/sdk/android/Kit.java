/*
 * Stand-in for Kit of the Fabric SDK (io.fabric.sdk.android), which isn't served to this build:
 * what Fabric.with starts (Crashlytics, Answers).
 */
package io.fabric.sdk.android;

/**
 * Declares nothing, unlike Fabric's Kit, which requires getIdentifier, getVersion and
 * doInBackground.
 */
public abstract class Kit {
}
