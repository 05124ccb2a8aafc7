/*
 * Fills the plain, non-hot-deal variant of a car card with a title, a location and a
 * country-formatted price. The constructor pairs a presenter with an interactor over the card's
 * root view and runs initialize at once. The interactor looks up the child views and builds two
 * fade animators, then reveals the default block, and only then are the texts set. A static list
 * of listing ids records which listings have already faded in, so a later bind of the same listing
 * shows the block without animation.
 */
package consumer.icarasia.com.consumer_app_android.home.adapter.viewholder.dataviewholder.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Preconditions;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.icarasia.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.json.Result;

import java.util.ArrayList;
import java.util.List;

public class DefaultView {
    /**
     * Static, so it is shared by every DefaultView. An id is added only when a fade-out finishes
     * with its token still current, and this code never removes one.
     */
    private static List<String> ids = new ArrayList<>(10);

    private DefaultViewPresenter presenter;

    public DefaultView(View view, Result result){
        ViewInteractor viewInteractor = new ViewInteractor(view);
        presenter = new DefaultViewPresenter(result, viewInteractor);
        presenter.initialize();
    }

    static class DefaultViewPresenter {

        private final ViewInteractor view;
        private final Result result;

        public DefaultViewPresenter(final Result result, final ViewInteractor view) {
            this.view = Preconditions.checkNotNull(view);
            this.result = Preconditions.checkNotNull(result);
        }

        /**
         * initializeViews must come first, because every setter and showDefaultView use fields
         * that stay null until it runs.
         */
        void initialize(){
            view.initializeViews();
            view.showDefaultView(result.listing_id);
            // Joins four fields with single spaces, e.g. 2015, Honda, City and V give "2015 Honda
            // City V"; a null field appears as "null".
            view.setTitle(result.year + " " + result.make + " "+ result.model + " " +result.variant);
            view.setLocation(result.state);
            view.setPrice(result.price);

        }

    }

    static class ViewInteractor{

        private View itemView;

        private View defaultView;
        private TextView titleTextView;
        private TextView locationTextView;
        private TextView priceTextView;
        private View loadingView;
        private ObjectAnimator fadeIn;
        private ObjectAnimator fadeOut;

        public ViewInteractor(View view){
            itemView = view;
        }

        public View getOriginalView(){
            return itemView;
        }

        public void initializeViews() {

            loadingView = itemView.findViewById(R.id.include_loading);
            defaultView = itemView.findViewById(R.id.include_row_home_default_view);
            titleTextView = (TextView) itemView.findViewById(R.id.IncludeRowHomeCarType_title_text_view);
            locationTextView = (TextView) itemView.findViewById(R.id.IncludeRowHomeCarType_location_text_view);
            priceTextView = (TextView) itemView.findViewById(R.id.IncludeRowHomeCarType_price_text_view);

            fadeOut = ObjectAnimator.ofFloat(loadingView, "alpha", 1f, 0.3f);
            fadeOut.setDuration(300);

            fadeIn = ObjectAnimator.ofFloat(defaultView, "alpha", 0.3f, 1f);
            fadeIn.setDuration(300);

        }

        public void showDefaultView(final String listing_id) {

            // A fresh token per call tags the shared loading view. If this card is rebound before
            // an earlier fade-out ends, that older listener finds a different tag and returns
            // without changing visibility or recording its id.
            final Object bindToken = new Object();
            loadingView.setTag(bindToken);
            // First time for this listing: fade the loader from 1 to 0.3 alpha over 300 ms, then
            // hide it, show the block and fade the block from 0.3 to 1.
            if(!ids.contains(listing_id)){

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

            }else{
                loadingView.setVisibility(View.GONE);
                defaultView.setVisibility(View.VISIBLE);
            }
        }

        public void setTitle(final String format) {
            titleTextView.setText(format);
        }

        public void setLocation(final String location) {
            locationTextView.setText(location);
        }

        public void setPrice(final String format) {
            // The raw price string is passed through the current country's currency formatter
            // before display.
            priceTextView.setText(ConsumerApplication.getCountry().getFormattedCurrencyPrice(format));
        }
    }

}
