/*
 * Supplies ViewPager pages, one per image URL. Each page is a FrameLayout inflated from a layout
 * whose ImageView Glide fills. Tapping any image opens a SearchResultDetailFragment for the single
 * Result given at construction, so every page leads to the same listing. instantiateItem adds each
 * page to the container and destroyItem removes it. The page view itself is the key object, which
 * is why isViewFromObject compares by identity. getBitmap is a static helper that touches no
 * adapter state.
 */
package consumer.velrerex.com.consumer_app_android.searchresult;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.detail.fragments.SearchResultDetailFragment;
import consumer.icarasia.com.consumer_app_android.helper.MultipleClickHandler;
import consumer.velrerex.com.consumer_app_android.json.Result;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;

import java.util.List;

/**
 * This is a simple pager adapter.
 */
public class NewResultViewImagePagerAdapter extends PagerAdapter {

    /**
     * Stored as given, so getCount follows the caller's list. After changing the list, the pager
     * must be notified before it asks for positions again.
     */
    private List<String> urls;
    /**
     * Shared by every page, whatever the position.
     */
    private Result mResult;
    private Handler mHandler;
    /**
     * One instance serves every page's click listener, so any state kept by stopMultipleClick
     * spans all pages.
     */
    private MultipleClickHandler mMultipleClickHandler;
    /**
     * Overwritten on each instantiateItem. It holds the image view of the most recently created
     * page, which need not be the visible one.
     */
    private ImageView mImageView;
    private VelreRexActivity velreRexActivity;


    /**
     * The activity is cast to VelreRexActivity here, so passing any other Activity fails at
     * construction with a ClassCastException.
     */
    public NewResultViewImagePagerAdapter(List<String> urls, Result result, Activity velreRexActivity) {
        this.urls = urls;
        this.mResult = result;
        mHandler = new Handler();
        mMultipleClickHandler = new MultipleClickHandler();
        this.velreRexActivity = (VelreRexActivity) velreRexActivity;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated with attachToRoot false because the view is added explicitly below. Attaching
        // it here as well would add it twice.
        FrameLayout mFrameLayout = (FrameLayout) LayoutInflater.from(
                container.getContext()).inflate(R.layout.new_view_row_test, container, false);

        mImageView = (ImageView) mFrameLayout.findViewById(R.id.newViewImageView);
        mImageView.setId(1);
        mImageView.setBackgroundResource(R.drawable.img_fullist_overlay);

        // The placeholder shows until the URL loads, then the image cross-fades in.
        // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk.
        Glide.with(container.getContext())
                .load(urls.get(position))
                .placeholder(R.drawable.compare_placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mImageView);

        container.addView(mFrameLayout);
        // A tap opens the detail view only when stopMultipleClick returns false and the network is
        // available. Otherwise the tap is ignored with no feedback.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mMultipleClickHandler.stopMultipleClick() && NetworkInfoUtility.isNetworkAvailable()) {

                    // Uses the listing_id of the shared Result, not the page position. Page 3 and
                    // page 0 open the same detail.
                    SearchResultDetailFragment mFragment = SearchResultDetailFragment.newInstance(mResult.listing_id);
                    velreRexActivity.addFragment(mFragment, true);
                }
            }
        });
        // This returned view is the key object passed back to isViewFromObject and destroyItem.
        return mFrameLayout;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    /**
     * A BitmapDrawable is returned directly. Any other drawable must be a TransitionDrawable, or
     * the cast throws ClassCastException.
     */
    public static Bitmap getBitmap(ImageView imageView) {
        Bitmap bitmap = null;
        if (imageView.getDrawable() instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        } else if (imageView.getDrawable() instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        } else {
            TransitionDrawable drawable = (TransitionDrawable) imageView.getDrawable();
            int layres = drawable.getNumberOfLayers();
            if (layres > 0) {
                // Takes the topmost layer. In a two-layer cross-fade, getNumberOfLayers is 2, so
                // index 1 is read, which is the image being faded in.
                Drawable drawable1 = drawable.getDrawable(layres - 1);
                if (drawable1 instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable1).getBitmap();
                } else {
                    bitmap = ((BitmapDrawable) drawable1).getBitmap();
                }
            } else {
                Drawable drawable2 = drawable.getDrawable(layres);
                if (drawable2 instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) drawable2).getBitmap();
                } else {
                    bitmap = ((BitmapDrawable) drawable2).getBitmap();
                }
            }
        }
        return bitmap;
    }
}
