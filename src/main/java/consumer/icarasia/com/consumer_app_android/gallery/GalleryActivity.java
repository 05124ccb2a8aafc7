/*
 * Shows a full-screen, swipeable gallery of image strings passed in the launching intent, with a
 * toolbar and a counter such as "3 / 5". onCreate binds the views and hands a GalleryActivityModel
 * built from the intent to a GalleryActivityPresenter, which drives this activity back through
 * GalleryActivityContract.View. In landscape the presenter creates a Handler, listens for local
 * "hide-show-toolbar" broadcasts and hides the toolbar and counter three seconds after start or
 * after each page change. On finish or back, the presenter stores the current page index as the
 * activity result.
 */
package consumer.icarasia.com.consumer_app_android.gallery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import consumer.icarasia.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.icarasia.com.consumer_app_android.gallery.adapter.GalleryImageViewPagerAdapter;
import consumer.icarasia.com.consumer_app_android.views.FixedViewPager;

import java.util.List;

public class GalleryActivity extends VelreRexActivity implements GalleryActivityContract.View {

    /**
     * Action of the local broadcast that, in landscape only, makes the presenter toggle the
     * toolbar and counter; see registerLocalBroadcastForImageClick.
     */
    public static final String hide_show_toolbar_ACTION = "hide-show-toolbar";
    /**
     * Intent extra keys read by GalleryActivityModel: an int start page, which defaults to 0, and
     * a Serializable List<String> of images.
     */
    public static final String IMAGE_POSITION = "image_position";
    public static final String IMAGE_LISTINGS = "image_listings";

    private FixedViewPager mViewPager;
    private TextView mImageCountTextView;
    private GalleryImageViewPagerAdapter galleryImagePagerAdapter;
    private LinearLayout imageCountContainer;
    private View toolbar;
    /**
     * Ten density-independent pixels converted to pixels in bindViews; it is added to the
     * counter's height so the counter slides a further 10dp beyond its own height.
     */
    private float bottomMargineOfImageCountContainer;
    /**
     * Created only in landscape by setOSHandler; the presenter calls hideViewsWithDelay and
     * removeAllCallbacksFromHandler only on landscape paths, so in portrait it stays null and is
     * never touched.
     */
    private Handler handler;
    private GalleryActivityPresenter presenter;

    /**
     * Only page selection matters: it lets the presenter record the new index, refresh the counter
     * and, in landscape, restart the hide timer.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            presenter.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Registered only in landscape; each received broadcast toggles the toolbar and counter
     * through presenter.imageClick.
     */
    private BroadcastReceiver handleViewsShownOnLandscapeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            presenter.imageClick();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are bound before the presenter exists because init immediately writes to the
        // counter text view and the view pager.
        bindViews();
        toolbar = findViewById(R.id.toolbar);

        // The model reads the position, title and image list from the launching intent once, here.
        presenter = new GalleryActivityPresenter(this, new GalleryActivityModel(getIntent()));
        presenter.init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter unregisters the receiver only in landscape, mirroring where init
        // registered it.
        presenter.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handleTheRequest = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow behaves like back, so it also sets the result and uses
                // the fade transition.
                onBackPressed();
                handleTheRequest = true;
                break;

