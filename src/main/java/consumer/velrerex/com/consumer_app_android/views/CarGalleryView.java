/*
 * A frame view that inflates an image pager with left and right arrow images and an image-count
 * label, and shows a listing's photos once setData is called. setData turns the listing images
 * into gallery URLs for the pager adapter. It also registers a page listener that updates both
 * arrows and stores the selected index in mImagePosition. Tapping a page opens GalleryActivity
 * through the given fragment at that stored index. The arrow clicks, moveToFirstImage and
 * setCurrentImage move the pager directly. init, run from the constructors, must have filled the
 * view fields before any other method is called.
 */
package consumer.velrerex.com.consumer_app_android.views;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.adapter.ImageViewPagerAdapter;
import consumer.velrerex.com.consumer_app_android.detail.fragments.SearchResultDetailFragment;
import consumer.icarasia.com.consumer_app_android.gallery.GalleryActivity;
import consumer.icarasia.com.consumer_app_android.helper.MultipleClickHandler;
import consumer.velrerex.com.consumer_app_android.json.ListingImages;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;

import java.util.ArrayList;

public class CarGalleryView extends FrameLayout implements View.OnClickListener {

    /**
     * Gate for page taps: the gallery is opened only when stopMultipleClick returns false.
     */
    private MultipleClickHandler mMultipleClickHandler;
    private VelreRexActivity mContext;
    private ViewPager mViewPager;
    private ImageView mLeftArrowImageView, mRightArrowImageView;
    private TextView mImageCountTextView;
    /**
     * Image count from the last setData call; rightArrowManager compares against it, so it is 0
     * until then.
     */
    private int mCount = 0;
    /**
     * Index last reported by onPageSelected, passed to GalleryActivity as "image_position";
     * ViewPager also reports setCurrentItem calls that change the page, so arrow clicks keep it
     * current.
     */
    private int mImagePosition = 0;

    public CarGalleryView(Context context) {
        super(context);
        // The cast means this view can only be created from an VelreRexActivity context, or a
        // ClassCastException is thrown.
        init((VelreRexActivity)context);
    }

    public CarGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout editor has no VelreRexActivity context, so the cast and inflation are skipped
        // there and the view stays empty.
        if (!isInEditMode()) {
            init((VelreRexActivity) context);
        }
    }

    public CarGalleryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init((VelreRexActivity) context);
    }

    /**
     * listingImages must be non-null. Example: three images show "3", hide the left arrow and
     * leave the right arrow visible; one image hides both arrows; zero images set mCount to 0 and
     * leave the right arrow as it was.
     */
    public void setData(final SearchResultDetailFragment searchResultDetailFragment, final ArrayList<ListingImages> listingImages, final String title, final FragmentManager fragmentManager) {
        // Concatenating with an empty string makes a String, so setText shows the number as text
        // instead of treating the int as a resource id.
        mImageCountTextView.setText("" + listingImages.size());
        mCount = listingImages.size();
        mLeftArrowImageView.setVisibility(View.GONE);
        if (mCount == 1) {
            mRightArrowImageView.setVisibility(View.GONE);
        }
        // One gallery URL per listing image, in the same order, so a page index is also an index
        // into this list.
        final ArrayList<String> imageUrls = new ArrayList<String>(listingImages.size());
        for (ListingImages listingImage: listingImages) {
            imageUrls.add(listingImage.path.gallery);
        }
        ImageViewPagerAdapter carGalleryViewImagePagerAdapter = new ImageViewPagerAdapter(mContext, imageUrls,
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!mMultipleClickHandler.stopMultipleClick()) {
                            if (NetworkInfoUtility.isNetworkAvailable()) {
                                // The list is built above and is never null; an empty list opens
                                // nothing.
                                if (imageUrls == null || imageUrls.size() == 0) {
                                    return;
                                }
                                Intent intent = new Intent(searchResultDetailFragment.getActivity(), GalleryActivity.class);
                                intent.putExtra("image_listings", imageUrls);
                                intent.putExtra(Intent.EXTRA_TEXT, title);
                                intent.putExtra("image_position", mImagePosition);
                                // Started through the fragment with request code 1, so the result
                                // goes to that fragment's onActivityResult.
                                searchResultDetailFragment.startActivityForResult(intent, 1);
                                searchResultDetailFragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                            } else {
                                NetworkInfoUtility.showNoConnectionDialog(searchResultDetailFragment.getActivity());
                            }
                        }
                    }
                });

        if (mViewPager != null) {
            // A limit equal to the image count keeps every page alive once created, so swiping
            // back does not rebuild pages; ViewPager raises values below 1 to its default.
            mViewPager.setOffscreenPageLimit(listingImages.size());
            mViewPager.setAdapter(carGalleryViewImagePagerAdapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Both arrows are recomputed from the new index; with three images, index 2
                    // shows the left arrow and hides the right one.
                    leftArrowManager(position);
                    rightArrowManager(position);
                    mImagePosition = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    public void moveToFirstImage() {
        // Posted so the jump runs on the UI thread after pending layout, such as a newly set
        // adapter, and animates to page 0.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(0, true);
            }
        });
    }

    private void init(VelreRexActivity context) {
        mMultipleClickHandler = new MultipleClickHandler();
        this.mContext = context;
        // Inflating with this view as root and attach set to true adds the layout's children to
        // this frame, so the findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_car_image_gallery, this, true);
        mViewPager = (ViewPager) findViewById(R.id.carGalleryViewFlipper);
        mLeftArrowImageView = (ImageView) findViewById(R.id.leftArrowImageView);
        mRightArrowImageView = (ImageView) findViewById(R.id.rightArrowImageView);
        mImageCountTextView = (TextView) findViewById(R.id.imageCountTextView);
        mLeftArrowImageView.setOnClickListener(this);
        mRightArrowImageView.setOnClickListener(this);
        mLeftArrowImageView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftArrowImageView:
                // Arrow clicks step one page, and ViewPager clamps the index to its pages. Only
                // the clicked side's arrow is recomputed here; the other follows through
                // onPageSelected.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
                leftArrowManager(mViewPager.getCurrentItem());
                break;
            case R.id.rightArrowImageView:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                rightArrowManager(mViewPager.getCurrentItem());
                break;
        }
    }

    /**
     * Hidden on the first page and shown for any later index; a negative index leaves it
     * unchanged.
     */
    private void leftArrowManager(int currentSelection) {
        if (currentSelection == 0) {
            mLeftArrowImageView.setVisibility(View.GONE);
        } else if (currentSelection > 0) {
            mLeftArrowImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hidden on the last page: with mCount 4, index 3 hides it and indexes 0 to 2 show it; an
     * index of mCount or more leaves it unchanged.
     */
    private void rightArrowManager(int currentSelection) {
        if (currentSelection == mCount - 1) {
            mRightArrowImageView.setVisibility(View.GONE);
        } else if (currentSelection < mCount) {
            mRightArrowImageView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * No bounds check here; ViewPager clamps out-of-range positions.
     */
    public void setCurrentImage(int position) {
        mViewPager.setCurrentItem(position);
    }
}
