/*
 * Lists colors with their counts in rows inflated from color_selection_item. For most rows a small
 * swatch is tinted with the color that ConsumerApplication.mCountry maps the item's name to. The
 * first row and the "other" row show no swatch. One position can be marked selected, and bindView
 * applies that mark when each row is drawn.
 */
package consumer.velrerex.com.consumer_app_android.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.data.Item;

public class ColorSelectionAdapter extends ArrayObjectAdapter<Item,ColorSelectionAdapter.Holder>
{
    /**
     * A value of -1 matches no position, so no row starts selected.
     */
    private int selectedPosition = -1;

    public ColorSelectionAdapter(Context context, OnElementClickListener onElementClickListener)
    {
        super(context, R.layout.color_selection_item, onElementClickListener);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder viewHolder = super.onCreateViewHolder(parent, viewType);
        return viewHolder;
    }


    @Override
    protected void bindView(RecyclerView.ViewHolder holder, Context context, Item item, int position) {
        super.bindView(holder, context, item, position);
        Holder viewHolder  = (Holder) holder;

        // Both branches are needed because a reused holder may still carry the selected state of
        // another row.
        if (selectedPosition==position)
            viewHolder.selectionItem.setSelected(true);
        else
            viewHolder.selectionItem.setSelected(false);

        viewHolder.selectionItem.setText(item.itemName);

        viewHolder.selectionItemCount.setText(" (" + item.itemCount +")");

        //  set icon color
        if (position > 0 && !item.itemName.equalsIgnoreCase(getContext().getString(R.string.color_other)))
        {
            // Visibility is set back to VISIBLE because a reused holder may have been set to GONE.
            viewHolder.iconColor.setVisibility(View.VISIBLE);
            // The value is treated as a color resource id and resolved through
            // ContextCompat.getColor. An id that does not resolve makes that call throw
            // Resources.NotFoundException.
            int color = ConsumerApplication.mCountry.getBodyColor(item.itemName);
            Drawable drawable = viewHolder.iconColor.getBackground();
            // Only a GradientDrawable background is tinted. Any other background stays as it is
            // while the swatch remains visible.
            if(drawable instanceof GradientDrawable)
            {
                // mutate() gives this view its own drawable state, so changing the color does not
                // also recolor other views that share the same background resource.
                GradientDrawable gradientDrawable = (GradientDrawable)viewHolder.iconColor.getBackground().mutate();
                gradientDrawable.setColor(ContextCompat.getColor(context, color));
                // The border is 1 pixel wide and dark gray, with corners rounded by 2 pixels.
                gradientDrawable.setStroke(1, Color.DKGRAY);
                gradientDrawable.setCornerRadius(2f);
            }

        }
        else
        {
            // GONE rather than INVISIBLE, so the hidden swatch takes no space in the row.
            viewHolder.iconColor.setVisibility(View.GONE);
        }

    }

    private Drawable getPreferenceIcon(int color)
    {
        Drawable preferenceIcon;
        if(Build.VERSION.SDK_INT<21) {
            preferenceIcon = new ColorDrawable(color);
        } else {
            int bitmap_size = 64;
            Bitmap bitmap = Bitmap.createBitmap(bitmap_size, bitmap_size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(color);
            canvas.drawRect(new Rect(0, 0, bitmap_size, bitmap_size), paint);
            preferenceIcon = new BitmapDrawable(getContext().getResources(), bitmap);
        }
        return preferenceIcon;
    }

    private int getStringResourceByName(String aString) {
        String packageName = getContext().getPackageName();
        int resId = getContext().getResources().getIdentifier
                (aString, "color", packageName);
        return resId;
    }

    @Override
    protected Holder getViewHolder(View currentView) {
        return new Holder(currentView);
    }

    /**
     * This does not notify the adapter, so the new highlight appears only after the caller calls
     * notifyDataSetChanged or the rows are bound again.
     */
    public void setSelectedPosition(int inSelectedPosition)
    {
        selectedPosition = inSelectedPosition;
    }

    public class Holder extends RecyclerView.ViewHolder
    {
        public TextView selectionItem;
        public TextView selectionItemCount;
        public ImageView iconColor;
        public Holder(View view) {
            super(view);
            selectionItem = (TextView)view.findViewById(R.id.selectionItem);
            selectionItemCount = (TextView)view.findViewById(R.id.selectionItemCount);
            iconColor = (ImageView) view.findViewById(R.id.iconColor);
            selectionItemCount.setEnabled(false);
        }
    }
}
