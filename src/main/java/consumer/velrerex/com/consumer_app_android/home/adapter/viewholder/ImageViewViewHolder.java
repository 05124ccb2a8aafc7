package consumer.velrerex.com.consumer_app_android.home.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder holds each view layout in Home Fragment recycler view
 */
public class ImageViewViewHolder extends RecyclerView.ViewHolder {

    /**
     * Constructor for ViewHolder
     * @param itemView row view.
     */
    public ImageViewViewHolder(View itemView) {
        // Has no bound views; it only wraps a static image row.
        super(itemView);
    }
}
