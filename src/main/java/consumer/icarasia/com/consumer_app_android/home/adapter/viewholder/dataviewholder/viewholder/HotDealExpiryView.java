/*
 * Fills the hot-deal variant of a card that shows time remaining instead of a price: a title and
 * an expiry text built from the deal's expiry date. The constructor pairs a presenter with an
 * interactor over the card's root view and runs initialize at once. The interactor looks up this
 * variant's views and fade animators, then reveals its block before the texts are set. A static id
 * list, separate from the other variants' lists, records listings that have already faded in, so
 * later binds of the same listing show the block without animation.
 */
package consumer.icarasia.com.consumer_app_android.home.adapter.viewholder.dataviewholder.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Preconditions;

import consumer.icarasia.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.home.utility.HotDealPrettyTimeUtility;
import consumer.velrerex.com.consumer_app_android.json.Result;

import java.util.ArrayList;
import java.util.List;

public class HotDealExpiryView {

    /**
     * Kept apart from the other variants' lists, so a listing that already faded in as another
     * variant still animates the first time it appears here.
     */
    private static List<String> ids = new ArrayList<>(10);

    private HotDealExpiryViewPresenter presenter;

    public HotDealExpiryView(View view, Result result) {
        ViewInteractor viewInteractor = new ViewInteractor(view);
        presenter = new HotDealExpiryViewPresenter(result, viewInteractor);
        presenter.initialize();

    }

    static class HotDealExpiryViewPresenter {

        private final ViewInteractor view;
        private final Result result;

        public HotDealExpiryViewPresenter(final Result result, final ViewInteractor view) {
            this.view = Preconditions.checkNotNull(view);
            this.result = Preconditions.checkNotNull(result);
        }

        /**
         * initializeViews must run before the other interactor calls, which use the fields it
         * fills.
         */
        void initialize() {
            view.initializeViews();
            view.showDefaultView(result.listing_id);
            view.setTitle(result.year + " " + result.make + " " + result.model + " " + result.variant);
            view.setExpireTime(getPrettyTime());
        }

        /**
         * Asks the time utility for the span from the device's current UTC time to
         * hotdeal_expiry_date, capped at two units, then appends a <br> and the left_to_go string.
         * Html.fromHtml turns <br> into a newline and toString drops styling. So a utility result
         * of "2 days 3 hours" becomes that text, then a newline, then the resource text.
         */
        String getPrettyTime() {
            HotDealPrettyTimeUtility prettyTime = new HotDealPrettyTimeUtility();

            Context context = view.getOriginalView().getContext();
            String hotDealExpiryDate = prettyTime.getPrettyTimeUpToUnits(
                    context,
                    true,
                    2,
                    HotDealPrettyTimeUtility.getDeviceTimeInUTC(),
                    result.hotdeal_expiry_date);
            return Html.fromHtml(hotDealExpiryDate + "<br>" + context.getString(R.string.left_to_go)).toString();
        }
    }

    static class ViewInteractor {

        private View itemView;

        private View defaultView;
        private TextView titleTextView;
        private TextView expireTimeTextView;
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
            // Here defaultView is the time-expiry block, which the fade or swap below reveals in
            // place of the loader.
            defaultView = itemView.findViewById(R.id.include_row_home_hot_deal_time_expiry_view);

            titleTextView = (TextView) itemView.findViewById(R.id.IncludeRowHomeCarType_title_expiry_view_text_view);
            expireTimeTextView = (TextView) itemView.findViewById(R.id.IncludeRowHomeCarType_expireTime_text_view);
            fadeOut = ObjectAnimator.ofFloat(loadingView, "alpha", 1f, 0.3f);
            fadeOut.setDuration(300);

            fadeIn = ObjectAnimator.ofFloat(defaultView, "alpha", 0.3f, 1f);
            fadeIn.setDuration(300);
        }

        public void showDefaultView(final String listing_id) {

            // A fresh token per call tags the loading view. An older fade-out still running on
            // this card finds a different tag when it ends and changes nothing.
            final Object bindToken = new Object();
            loadingView.setTag(bindToken);
            // First time for this listing: fade the loader to 0.3 alpha over 300 ms, then swap it
            // for the block and fade the block back to full. A repeat listing swaps at once.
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

        public void setExpireTime(final String string) {
            expireTimeTextView.setText(string);
        }
    }

}
