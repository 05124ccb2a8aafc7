/*
 * A PagerAdapter over a list of image URLs. Each page is a bare ImageView that Glide loads
 * asynchronously with a loading placeholder. The ImageView is both the page view and the key
 * object the pager keeps for the page, which is why isViewFromObject compares identity and
 * destroyItem casts the key back to a View. Taps send GalleryActivity.hide_show_toolbar_ACTION as
 * a local broadcast, and whatever has registered for that action reacts.
 */
package consumer.icarasia.com.consumer_app_android.gallery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import consumer.icarasia.com.consumer_app_android.gallery.GalleryActivity;
import consumer.velrerex.com.consumer_app_android.R;

import java.util.List;

/**
 * The full-screen gallery pages, one image each, shown whole. A tap on an image asks the gallery
 * (by local broadcast) to hide or show its toolbar and counter.
 */
public class GalleryImageViewPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<String> mImageUrls;

    public GalleryImageViewPagerAdapter(Context context, List<String> imageUrls) {
        mContext = context;
        mImageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so instantiateItem is never called and never reaches
        // mImageUrls.get.
        return mImageUrls == null ? 0 : mImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // FIT_CENTER scales the whole image to fit the page, with no cropping.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(mContext).load(mImageUrls.get(position)).placeholder(R.drawable.ico_home_loading).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A local broadcast stays inside this app's process, so the adapter needs no
                // reference to the activity.
                LocalBroadcastManager.getInstance(mContext)
                        .sendBroadcast(new Intent(GalleryActivity.hide_show_toolbar_ACTION));
            }
        });
        // The page fills the pager in both directions.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
