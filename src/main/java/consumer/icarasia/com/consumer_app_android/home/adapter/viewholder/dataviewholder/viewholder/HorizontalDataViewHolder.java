/*
 * Holds one car card and carries out the view side of the card contract: the trusted badge, the
 * car image and its loading animation, the three included content blocks, and opening the detail
 * screen with a shared image transition. Every data decision stays in the presenter that the
 * adapter sets on each bind; the holder only forwards card taps to it. hideAllIncludeViews hides
 * all three blocks and shows the loading block, and one of the per-variant helpers then reveals
 * the block that fits the result.
 */
package consumer.icarasia.com.consumer_app_android.home.adapter.viewholder.dataviewholder.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import consumer.icarasia.com.consumer_app_android.R;
import consumer.icarasia.com.consumer_app_android.detail.DetailActivity;
import consumer.icarasia.com.consumer_app_android.home.adapter.viewholder.dataviewholder.adapter.HorizontalDataViewContract;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.main.MainActivity;
import consumer.velrerex.com.consumer_app_android.utility.ImageUtility;

public class HorizontalDataViewHolder extends RecyclerView.ViewHolder implements HorizontalDataViewContract.View {

    @Bind(R.id.RowHomeCarType_car_image_view)
    ImageView carImageView;

    @Bind(R.id.RowHomeCarType_card_view)
    CardView cardView;

    @Bind(R.id.RowHomeCarType_trusted_image_view)
    ImageView trustedImageView;

    private HorizontalDataViewPresenter presenter;

    public HorizontalDataViewHolder(View itemView) {
        super(itemView);
        // Fills the three bound fields and the card click hook from itemView; those fields are
        // null before this line runs.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void showTrusted() {
        trustedImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTrusted() {
        // INVISIBLE rather than GONE keeps the badge's space, so the card does not reflow between
        // trusted and untrusted listings.
        trustedImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void loadImage(String url) {
        ImageUtility imageUtility = new ImageUtility(url);
        imageUtility.loadImage(carImageView);
    }

    @Override
    public void setDefaultImageHolder() {
        carImageView.setImageResource(R.drawable.compare_placeholder);
    }

    @OnClick(R.id.RowHomeCarType_card_view)
    public void carViewClick(View view) {
        presenter.cardViewClick();
    }

    @Override
    public void setPresenter(HorizontalDataViewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void startDetail(@NonNull String listing_id) {
        // The card's context must be a MainActivity for the two casts below. The listing id is
        // sent as EXTRA_TEXT.
        Context context = cardView.getContext();
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(Intent.EXTRA_TEXT, listing_id);
        // Pairs the car image with the transition name from resources so the detail screen can
        // animate it as a shared element.
        Pair imagePair = Pair.create(carImageView, context.getString(R.string.image_transition));
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((MainActivity)context, imagePair);
        ActivityCompat.startActivity((MainActivity)context, intent, options.toBundle());
    }

    @Override
    public void delegateToDefaultView(final Result result) {
        // The helper is not kept, because its constructor looks up views, reveals the block and
        // sets the texts. The same holds for the two hot-deal helpers below.
        new DefaultView(itemView, result);
    }

    @Override
    public void delegateToHotDealExpiryView(final Result result) {
        new HotDealExpiryView(itemView, result);
    }

    @Override
    public void delegateToHotDealPercentagePriceView(final Result result) {
        new HotDealPercentageView(itemView, result);
    }

    @Override
    public void hideAllIncludeViews() {
        // All three blocks are hidden so a recycled card never shows a stale variant. The loader
        // block stays up until a helper's fade or direct swap replaces it.
        itemView.findViewById(R.id.include_row_home_default_view).setVisibility(View.GONE);
        itemView.findViewById(R.id.include_row_home_hot_deal_percentage_view).setVisibility(View.GONE);
        itemView.findViewById(R.id.include_row_home_hot_deal_time_expiry_view).setVisibility(View.GONE);
        itemView.findViewById(R.id.include_loading).setVisibility(View.VISIBLE);
        startLoadingAnmation();
    }

    @Override
    public void startLoadingAnmation(){
        // Drops any loaded image and starts the frame animation set as the background. The cast
        // requires loader_horizontal_cars to be an animation-list drawable.
        carImageView.setImageDrawable(null);
        carImageView.setBackgroundResource(R.drawable.loader_horizontal_cars);
        AnimationDrawable loadingAnimation = (AnimationDrawable) carImageView.getBackground();
        loadingAnimation.start();
    }

}
