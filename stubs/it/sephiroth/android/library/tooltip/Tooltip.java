/*
 * Stand-in for the tooltip library it.sephiroth.android.library.tooltip (not served to this
 * build): only the members the app calls. A tooltip is a PopupWindow with its text, shown next to
 * its anchor view and closed on a tap; a tooltip anchored to a point only is not shown.
 */
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Tooltip {

    private static final List<TooltipView> SHOWN = new ArrayList<>();

    private Tooltip() {
    }

    public enum Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER }

    public static final class ClosePolicy {
        public static final ClosePolicy TOUCH_INSIDE_CONSUME = new ClosePolicy(true);
        public static final ClosePolicy TOUCH_ANYWHERE_NO_CONSUME = new ClosePolicy(false);

        final boolean consume;

        private ClosePolicy(boolean consume) {
            this.consume = consume;
        }
    }

    public static final class Builder {
        final int id;
        int styleId;
        ClosePolicy closePolicy = ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME;
        long closeDelay;
        boolean overlay;
        long activateDelay;
        long showDelay;
        View anchorView;
        Point anchorPoint;
        Gravity gravity = Gravity.BOTTOM;
        CharSequence text;

        public Builder(int id) {
            this.id = id;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        /**
         * Neither value is read here, and a tap on the text always closes the tooltip. In the
         * library the policy decides which touches close it, and a delay above zero also closes it
         * after that many milliseconds.
         */
        public Builder closePolicy(ClosePolicy policy, long milliseconds) {
            this.closePolicy = policy;
            this.closeDelay = milliseconds;
            return this;
        }

        public Builder withOverlay(boolean overlay) {
            this.overlay = overlay;
            return this;
        }

        public Builder activateDelay(long millis) {
            this.activateDelay = millis;
            return this;
        }

        public Builder showDelay(long millis) {
            this.showDelay = millis;
            return this;
        }

        public Builder anchor(View view, Gravity gravity) {
            this.anchorView = view;
            this.anchorPoint = null;
            this.gravity = gravity;
            return this;
        }

        public Builder anchor(Point point, Gravity gravity) {
            this.anchorPoint = point;
            this.anchorView = null;
            this.gravity = gravity;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static final class TooltipView {
        private final Context context;
        private final Builder builder;
        private PopupWindow popup;

        TooltipView(Context context, Builder builder) {
            this.context = context;
            this.builder = builder;
        }

        /**
         * Shows at once and ignores styleId, overlay, showDelay and activateDelay, which the
         * library applies. LEFT, RIGHT and CENTER tooltips open below the anchor, as BOTTOM ones
         * do.
         */
        public void show() {
            View anchor = builder.anchorView;
            if (anchor == null) return;
            TextView textView = new TextView(context);
            textView.setText(builder.text);
            popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(true);
            textView.setOnClickListener(v -> hide());
            SHOWN.add(this);
            if (builder.gravity == Gravity.TOP) {
                popup.showAsDropDown(anchor, 0, -anchor.getHeight() * 2);
            } else {
                popup.showAsDropDown(anchor);
            }
        }

        public void hide() {
            if (popup != null) popup.dismiss();
            SHOWN.remove(this);
        }
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    public static void removeAll(Context context) {
        Iterator<TooltipView> it = SHOWN.iterator();
        while (it.hasNext()) {
            TooltipView view = it.next();
            if (view.context == context) {
                if (view.popup != null) view.popup.dismiss();
                it.remove();
            }
        }
    }
}
