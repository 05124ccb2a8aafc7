/*
 * Lists Item rows, each showing a name, a bracketed count and whether it is the single selected
 * row, and answers SectionIndexer queries for fast scrolling. bindView runs the base binding first
 * and then sets the selected state and both texts. setSelectedPosition stores the index and
 * redraws all rows. Each item serves as its own section.
 */
package consumer.velrerex.com.consumer_app_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.data.Item;

public class SelectionListAdapter extends ArrayObjectAdapter<Item, SelectionListAdapter.Holder> implements SectionIndexer{

    /**
     * -1 marks no selected row.
     */
    private int selectedPosition = -1;

    public SelectionListAdapter(Context context, OnElementClickListener onItemClickListener) {
        super(context, R.layout.state_list_item, onItemClickListener);

    }

    @Override
    protected Holder getViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    protected void bindView(RecyclerView.ViewHolder holder, Context context, Item obj, int position) {
        super.bindView(holder, context, obj, position);
        Holder viewHolder = (Holder) holder;
        // Both branches are needed because a recycled holder may still be marked selected from an
        // earlier row.
        if (selectedPosition == position) {
            viewHolder.selectionItem.setSelected(true);
        }else {
            viewHolder.selectionItem.setSelected(false);
        }

        viewHolder.selectionItem.setText(obj.itemName);
        // The count is always shown: an itemCount of 7 gives " (7)".
        viewHolder.selectionItemCount.setText(" ("+obj.itemCount+")");
    }

    @Override
    public int getItemCount() {
        return getItems().size();
    }

    public void setSelectedPosition(int position){
        selectedPosition=position;
        notifyDataSetChanged();
    }

    protected class Holder extends RecyclerView.ViewHolder {

        public TextView selectionItem;
        public TextView selectionItemCount;

        public Holder(View view) {
            super(view);
            view.setClickable(true);
            selectionItem = (TextView) view.findViewById(R.id.selectionItem);
            selectionItemCount = (TextView) view.findViewById(R.id.selectionItemCount);
            // Gives the count view the disabled drawable state, so styling can tell it apart from
            // the name.
            selectionItemCount.setEnabled(false);
        }
    }

    @Override
    public Object[] getSections() {
        // One section per item, in list order.
        return getItems().toArray();
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        // A position past the end maps to the last index: with 5 items, position 9 gives 4.
        // Positions in range are returned unchanged, and an empty list gives -1.
        return (position >= getItems().size()) ? getItems().size() - 1 : position;
    }
}
