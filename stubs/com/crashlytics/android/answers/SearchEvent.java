/*
 * Stand-in for SearchEvent of the Fabric SDK (com.crashlytics.android.answers), which isn't served
 * to this build: a search event with its query, for Answers.logSearch.
 */
package com.crashlytics.android.answers;

public class SearchEvent {

    private String query;

    public SearchEvent putQuery(String query) {
        this.query = query;
        return this;
    }
}
