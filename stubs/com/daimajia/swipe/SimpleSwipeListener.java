/*
 * Stand-in for SimpleSwipeListener of the daimajia swipe library (com.daimajia.swipe), which
 * isn't served to this build: a SwipeLayout.SwipeListener that does nothing, to override.
 */
package com.daimajia.swipe;

public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onStartOpen(SwipeLayout layout) {
    }
}
