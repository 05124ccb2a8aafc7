/*
 * Stand-in for ParentItemClickListener of the 1.x expandablerecyclerview library (not served),
 * used by the older-version saved-search list.
 */
package com.bignerdranch.expandablerecyclerview.ClickListeners;

/**
 * Told when a parent row is clicked, with the row's position in the list.
 */
public interface ParentItemClickListener {

    void onParentItemClickListener(int position);
}
