/*
 * Shifts the whole drawing to the right so the left compound drawable and the text sit together in
 * the middle. Buttons without a left drawable draw as usual.
 */
package consumer.velrerex.com.consumer_app_android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A button whose left icon sits beside its text in the middle, instead of at the button's edge.
 */
public class CenteredIconButton extends AppCompatButton {

    public CenteredIconButton(Context context) {
        super(context);
    }

    public CenteredIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteredIconButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            float textWidth = getPaint().measureText(getText().toString());
            float contentWidth = textWidth + left.getIntrinsicWidth() + getCompoundDrawablePadding();
            // Half the inner width left after icon, gap and text; e.g. 300 px inside the padding
            // with a 24 px icon, an 8 px gap and 100 px of text gives (300 - 132) / 2 = 84 px.
            float offset = (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth) / 2;
            canvas.save();
            // Clamped at 0 so content wider than the button is never pushed left past its padding;
            // save and restore keep the shift out of later drawing.
            canvas.translate(Math.max(0, offset), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
