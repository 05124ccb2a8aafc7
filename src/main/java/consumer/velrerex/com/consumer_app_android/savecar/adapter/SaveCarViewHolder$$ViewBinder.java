/*
 * Binds the SaveCarViewHolder's public view fields to the views found under a root source object
 * and sends clicks on four of those views back to the holder's handler methods. bind looks up each
 * id through the ButterKnife Finder, casts the view to the field's declared type and stores it;
 * unbind sets the same fields back to null. Views marked Nullable in the holder are fetched with
 * findOptionalView, so a layout without them leaves the field null, while every other view goes
 * through findRequiredView. The four click handlers on the target forward to its presenter.
 */
package consumer.velrerex.com.consumer_app_android.savecar.adapter;

import android.view.View;

import butterknife.ButterKnife;

import consumer.velrerex.com.consumer_app_android.R;

/**
 * T is bounded by SaveCarViewHolder, so this binder also accepts a subclass and fills the fields
 * it inherits.
 */
public class SaveCarViewHolder$$ViewBinder<T extends consumer.velrerex.com.consumer_app_android.savecar.adapter.SaveCarViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local reference is reused for every lookup; castView and, where present, the click
        // listener use it before the next lookup overwrites it.
        View view;
        // findRequiredView fails with an error that quotes this description string when the id is
        // absent from the source, so a layout missing the view stops binding instead of leaving a
        // null field.
        view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
        target.titleTextView = finder.castView(view, R.id.titleTextView, "field 'titleTextView'");
        // The five price and hot-deal views are looked up as optional: a missing id gives null,
        // castView passes that null through, and the field stays null instead of raising an error.
        view = finder.findOptionalView(source, R.id.savecar_default_price, null);
        target.priceTextView = finder.castView(view, R.id.savecar_default_price, "field 'priceTextView'");
        view = finder.findOptionalView(source, R.id.savecar_hotdeal_price, null);
        target.hotDealPriceFrame = finder.castView(view, R.id.savecar_hotdeal_price, "field 'hotDealPriceFrame'");
        view = finder.findOptionalView(source, R.id.hotDealPriceView, null);
        target.hotDealCurrentPriceView = finder.castView(view, R.id.hotDealPriceView, "field 'hotDealCurrentPriceView'");
        view = finder.findOptionalView(source, R.id.hotDealExpiryView, null);
        target.hotDealExpiryView = finder.castView(view, R.id.hotDealExpiryView, "field 'hotDealExpiryView'");
        view = finder.findOptionalView(source, R.id.savecar_hotdeal_expiry, null);
        target.hotDealExpiryFrame = finder.castView(view, R.id.savecar_hotdeal_expiry, "field 'hotDealExpiryFrame'");
        view = finder.findRequiredView(source, R.id.trustedTextView, "field 'trustedTextView'");
        target.trustedTextView = finder.castView(view, R.id.trustedTextView, "field 'trustedTextView'");
        // The description names both the field and the click method, so a failure message points
        // at both bindings that depend on this one id.
        view = finder.findRequiredView(source, R.id.carSelectionImageCheckbox, "field 'carSelectionCheckbox' and method 'carSelectionCheckBox'");
        target.carSelectionCheckbox = finder.castView(view, R.id.carSelectionImageCheckbox, "field 'carSelectionCheckbox'");
        // The listener goes on the view just found; DebouncingOnClickListener drops clicks that
        // arrive before its posted re-enable runs, so a quick double tap reaches
        // carSelectionCheckBox once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.carSelectionCheckBox(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.carFeaturedImageView, "field 'carFeatureImageView'");
        // carFeatureImageView is declared as a plain View, so the found view is stored without a
        // cast.
        target.carFeatureImageView = view;
        view = finder.findRequiredView(source, R.id.carImagesImaegView, "field 'carImageView'");
        target.carImageView = finder.castView(view, R.id.carImagesImaegView, "field 'carImageView'");
        view = finder.findRequiredView(source, R.id.carImageCountTextView, "field 'numberOfCarImagesCountTextView'");
        target.numberOfCarImagesCountTextView = finder.castView(view, R.id.carImageCountTextView, "field 'numberOfCarImagesCountTextView'");
        view = finder.findRequiredView(source, R.id.messageButton, "field 'messageButton' and method 'messageButtonClicked'");
        target.messageButton = finder.castView(view, R.id.messageButton, "field 'messageButton'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.messageButtonClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.typeTextView1, "field 'typeTextView1'");
        target.typeTextView1 = finder.castView(view, R.id.typeTextView1, "field 'typeTextView1'");
        view = finder.findRequiredView(source, R.id.typeTextView2, "field 'typeTextView2'");
        target.typeTextView2 = finder.castView(view, R.id.typeTextView2, "field 'typeTextView2'");
        view = finder.findRequiredView(source, R.id.typeDotImageView, "field 'typeDotImageView'");
        target.typeDotImageView = finder.castView(view, R.id.typeDotImageView, "field 'typeDotImageView'");
        // The countryNameTextView id fills the stateNameTextView field, which the holder writes
        // through setStateTextView.
        view = finder.findRequiredView(source, R.id.countryNameTextView, "field 'stateNameTextView'");
        target.stateNameTextView = finder.castView(view, R.id.countryNameTextView, "field 'stateNameTextView'");
        view = finder.findRequiredView(source, R.id.callButton, "field 'callButton' and method 'callButtonClicked'");
        target.callButton = finder.castView(view, R.id.callButton, "field 'callButton'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.callButtonClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.frame_last_call_date, "field 'frameCallDate'");
        target.frameCallDate = finder.castView(view, R.id.frame_last_call_date, "field 'frameCallDate'");
        view = finder.findRequiredView(source, R.id.frame_last_message_date, "field 'frameMessageDate'");
        target.frameMessageDate = finder.castView(view, R.id.frame_last_message_date, "field 'frameMessageDate'");
        view = finder.findRequiredView(source, R.id.last_call_date, "field 'callDateView'");
        target.callDateView = finder.castView(view, R.id.last_call_date, "field 'callDateView'");
        view = finder.findRequiredView(source, R.id.last_message_date, "field 'messageDateView'");
        target.messageDateView = finder.castView(view, R.id.last_message_date, "field 'messageDateView'");
        view = finder.findRequiredView(source, R.id.bottomImg, "field 'mBottomView'");
        target.mBottomView = finder.castView(view, R.id.bottomImg, "field 'mBottomView'");
        // setCardView in the holder later changes this view's id, but the listener stays attached
        // to the view object, so clicks still reach cardViewClick.
        view = finder.findRequiredView(source, R.id.cardView, "field 'cardView' and method 'cardViewClick'");
        target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.cardViewClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bottom, "field 'bottomViewFrame'");
        target.bottomViewFrame = finder.castView(view, R.id.bottom, "field 'bottomViewFrame'");
        view = finder.findRequiredView(source, R.id.delete, "field 'deleteActionButton'");
        target.deleteActionButton = finder.castView(view, R.id.delete, "field 'deleteActionButton'");
        view = finder.findRequiredView(source, R.id.lineVertical, "field 'viewLine'");
        // Like carFeatureImageView, viewLine is a plain View and is stored uncast.
        target.viewLine = view;
    }

    /**
     * Nulls all 26 fields assigned in bind so the holder stops referencing the views; the click
     * listeners attached in bind are left on the views.
     */
    @Override
    public void unbind(T target) {
        target.titleTextView = null;
        target.priceTextView = null;
        target.hotDealPriceFrame = null;
        target.hotDealCurrentPriceView = null;
        target.hotDealExpiryView = null;
        target.hotDealExpiryFrame = null;
        target.trustedTextView = null;
        target.carSelectionCheckbox = null;
        target.carFeatureImageView = null;
        target.carImageView = null;
        target.numberOfCarImagesCountTextView = null;
        target.messageButton = null;
        target.typeTextView1 = null;
        target.typeTextView2 = null;
        target.typeDotImageView = null;
        target.stateNameTextView = null;
        target.callButton = null;
        target.frameCallDate = null;
        target.frameMessageDate = null;
        target.callDateView = null;
        target.messageDateView = null;
        target.mBottomView = null;
        target.cardView = null;
        target.bottomViewFrame = null;
        target.deleteActionButton = null;
        target.viewLine = null;
    }
}