            default:
                handleTheRequest = super.onOptionsItemSelected(item);
        }
        return handleTheRequest;
    }

    @Override
    public void finish() {
        // setResult must come before super.finish for the caller to receive the current image
        // index; both exit paths set it.
        presenter.setResult(this);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        presenter.setResult(this);

        super.onBackPressed();
        // Replaces the default exit animation with a fade, for back and for the toolbar's up
        // arrow.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    public void onInternetConnected() {

    }

    @Override
    public void onInternetDisconnected() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initializeToolbar() {
        setToolbar();
    }

    @Override
    public void setTitleOfToolbar(String title) {
        setToolbarTitle(title);
    }

    @Override
    public void setImageCountInformation(int position, int imageCount) {
        mImageCountTextView.setText(presenter.formatImageCount(position, imageCount));
    }

    @Override
    public void setGalleryImageAdapter(List<String> listingImages) {
        // Only creates the adapter; setGalleryViewPager attaches it, so the presenter calls this
        // one first.
        galleryImagePagerAdapter = new GalleryImageViewPagerAdapter(this, listingImages);
    }

    @Override
    public void setGalleryViewPager(int currentPosition, int totalImageCount) {
        mViewPager.setAdapter(galleryImagePagerAdapter);
        mViewPager.setCurrentItem(currentPosition);
        // With an off-screen limit equal to the image count, pages are not destroyed when swiped
        // away.
        mViewPager.setOffscreenPageLimit(totalImageCount);

        // The listener is added after setCurrentItem, so jumping to the start page does not report
        // a page change to the presenter.
        mViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void setOSHandler() {
        handler = new Handler();
    }

    @Override
    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void registerLocalBroadcastForImageClick() {
        LocalBroadcastManager.getInstance(this).
                registerReceiver(handleViewsShownOnLandscapeReceiver, new IntentFilter(hide_show_toolbar_ACTION));
    }

    @Override
    public void hideViewsWithDelay() {
        // Posts hideView 3000 ms later; onPageSelected clears earlier posts first, so only the
        // newest timer fires.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideView();
            }
        }, 3000);
    }

    @Override
    public void unregisterLocalBroadcastForImageClick() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(handleViewsShownOnLandscapeReceiver);
    }

    @Override
    public Handler getOSHandler() {
        return handler;
    }

    @Override
    public void removeAllCallbacksFromHandler() {
        // A null token removes every pending callback and message on this handler, including a
        // queued hideView.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isToolbarShown() {
        // isShown also requires every ancestor to be visible, not only the toolbar itself.
        return toolbar.isShown();
    }

    @Override
    public void showView() {
        toolbar.setVisibility(View.VISIBLE);
        // Slides down from one toolbar height above its place to its place, over the 500 ms set in
        // getTranslateAnimation.
        toolbar.startAnimation(getTranslateAnimation(-toolbar.getHeight(), 0));

        imageCountContainer.setVisibility(View.VISIBLE);
        // The counter slides up from below by its height plus the 10dp extra.
        imageCountContainer.startAnimation(
                getTranslateAnimation(imageCountContainer.getHeight() + bottomMargineOfImageCountContainer, 0));
    }

    @Override
    public void hideView() {
        // Fill-after holds the slid-out position at the end of the animation; visibility is set to
        // GONE right after starting it.
        toolbar.startAnimation(
                getTranslateAnimation(0, -toolbar.getHeight(), true));
        toolbar.setVisibility(View.GONE);

        imageCountContainer.startAnimation(
                getTranslateAnimation(0, imageCountContainer.getHeight() + bottomMargineOfImageCountContainer, true));
        imageCountContainer.setVisibility(View.GONE);
    }

    private void bindViews() {
        imageCountContainer = (LinearLayout) findViewById(R.id.imageCountContainer);

        mViewPager = (FixedViewPager) findViewById(R.id.viewpager);
        mImageCountTextView = (TextView) findViewById(R.id.imageCountTextView);

        // On a screen with density 2.0 this gives 20 px.
        bottomMargineOfImageCountContainer = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    }

    private TranslateAnimation getTranslateAnimation(float fromYDelta, float toYDelta) {
        return getTranslateAnimation(fromYDelta, toYDelta, false);
    }

    private TranslateAnimation getTranslateAnimation(float fromYDelta, float toYDelta, boolean setFillAfter) {
        // Only the Y delta moves, X stays 0, and both deltas are absolute pixels.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, fromYDelta, toYDelta);

        translateAnimation.setDuration(500);
        // Only hide animations pass true, so the view stays at its end position instead of
        // snapping back; show animations end at the resting place and need no fill-after.
        if (setFillAfter) {
            translateAnimation.setFillAfter(setFillAfter);
        }

        return translateAnimation;
    }
}
