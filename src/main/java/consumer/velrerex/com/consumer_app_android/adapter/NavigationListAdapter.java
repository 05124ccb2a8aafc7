/*
 * Feeds a ListView navigation menu from a list of NavigationListItems, showing one icon and one
 * title per row inflated from navigation_list_item. getView reuses recycled rows through a Holder
 * stored in the view's tag. It marks a row, its icon and its text as activated according to the
 * item's own isSelected flag. setItems, clear, setCurrentSelectedPosition and clearSelection each
 * change state and then call notifyDataSetChanged so the list redraws.
 */
package consumer.velrerex.com.consumer_app_android.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.data.NavigationListItems;

import java.util.ArrayList;

public class NavigationListAdapter extends BaseAdapter {

    /**
     * Set by setCurrentSelectedPosition and clearSelection, which uses -1, and only logged in
     * getView; row highlighting comes from each item's isSelected.
     */
    int mCurrentSelectedPosition;
    ArrayList<NavigationListItems> navigationItems;
    boolean isSelected;
    LayoutInflater mInflater;

    /**
     * The list is kept by reference, so later changes the caller makes to it appear on the next
     * redraw.
     */
    public NavigationListAdapter(Context context, ArrayList<NavigationListItems> items) {
        navigationItems = items;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setItems(ArrayList<NavigationListItems> items) {
        navigationItems = items;
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the list object itself, which is also the caller's list if it came from the
        // constructor or setItems.
        navigationItems.clear();
        notifyDataSetChanged();
    }

    public ArrayList<NavigationListItems> getItems() {
        return navigationItems;
    }

    public void setCurrentSelectedPosition(int position) {
        mCurrentSelectedPosition = position;
        notifyDataSetChanged();
    }

    public void clearSelection() {
        mCurrentSelectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        Log.d("numberOfCars", "" + navigationItems.size());
        return navigationItems.size();
    }

    @Override
    public NavigationListItems getItem(int position) {
        return navigationItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever items shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        Holder holder;
        Log.d("currentPosition", "" + mCurrentSelectedPosition);
        final NavigationListItems obj = navigationItems.get(position);

        // A Holder is built once per inflated row and kept in its tag; recycled rows reuse it
        // instead of calling findViewById again.
        if (convertView == null) {
            vi = mInflater.inflate(R.layout.navigation_list_item, parent, false);
            holder = new Holder(vi);
            vi.setTag(holder);
        } else {
            holder = (Holder) vi.getTag();
        }

        // Both branches set all three views, because a recycled row may still carry the previous
        // item's activated state.
        if (obj.isSelected) {
            vi.setActivated(true);
            holder.navigationImage.setActivated(true);
            holder.navigationText.setActivated(true);
        } else {
            vi.setActivated(false);
            holder.navigationImage.setActivated(false);
            holder.navigationText.setActivated(false);
        }

        {
            // Icon and title are set on every call, so reused rows always show the current item.
            holder.navigationImage.setImageResource(obj.imageResource);
            holder.navigationText.setText(obj.title);

            return vi;
        }
    }


    protected class Holder {
        public ImageView navigationImage;
        public TextView navigationText;

        public Holder(View view) {
            navigationImage = (ImageView) view.findViewById(R.id.navigation_list_img);
            navigationText = (TextView) view.findViewById(R.id.navigation_list_text);
        }
    }

}
