/*
 * Builds view fades from an int code. The fade-out goes from opaque to transparent over one
 * second, and the fade-in goes from transparent to opaque over three seconds. Any other code gets
 * an alpha animation that holds full opacity for zero milliseconds, so callers always receive a
 * non-null Animation.
 */
package consumer.velrerex.com.consumer_app_android.animations;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AnimationCreator {

    public static final int NEW_RESULT_VIEW_FADE_OUT_ANIMATION = 0;

    public static final int NEW_RESULT_VIEW_FADE_IN_ANIMATION = 1;

    /**
     * Source-only annotation that tags int parameters carrying one of the codes above; nothing
     * checks it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ICarAnimation {}

    public Animation createAnimation(@ICarAnimation int animation) {
        switch (animation) {
            case NEW_RESULT_VIEW_FADE_OUT_ANIMATION:
                return newResultViewFadeOutAnimation();

            case NEW_RESULT_VIEW_FADE_IN_ANIMATION:
                return newResultViewFadeInAnimation();

            default: return noAnimation();
        }
    }

    private Animation newResultViewFadeOutAnimation() {
        AlphaAnimation alpha = new AlphaAnimation(1.0F, 0.0F);
        alpha.setDuration(1000);
        return alpha;
    }

    private Animation newResultViewFadeInAnimation() {
        AlphaAnimation alpha = new AlphaAnimation(0.0F, 1.0F);
        alpha.setDuration(3000);
        return alpha;
    }

    private Animation noAnimation() {
        Animation animation = new AlphaAnimation(1.0F, 1.0F);
        animation.setDuration(0);
        return animation;
    }

}
