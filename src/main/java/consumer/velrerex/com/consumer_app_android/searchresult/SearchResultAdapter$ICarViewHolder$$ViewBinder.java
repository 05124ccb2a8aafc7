/*
 * Connects a search result row's views to an ICarViewHolder. bind looks up each of the fourteen
 * required views by id in source, casts it to the type of the matching holder field and stores it
 * there. For six of those views it also attaches a click listener that forwards to the matching
 * holder method. unbind sets the same fourteen fields back to null, so bind must run before any
 * holder code reads them.
 */
package consumer.velrerex.com.consumer_app_android.searchresult;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import consumer.velrerex.com.consumer_app_android.R;

public class SearchResultAdapter$ICarViewHolder$$ViewBinder<T extends SearchResultAdapter.ICarViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each findRequiredView and castView call gets a description naming the field, and where
     * present the click method. ButterKnife puts that description in the exception it throws when
     * the id is absent from source or the view has another type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener below captures target, not view, so
        // reassigning view later does not change which holder method a listener calls.
        View view;
        view = (View) finder.findRequiredView(source, R.id.titleTextView, "field 'mTitleTextView'");
        target.mTitleTextView = (TextView) finder.castView(view, R.id.titleTextView, "field 'mTitleTextView'");

        view = (View) finder.findRequiredView(source, R.id.trustedTextView, "field 'mTrustedTextView'");
        target.mTrustedTextView = (TextView) finder.castView(view, R.id.trustedTextView, "field 'mTrustedTextView'");

        view = (View) finder.findRequiredView(source, R.id.carSelectionImageCheckbox, "field 'mCarImageCheckbox' and method 'carSelectionClick'");
        target.mCarImageCheckbox = (CheckBox) finder.castView(view, R.id.carSelectionImageCheckbox, "field 'mCarImageCheckbox'");
        // DebouncingOnClickListener drops clicks that arrive while an earlier click from any
        // debounced view is still being handled, which keeps a double tap from running
        // carSelectionClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.carSelectionClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.cardView, "field 'mCardView'");
        target.mCardView = (CardView) finder.castView(view, R.id.cardView, "field 'mCardView'");

        view = (View) finder.findRequiredView(source, R.id.infoTextView, "field 'mInfoTextViewTextView'");
        target.mInfoTextViewTextView = (TextView) finder.castView(view, R.id.infoTextView, "field 'mInfoTextViewTextView'");

        view = (View) finder.findRequiredView(source, R.id.imagesCarGallertView, "field 'ImagesViewPager'");
        target.ImagesViewPager = (ViewPager) finder.castView(view, R.id.imagesCarGallertView, "field 'ImagesViewPager'");

        // The call button listener passes the clicked view on because callButtonClick reads the
        // row's Result from that view's tag.
        view = (View) finder.findRequiredView(source, R.id.callButton, "field 'mFloatingActionButton' and method 'callButtonClick'");
        target.mFloatingActionButton = (FloatingActionButton) finder.castView(view, R.id.callButton, "field 'mFloatingActionButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.callButtonClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.trustedLinearLayout, "field 'mTrustedLinearLayout'");
        target.mTrustedLinearLayout = (LinearLayout) finder.castView(view, R.id.trustedLinearLayout, "field 'mTrustedLinearLayout'");
        // The whole-row background gets a listener too. startDetailFragment reads the Result from
        // this view's tag.
        view = (View) finder.findRequiredView(source, R.id.background, "field 'mRowBackgroundRelativeLayout' and method 'startDetailFragment'");
        target.mRowBackgroundRelativeLayout = (RelativeLayout) finder.castView(view, R.id.background, "field 'mRowBackgroundRelativeLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.startDetailFragment(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.savedCarCheckBox, "field 'mSavedCarCheckbox' and method 'savedCarClick'");
        target.mSavedCarCheckbox = (CheckBox) finder.castView(view, R.id.savedCarCheckBox, "field 'mSavedCarCheckbox'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.savedCarClick(v);
            }
        });
        // leftArrowClick and rightArrowClick take no argument, so the clicked view is not passed
        // on for the two arrows.
        view = (View) finder.findRequiredView(source, R.id.leftArrowImageView, "field 'mLeftArrow' and method 'leftArrowClick'");
        target.mLeftArrow = (ImageView) finder.castView(view, R.id.leftArrowImageView, "field 'mLeftArrow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.leftArrowClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rightArrowImageView, "field 'mRightArrow' and method 'rightArrowClick'");
        target.mRightArrow = (ImageView) finder.castView(view, R.id.rightArrowImageView, "field 'mRightArrow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rightArrowClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.carFeaturedBg, "field 'mCarFeatureBg'");
        target.mCarFeatureBg = (LinearLayout) finder.castView(view, R.id.carFeaturedBg, "field 'mCarFeatureBg'");
        // The priceTextView id is bound as a RelativeLayout to match the holder field. castView
        // fails if the layout declares that id on another view type.
        view = (View) finder.findRequiredView(source, R.id.priceTextView, "field 'mPriceTextView'");
        target.mPriceTextView = (RelativeLayout) finder.castView(view, R.id.priceTextView, "field 'mPriceTextView'");
    }

    /**
     * Only the fields are cleared. The click listeners stay attached to the views, which the
     * holder no longer references.
     */
    @Override
    public void unbind(T target) {
        target.mTitleTextView = null;
        target.mTrustedTextView = null;
        target.mCarImageCheckbox = null;
        target.mCardView = null;
        target.mInfoTextViewTextView = null;
        target.ImagesViewPager = null;
        target.mFloatingActionButton = null;
        target.mTrustedLinearLayout = null;
        target.mRowBackgroundRelativeLayout = null;
        target.mSavedCarCheckbox = null;
        target.mLeftArrow = null;
        target.mRightArrow = null;
        target.mCarFeatureBg = null;
        target.mPriceTextView = null;
    }

}
