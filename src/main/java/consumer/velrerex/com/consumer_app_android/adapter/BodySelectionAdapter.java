/*
 * Lists body types with their counts in rows inflated from state_list_item, highlighting one
 * selected position. Each row after the first shows an icon whose drawable is looked up by a name
 * built from the item's name.
 */
package consumer.velrerex.com.consumer_app_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.data.Item;

public class BodySelectionAdapter extends ArrayObjectAdapter<Item, BodySelectionAdapter.ViewHolder>
{
    /**
     * A value of -1 matches no position, so no row starts selected.
     */
    private int selectedPosition = -1;

    public BodySelectionAdapter(Context context, OnElementClickListener onElementClickListener)
    {
        super(context, R.layout.state_list_item, onElementClickListener);
    }

    @Override
    protected ViewHolder getViewHolder(View currentView) {
        return new ViewHolder(currentView);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        return viewHolder;
    }

    @Override
    protected void bindView(RecyclerView.ViewHolder holder, Context context, Item item, int position) {
        super.bindView(holder, context, item, position);
        ViewHolder viewHolder  = (ViewHolder) holder;

        // Holders are reused, so the selected state is set in both branches to clear a highlight
        // left from an earlier row.
        if (selectedPosition==position)
            viewHolder.selectionItem.setSelected(true);
        else
            viewHolder.selectionItem.setSelected(false);

        viewHolder.selectionItem.setText(item.itemName);

        viewHolder.selectionItemCount.setText(" (" + item.itemCount +")");

        //  set body type icon, hidden for the "all" row
        viewHolder.icon.setVisibility(View.VISIBLE);
        // For example, "Station Wagon" becomes "ico_filter_station_wagon".
        if (position > 0)
            viewHolder.icon.setImageResource(getStringResourceByName("ico_filter_" + item.itemName.toLowerCase().replace(" ", "_")));
        else
            viewHolder.icon.setVisibility(View.INVISIBLE);
    }

    /**
     * Redraws every row, so both the previously selected row and the newly selected row update.
     */
    public void setSelectedPosition(int inSelectedPosition)
    {
        selectedPosition = inSelectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Looks up a drawable by name in the app's package. Resources.getIdentifier returns 0 when no
     * drawable has that name.
     */
    private int getStringResourceByName(String aString) {
        String packageName = getContext().getPackageName();
        int resId = getContext().getResources().getIdentifier
                (aString, "drawable", packageName);
        return resId;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @Bind(R.id.selectionItem)
        public TextView selectionItem;
        @Bind(R.id.selectionItemCount)
        public TextView selectionItemCount;
        @Bind(R.id.icon)
        public ImageView icon;

        public ViewHolder(View itemView)
        {
            super(itemView);
            selectionItem = (TextView)itemView.findViewById(R.id.selectionItem);
            selectionItemCount = (TextView)itemView.findViewById(R.id.selectionItemCount);
            icon = (ImageView)itemView.findViewById(R.id.icon);
            selectionItemCount.setEnabled(false);
        }
    }
}
