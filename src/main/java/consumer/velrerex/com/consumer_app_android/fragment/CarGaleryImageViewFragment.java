/*
 * Shows one gallery image whose URL newInstance places in the arguments. onCreateView keeps the
 * image view. onActivityCreated styles it, attaches the click listener and position taken from the
 * public fields, and loads the URL with Glide.
 */
package consumer.velrerex.com.consumer_app_android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import consumer.velrerex.com.consumer_app_android.R;

public class CarGaleryImageViewFragment extends ICarFragment {

    private ImageView imageView;
    /**
     * Both public fields are read in onActivityCreated, so they must be set before that callback
     * to take effect.
     */
    public View.OnClickListener mOnImageViewClickListener;
    public int mPosition;

    public static CarGaleryImageViewFragment newInstance(String featuredImageUrl) {

        CarGaleryImageViewFragment frag = new CarGaleryImageViewFragment();

        Bundle bundle = new Bundle();
        // The URL is stored under Intent.EXTRA_TEXT in the arguments bundle, which the framework
        // keeps when the fragment is re-created.
        bundle.putString(Intent.EXTRA_TEXT, featuredImageUrl);

        frag.setArguments(bundle);
        return frag;

    }

    @Override
    protected void performMenuItemClick(MenuItem item) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_view_row_test, container, false);
        imageView = (ImageView) view.findViewById(R.id.newViewImageView);
        // Returns the inflated root as the fragment's view; the inner image view is kept in a
        // field.
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String url = getArguments().getString(Intent.EXTRA_TEXT);

        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setBackgroundColor(getResources().getColor(R.color.car_place_holder_background));
        imageView.setOnClickListener(mOnImageViewClickListener);
        // After this call the view's id is the position, no longer R.id.newViewImageView.
        imageView.setId(mPosition);

        // Glide shows the placeholder until the image arrives, then cross-fades it in;
        // DiskCacheStrategy.ALL caches both the source and the transformed result.
        Glide.with(getActivity()).load(url).placeholder(R.drawable.compare_placeholder).
                transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

    }
}
