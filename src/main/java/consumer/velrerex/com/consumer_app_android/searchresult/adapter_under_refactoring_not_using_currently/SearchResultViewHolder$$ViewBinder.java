/*
 * Wires a SearchResultViewHolder to its row layout for ButterKnife. bind looks up each required
 * view by id in source, casts it to the target field's type and stores it. For six of those views
 * it also attaches a DebouncingOnClickListener that forwards the click to the matching holder
 * method. unbind nulls every field that bind sets, so the holder's widgets are unusable until it
 * is bound again.
 */
package consumer.velrerex.com.consumer_app_android.searchresult.adapter_under_refactoring_not_using_currently;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import consumer.velrerex.com.consumer_app_android.R;

public class SearchResultViewHolder$$ViewBinder<T extends SearchResultViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted text
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.titleTextView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.trustedTextView, "field 'mTrustedTextView'");
    target.mTrustedTextView = finder.castView(view, R.id.trustedTextView, "field 'mTrustedTextView'");
    // The description names both the field and carSelectionClick because this one view feeds both
    // the field and a click handler.
    view = finder.findRequiredView(source, R.id.carSelectionImageCheckbox, "field 'mCarImageCheckbox' and method 'carSelectionClick'");
    target.mCarImageCheckbox = finder.castView(view, R.id.carSelectionImageCheckbox, "field 'mCarImageCheckbox'");
    // Debouncing ignores repeat clicks that arrive before its re-enable step runs on the main
    // thread, so a quick double tap reaches the holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // p0 is the clicked view and is passed through unchanged.
        target.carSelectionClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cardView, "field 'mCardView'");
    target.mCardView = finder.castView(view, R.id.cardView, "field 'mCardView'");
    view = finder.findRequiredView(source, R.id.infoTextView, "field 'mInfoTextViewTextView'");
    target.mInfoTextViewTextView = finder.castView(view, R.id.infoTextView, "field 'mInfoTextViewTextView'");
    view = finder.findRequiredView(source, R.id.imagesCarGallertView, "field 'ImagesViewPager'");
    target.ImagesViewPager = finder.castView(view, R.id.imagesCarGallertView, "field 'ImagesViewPager'");
    view = finder.findRequiredView(source, R.id.callButton, "field 'mFloatingActionButton' and method 'callButtonClick'");
    target.mFloatingActionButton = finder.castView(view, R.id.callButton, "field 'mFloatingActionButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.callButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.trustedLinearLayout, "field 'mTrustedLinearLayout'");
    target.mTrustedLinearLayout = finder.castView(view, R.id.trustedLinearLayout, "field 'mTrustedLinearLayout'");
    // A click anywhere on the row background goes to startDetailFragment.
    view = finder.findRequiredView(source, R.id.background, "field 'mRowBackgroundRelativeLayout' and method 'startDetailFragment'");
    target.mRowBackgroundRelativeLayout = finder.castView(view, R.id.background, "field 'mRowBackgroundRelativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.startDetailFragment(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.savedCarCheckBox, "field 'mSavedCarCheckbox' and method 'savedCarClick'");
    target.mSavedCarCheckbox = finder.castView(view, R.id.savedCarCheckBox, "field 'mSavedCarCheckbox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.savedCarClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.leftArrowImageView, "field 'mLeftArrow' and method 'leftArrowClick'");
    target.mLeftArrow = finder.castView(view, R.id.leftArrowImageView, "field 'mLeftArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // leftArrowClick and rightArrowClick take no argument, so the clicked view is not
        // forwarded.
        target.leftArrowClick();
      }
    });
    view = finder.findRequiredView(source, R.id.rightArrowImageView, "field 'mRightArrow' and method 'rightArrowClick'");
    target.mRightArrow = finder.castView(view, R.id.rightArrowImageView, "field 'mRightArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rightArrowClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners attached in bind remain on the views.
   */
  @Override public void unbind(T target) {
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
  }
}
