/*
 * Wraps a RecyclerView adapter so that the row views it animates grow on both axes from a starting
 * scale up to full size. The wrapping library calls getAnimators for each view and runs the two
 * returned animators.
 */
package consumer.velrerex.com.consumer_app_android.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;

public class VelreRexScaleInAnimationAdapter extends AnimationAdapter
{

    /**
     * Rows start at 80% of their size when no starting scale is given.
     */
    private static final float DEFAULT_SCALE_FROM = .8f;

    private final float mFrom;

    public VelreRexScaleInAnimationAdapter(RecyclerView.Adapter adapter)
    {
        this(adapter, DEFAULT_SCALE_FROM);
    }

    public VelreRexScaleInAnimationAdapter(RecyclerView.Adapter adapter,
                                    float from)
    {
        super(adapter);
        mFrom = from;
    }

    @Override
    protected Animator[] getAnimators(View view)
    {
        return new ObjectAnimator[] {
                ObjectAnimator.ofFloat(view, "scaleX", mFrom, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", mFrom, 1f)
        };
    }

}
