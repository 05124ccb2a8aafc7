/*
 * Stand-in for CustomEvent of the Fabric SDK (com.crashlytics.android.answers), which isn't served
 * to this build: a named event for Answers.logCustom.
 */
package com.crashlytics.android.answers;

public class CustomEvent {

    private final String eventName;

    public CustomEvent(String eventName) {
        this.eventName = eventName;
    }
}
