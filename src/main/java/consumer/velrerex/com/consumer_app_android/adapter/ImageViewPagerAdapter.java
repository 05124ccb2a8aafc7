/*
 * A PagerAdapter that inflates one row layout per image URL. Glide fills the row's ImageView
 * asynchronously with a placeholder. The single listener passed in is set on every page, so it
 * cannot tell pages apart by position, only by the View it receives. The inflated page is also the
 * pager's key object.
 */
package consumer.velrerex.com.consumer_app_android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import consumer.velrerex.com.consumer_app_android.R;

import java.util.List;

/**
 * One page per image URL; a tap on any page goes to the given click listener.
 */
public class ImageViewPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<String> mImageUrls;
    private final View.OnClickListener mOnClickListener;

    public ImageViewPagerAdapter(Context context, List<String> imageUrls, View.OnClickListener onClickListener) {
        mContext = context;
        mImageUrls = imageUrls;
        mOnClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        // The URL list must not be null, because its size is read directly.
        return mImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with attachToRoot false returns the row itself, which is then added to the
        // container explicitly below.
        View page = LayoutInflater.from(mContext).inflate(R.layout.new_view_row_test, container, false);
        ImageView imageView = (ImageView) page.findViewById(R.id.newViewImageView);
        Glide.with(mContext).load(mImageUrls.get(position)).placeholder(R.drawable.compare_placeholder).into(imageView);
        // The listener goes on the whole page, not just the image.
        page.setOnClickListener(mOnClickListener);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
