/*
 * Holds a home-list row that acts as a button. ButterKnife wires the row's container so a tap
 * reaches compareClick. When the network is available, the tap opens CompareActivity with a
 * shared-element transition from the tapped view, keyed by the app_name string; offline taps do
 * nothing.
 */
package consumer.velrerex.com.consumer_app_android.home.adapter.viewholder;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import consumer.velrerex.com.consumer_app_android.R;
import velrerex.consumer.compare.CompareActivity;
import consumer.velrerex.com.consumer_app_android.main.MainActivity;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;

public class ButtonViewViewHolder extends RecyclerView.ViewHolder {

    public ButtonViewViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.RowHomeFragment_button_linear_layout)
    public void compareClick(View view) {

        if (NetworkInfoUtility.isNetworkAvailable()) {
            // Both casts require the row's context to be MainActivity; any other context throws
            // ClassCastException.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((MainActivity) view.getContext(),
                    view, view.getContext().getString(R.string.app_name));
            Intent intent = new Intent(view.getContext(), CompareActivity.class);
            ActivityCompat.startActivity((MainActivity) view.getContext(), intent, options.toBundle());
        }

    }
}
