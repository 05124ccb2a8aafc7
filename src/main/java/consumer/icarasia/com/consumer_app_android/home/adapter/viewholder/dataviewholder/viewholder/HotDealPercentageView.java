/*
 * Fills the hot-deal variant that shows a discount: a title, a "-N%" badge, a struck-through
 * average price and the deal price, with both prices formatted for the current country. The
 * constructor pairs a presenter with an interactor over the card's root view and runs initialize
 * at once, so views are looked up and the block is revealed before any text is set. The badge and
 * the average price are shown together, and hidden together when either value is the string "0". A
 * static id list of its own records listings that have already faded in.
 */
package consumer.icarasia.com.consumer_app_android.home.adapter.viewholder.dataviewholder.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Preconditions;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.icarasia.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.json.Result;

import java.util.ArrayList;
import java.util.List;

public class HotDealPercentageView {

    /**
     * Shared by every percentage card and separate from the other variants' lists. Ids are added
     * only when a token-checked fade-out finishes.
     */
    private static List<String> ids = new ArrayList<>(10);

    private HotDealPercentageViewPresenter presenter;

    public HotDealPercentageView(View view, Result result) {
        ViewInteractor viewInteractor = new ViewInteractor(view);
        presenter = new HotDealPercentageViewPresenter(result, viewInteractor);
        presenter.initialize();
    }

    static class HotDealPercentageViewPresenter {

        private final ViewInteractor view;
        private final Result result;

        public HotDealPercentageViewPresenter(final Result result, final ViewInteractor view) {
            this.view = Preconditions.checkNotNull(view);
            this.result = Preconditions.checkNotNull(result);
        }

        void initialize() {
            view.initializeViews();
            view.showDefaultView(result.listing_id);
            view.setTitle(result.year + " " + result.make + " " + result.model + " " + result.variant);
            // This is a string comparison, so only the exact text "0" hides both; for example,
            // "0.0" would still show. With "15" and "80000", the card shows "-15%" and the
            // formatted 80000 struck through.
            if (result.discount_percentage.equals("0") || result.hotdeal_average_price.equals("0")) {
                view.hideAveragePrice();
                view.hideDiscountPercentagePrice();

            } else {
                view.showDiscountPercentagePrice(result.discount_percentage);
                view.showAveragePrice(result.hotdeal_average_price);
            }
            // Set whichever branch ran.
            view.setDiscountPrice(result.price);
        }
    }

    static class ViewInteractor {

        private View itemView;

        private View defaultView;
        private TextView titleTextView;
        private TextView discountPercentageTextView;
        private TextView averagePriceTextView;
        private TextView discountPriceTextView;
        private View loadingView;
        private ObjectAnimator fadeIn;
        private ObjectAnimator fadeOut;

        public ViewInteractor(View view) {
            itemView = view;
        }

        public View getOriginalView() {
            return itemView;
        }

        public void initializeViews() {

            loadingView = itemView.findViewById(R.id.include_loading);
            // defaultView is the percentage block, the one revealed in place of the loader.
            defaultView = itemView.findViewById(R.id.include_row_home_hot_deal_percentage_view);

            titleTextView = (TextView) itemView.findViewById(R.id.IncludeRowHomeCarType_title_percentage_view_text_view);
            discountPercentageTextView = (TextView) itemView.findViewById(R.id.IncludeRowHomeCarType_discount_value_text_view);
            averagePriceTextView = (TextView) itemView.findViewById(R.id.IncludeRowHomeCarType_average_price_text_view);
            discountPriceTextView = (TextView) itemView.findViewById(R.id.IncludeRowHomeCarType_discount_price_text_view);
            fadeOut = ObjectAnimator.ofFloat(loadingView, "alpha", 1f, 0.3f);
            fadeOut.setDuration(300);

            fadeIn = ObjectAnimator.ofFloat(defaultView, "alpha", 0.3f, 1f);
            fadeIn.setDuration(300);


        }

        public void showDefaultView(final String listing_id) {

            final Object bindToken = new Object();
            // Same token guard as the other variants: a stale fade-out from an earlier bind of
            // this card sees a different tag and returns before touching visibility or the id
            // list.
            loadingView.setTag(bindToken);
            // A new listing fades the loader to 0.3 over 300 ms, then shows the block and fades it
            // back in. A listing already in ids swaps at once.
            if (!ids.contains(listing_id)) {

                fadeOut.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (loadingView.getTag() != bindToken) {
                            return;
                        }
                        loadingView.setVisibility(View.GONE);
                        defaultView.setVisibility(View.VISIBLE);
                        fadeIn.start();
                        ids.add(listing_id);
                    }
                });
                fadeOut.start();

            } else {
                loadingView.setVisibility(View.GONE);
                defaultView.setVisibility(View.VISIBLE);
            }
        }

        public void setTitle(final String format) {
            titleTextView.setText(format);
        }

        public void showDiscountPercentagePrice(final String discountPrice) {
            // Visibility is set again because a recycled card may have had the badge hidden by an
            // earlier "0" result.
            discountPercentageTextView.setVisibility(View.VISIBLE);

            // The value is shown as given, with no rounding or parsing; for example, "15" becomes
            // "-15%".
            discountPercentageTextView.setText("-" + discountPrice + "%");
        }

        public void showAveragePrice(final String averagePrice) {
            averagePriceTextView.setVisibility(View.VISIBLE);
            // ORs the strike-through flag into the existing paint flags. Nothing here clears it,
            // so the flag stays on this TextView across binds.
            averagePriceTextView.setPaintFlags(averagePriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            averagePriceTextView.setText(ConsumerApplication.getCountry().getFormattedCurrencyPrice(averagePrice));
        }

        public void hideDiscountPercentagePrice() {
            discountPercentageTextView.setVisibility(View.GONE);
        }

        public void hideAveragePrice() {
            averagePriceTextView.setVisibility(View.GONE);
        }

        public void setDiscountPrice(final String discountPrice) {
            // The deal price comes from result.price and goes through the same country formatter
            // as the average price.
            discountPriceTextView.setText(ConsumerApplication.getCountry().getFormattedCurrencyPrice(discountPrice));
        }
    }

}
