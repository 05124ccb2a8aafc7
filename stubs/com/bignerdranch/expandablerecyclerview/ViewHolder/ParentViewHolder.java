/*
 * Stand-in for ParentViewHolder of the 1.x expandablerecyclerview library (not served), used by
 * the older-version saved-search list.
 */
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bignerdranch.expandablerecyclerview.ClickListeners.ParentItemClickListener;

/**
 * The holder of a parent row: it knows whether its row is expanded, and a click on the row (or on
 * the custom clickable view, when one is set) goes to the parent click listener.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ParentItemClickListener mParentItemClickListener;
    private boolean mExpanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
    }

    public void setParentItemClickListener(ParentItemClickListener parentItemClickListener) {
        mParentItemClickListener = parentItemClickListener;
    }

    /**
     * Makes the given view (e.g. an arrow) the one that expands and collapses the row.
     */
    public void setCustomClickableView(View clickableView) {
        clickableView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mParentItemClickListener != null) {
            mParentItemClickListener.onParentItemClickListener(getLayoutPosition());
        }
    }
}
