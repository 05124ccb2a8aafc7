/*
 * Implements the contract view on one search-result row. The constructor has ButterKnife fill the
 * @Bind fields from itemView, and the presenter's calls then read or write those widgets. The
 * title, description, price and saved-state methods act directly on the bound views. Click
 * handlers are reached through the debounced listeners the binder attaches.
 */
package consumer.velrerex.com.consumer_app_android.searchresult.adapter_under_refactoring_not_using_currently;

import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.json.Result;

public class SearchResultViewHolder extends RecyclerView.ViewHolder implements SearchResultAdapterContract.View {
    /**
     * Filled by ButterKnife.bind in the constructor and set back to null by the binder's unbind.
     */
    @Bind(R.id.titleTextView) TextView mTitleTextView;
    @Bind(R.id.trustedTextView) TextView mTrustedTextView;
    @Bind(R.id.carSelectionImageCheckbox) CheckBox mCarImageCheckbox;
    @Bind(R.id.cardView) CardView mCardView;
    @Bind(R.id.infoTextView) TextView mInfoTextViewTextView;
    @Bind(R.id.imagesCarGallertView) ViewPager ImagesViewPager;
    @Bind(R.id.callButton) FloatingActionButton mFloatingActionButton;
    @Bind(R.id.trustedLinearLayout) LinearLayout mTrustedLinearLayout;
    @Bind(R.id.background) RelativeLayout mRowBackgroundRelativeLayout;
    @Bind(R.id.savedCarCheckBox) CheckBox mSavedCarCheckbox;
    @Bind(R.id.leftArrowImageView) ImageView mLeftArrow;
    @Bind(R.id.rightArrowImageView) ImageView mRightArrow;

    private int mCount = 0;
    private Result mResult;
    private String mListingId;

    public SearchResultViewHolder(View itemView) {
        super(itemView);
        // This must run before any contract method is called, because every setter and getter
        // dereferences these fields.
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.callButton)
    public void callButtonClick(View view) {
    }

    @OnClick(R.id.carSelectionImageCheckbox)
    public void carSelectionClick(View v) {

    }

    @OnClick(R.id.savedCarCheckBox)
    void savedCarClick(View view) {
    }

    @OnClick(R.id.leftArrowImageView)
    void leftArrowClick() {
    }

    @OnClick(R.id.rightArrowImageView)
    void rightArrowClick() {
    }

    @OnClick(R.id.background)
    protected void startDetailFragment(View view) {
    }

    @Override
    public void showFeaturedView() {
    }

    @Override
    public void hideFeaturedView() {
    }

    @Override
    public void showSavedStar() {
        // setChecked updates the checkbox directly and does not trigger the click listener, so
        // savedCarClick is not called from here.
        mSavedCarCheckbox.setChecked(true);
    }

    @Override
    public void showUnSavedStar() {
        mSavedCarCheckbox.setChecked(false);
    }

    @Override
    public void setPriceOnView(String price) {
        // The price view is not a bound field; it is looked up inside mCardView on every call. If
        // mCardView has no priceView child, findViewById returns null and the next line throws.
        TextView mPriceView = (TextView) mCardView.findViewById(R.id.priceView);
        mPriceView.setVisibility(View.VISIBLE);
        mPriceView.setText(price);
    }

    @Override
    public String getPriceFromPriceView() {
        TextView mPriceView = (TextView) mCardView.findViewById(R.id.priceView);
        return mPriceView.getText().toString();
    }

    @Override
    public void showHotDealPrice(String previousPrice, String discountPercentage, String price, String averagePrice) {
    }

    @Override
    public void showHotDealExpiry(String prettyTime) {
    }

    @Override
    public void setCarTitle(String title) {
        mTitleTextView.setText(title);
    }

    @Override
    public String getCarTitle() {
        return mTitleTextView.getText().toString();
    }

    @Override
    public String getDescription() {
        // toString drops the spans set by setDescription, so the dot images do not come back as
        // drawables.
        return mInfoTextViewTextView.getText().toString();
    }

    @Override
    public void setDescription(CharSequence s) {
        mInfoTextViewTextView.setText(s);
    }

    @Override
    public Context getContext(){
        // The title view's context is the row's context. The presenter uses it for drawables and
        // for hot-deal time formatting.
        return mTitleTextView.getContext();
    }

}
