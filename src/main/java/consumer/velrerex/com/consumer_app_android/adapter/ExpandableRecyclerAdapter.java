/*
 * A flattened expandable list. mItemList mixes ParentObject entries with the children of whichever
 * parents are expanded, and each child sits directly after its parent. mExpandedParents records
 * which parents are open. Every parent holder gets this adapter as its click listener. A click
 * arrives at onParentItemClickListener with the adapter position and is routed to expandParent or
 * closeParent. Those methods splice the children into or out of mItemList and send the matching
 * RecyclerView notifications. Subclasses supply holder creation and binding through the four
 * abstract methods.
 */
package consumer.velrerex.com.consumer_app_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.ClickListeners.ParentItemClickListener;
import com.bignerdranch.expandablerecyclerview.Model.ParentObject;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The project's copy of the expandable list adapter: mItemList holds the parents and, after each
 * expanded parent, its children. A click on a parent (or on its custom animation view) expands or
 * collapses it.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ParentItemClickListener {

    /**
     * Item types come only from the item's class. ParentObject entries use TYPE_PARENT and
     * anything else counts as a child.
     */
    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;
    /**
     * -1 matches View.NO_ID, which is never a real view id, so it marks "whole row is clickable".
     */
    private static final int CUSTOM_ANIMATION_VIEW_NOT_SET = -1;

    protected Context mContext;
    protected List<Object> mItemList;
    /**
     * Membership uses the parents' equals and hashCode, so two equal parents share one expanded
     * state.
     */
    private final Set<ParentObject> mExpandedParents = new HashSet<>();
    private int mCustomParentAnimationViewId = CUSTOM_ANIMATION_VIEW_NOT_SET;

    public ExpandableRecyclerAdapter(Context context, List<ParentObject> parentItemList) {
        mContext = context;
        // The copy means inserting and removing children never touches the caller's list.
        mItemList = new ArrayList<Object>(parentItemList);
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, Object parentObject);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childObject);

    /**
     * The view inside each parent row that expands and collapses it, instead of the whole row.
     */
    public void setCustomParentAnimationViewId(int customParentAnimationViewId) {
        mCustomParentAnimationViewId = customParentAnimationViewId;
    }

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position) instanceof ParentObject ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH parentViewHolder = onCreateParentViewHolder(viewGroup);
            // Without this listener, taps on a parent row would never reach
            // onParentItemClickListener.
            parentViewHolder.setParentItemClickListener(this);
            return parentViewHolder;
        }
        return onCreateChildViewHolder(viewGroup);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = mItemList.get(position);
        if (item instanceof ParentObject) {
            PVH parentViewHolder = (PVH) holder;
            // The custom view is looked up on every bind. If the row has no view with that id, the
            // holder keeps its default clickable view.
            if (mCustomParentAnimationViewId != CUSTOM_ANIMATION_VIEW_NOT_SET) {
                View clickableView = parentViewHolder.itemView.findViewById(mCustomParentAnimationViewId);
                if (clickableView != null) {
                    parentViewHolder.setCustomClickableView(clickableView);
                }
            }
            // Holders are recycled, so the expanded flag must be reapplied from the set each time
            // a parent is bound.
            parentViewHolder.setExpanded(mExpandedParents.contains(item));
            onBindParentViewHolder(parentViewHolder, position, item);
        } else {
            onBindChildViewHolder((CVH) holder, position, item);
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public void onParentItemClickListener(int position) {
        // Stale positions, for example from a click during an animation, and positions that hold
        // child rows are ignored.
        if (position < 0 || position >= mItemList.size() || !(mItemList.get(position) instanceof ParentObject)) {
            return;
        }
        ParentObject parentObject = (ParentObject) mItemList.get(position);
        if (mExpandedParents.contains(parentObject)) {
            closeParent(parentObject, position);
        } else {
            expandParent(parentObject, position);
        }
    }

    protected void expandParent(ParentObject parentObject, int position) {
        // add returns false for an already expanded parent, which prevents a second insertion of
        // its children.
        if (!mExpandedParents.add(parentObject)) {
            return;
        }
        List<Object> children = parentObject.getChildObjectList();
        if (children != null && !children.isEmpty()) {
            // Children go right after the parent and every later row shifts down. For example, a
            // parent at 2 with three children puts them at 3, 4 and 5, and the old row 3 moves to
            // 6.
            mItemList.addAll(position + 1, children);
            notifyItemRangeInserted(position + 1, children.size());
        }
        // The parent row is redrawn so its holder can show the expanded state, even when it has no
        // children.
        notifyItemChanged(position);
    }

    /**
     * Collapses the parent at the given position, if it is expanded.
     */
    protected void closeParent(ParentObject parentObject, int position) {
        // remove returns false when the parent is not expanded, and then nothing is deleted.
        if (!mExpandedParents.remove(parentObject)) {
            return;
        }
        List<Object> children = parentObject.getChildObjectList();
        if (children != null && !children.isEmpty()) {
            // The same index is removed repeatedly because the list shifts left after each
            // removal. For a parent at 2 with three children, index 3 is removed three times. This
            // relies on the child list being the same size it was at expansion.
            for (int i = 0; i < children.size(); i++) {
                mItemList.remove(position + 1);
            }
            notifyItemRangeRemoved(position + 1, children.size());
        }
        notifyItemChanged(position);
    }
}
