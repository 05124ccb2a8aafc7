/*
 * Parses a JSON array of image records and uses Glide to load the first record's thumbnail into an
 * ImageView, choosing the URL key from the screen density. The first time a URL is shown in the
 * process, the view dims to 30% opacity, takes the new image and fades back in. Later loads of
 * that URL set the image directly. The list of shown URLs is static, so every instance shares it.
 */
package consumer.velrerex.com.consumer_app_android.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.icarasia.com.consumer_app_android.helper.ImageChooserHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageUtility {

    private ImageChooserHelper imageChooserHelper;

    /**
     * Left empty if the constructor's JSON parse fails.
     */
    private JSONArray images;

    // urls already shown once; these skip the fade animation
    private static List<String> urls;


    static{
        urls = new ArrayList<>(10);
    }

    /**
     * The helper is created before parsing, so it exists even when parsing fails, and getLength
     * then returns 0.
     */
    public ImageUtility(String imageJsonArray) {

        try {
            imageChooserHelper = new ImageChooserHelper();
            images = new JSONArray(imageJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            images = new JSONArray();
        }
    }

    public int getLength() {
        return images.length();
    }

    public void loadImage(final ImageView networkImageView) {

        // Both animators run on the view's alpha for 300 ms. fadeOut dims it from 1 to 0.3 and
        // fadeIn brings it back, so the image is swapped while the view is dimmed.
        final ObjectAnimator fadeOut = ObjectAnimator.ofFloat(networkImageView, "alpha", 1f, 0.3f);
        fadeOut.setDuration(300);
        final ObjectAnimator fadeIn = ObjectAnimator.ofFloat(networkImageView, "alpha", 0.3f, 1f);
        fadeIn.setDuration(300);


        // Only the first record is used. optJSONObject returns null for an empty array or an entry
        // that is not an object, and in that case nothing is loaded.
        JSONObject jsonObject = images.optJSONObject(0);
        if (jsonObject != null) {
            JSONObject imagesURLJsonObject = jsonObject.optJSONObject("path");
            if (imagesURLJsonObject != null) {
                int densityDpi = ConsumerApplication.app.getResources().getDisplayMetrics().densityDpi;
                // The helper maps densityDpi to a key under "path". optString gives an empty
                // string when that key is missing, and the isEmpty check below then skips the
                // load.
                String typeOfImage = imageChooserHelper.getImagePathForThumbnails(densityDpi);
                final String url = imagesURLJsonObject.optString(typeOfImage);

                if(!url.isEmpty()){

                    // The request is bound to the application context rather than to the view's
                    // activity. DiskCacheStrategy.ALL caches both the downloaded data and the
                    // decoded resource on disk.
                    Glide.with(ConsumerApplication.app)
                            .load(url)
                            .placeholder(R.drawable.ico_home_loading)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                                    // The URL is recorded only when fadeOut ends, so a second load
                                    // of the same URL that arrives before then also takes the
                                    // animated path.
                                    if (!urls.contains(url)) {
                                        fadeOut.addListener(new AnimatorListenerAdapter() {

                                            @Override
                                            public void onAnimationEnd(Animator animation) {
                                                super.onAnimationEnd(animation);
                                                // Clearing the background with resource id 0 and
                                                // stretching the image to the view's bounds happens
                                                // before the drawable is shown.
                                                networkImageView.setBackgroundResource(0);
                                                networkImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                                networkImageView.setImageDrawable(resource);
                                                fadeIn.start();
                                                urls.add(url);
                                            }
                                        });
                                        fadeOut.start();
                                    } else {
                                        // The URL has already been shown, so the view gets the
                                        // same setup as in the animated branch, but at once.
                                        networkImageView.setBackgroundResource(0);
                                        networkImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                        networkImageView.setImageDrawable(resource);
                                    }
                                }
                            });

                }
            }
        }
    }
}
