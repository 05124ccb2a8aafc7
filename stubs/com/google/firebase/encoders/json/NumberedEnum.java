// Stand-in for NumberedEnum of firebase-encoders-json 18.0.1, which firebase-sessions (needed by the
// served firebase-crashlytics) implements; the served firebase-encoders-json 18.0.0 lacks it.
package com.google.firebase.encoders.json;

/** An enum written to JSON as its number. */
public interface NumberedEnum {
    int getNumber();
}
