/*
 * Row-side contract for drag and swipe handling: select and clear hooks, plus access to the card,
 * bottom layout and image button views.
 */
package consumer.velrerex.com.consumer_app_android.interfaces;

import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();

    void onItemClear();

    ViewGroup getCardView();

    RelativeLayout getBottomView();

    ImageButton getImageView();

    void setBottomView();
}
