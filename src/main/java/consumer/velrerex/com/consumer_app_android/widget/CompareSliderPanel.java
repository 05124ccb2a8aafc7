/*
 * A sliding drawer that shows up to two cars side by side, backed by the shared list
 * ConsumerApplication.mCompareData. A CompareModel's mPosition of 1 means the left slot and 2 the
 * right. addCompareItem picks the free slot, appends the model and fills that slot. The close
 * buttons and removeCompareItem clear a slot and drop its model, while refreshView only repaints.
 * After each change the compare button is enabled only with exactly two items, and the validate
 * methods hide, show, open or close the drawer by list size. Slot views are looked up in
 * onAttachedToWindow, so add and remove calls need the panel attached first.
 */
package consumer.velrerex.com.consumer_app_android.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.SlidingDrawer;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import velrerex.consumer.compare.CompareActivity;
import consumer.velrerex.com.consumer_app_android.data.CompareModel;
import consumer.velrerex.com.consumer_app_android.utility.ImageUtility;
import consumer.velrerex.com.consumer_app_android.utility.NetworkInfoUtility;

public class CompareSliderPanel extends SlidingDrawer {

    /**
     * Boolean extra, always set to true, on the intent that starts CompareActivity.
     */
    public static final String KEY_COMPARE_ACTION_SEARCH_RESULTS = "key_compare_action_from_search_results";
    private TextView leftTitle, rightTitle;
    private View mChild;
    private LayoutInflater inflater;
    private ImageView leftImage, rightImage, leftCloseButton, rightCloseButton;
    /**
     * Written only by validateDrawerSlideState: false when the list is empty, true with one or two
     * items.
     */
    private boolean isVisible;

    public boolean isVisible() {
        return isVisible;
    }

    /**
     * Receives the listing id of a model that a close button removes, or the id handed to
     * refreshView.
     */
    public interface OnRemoveListener {
        void remove(String listing_id);
    }

    /**
     * Told true when the drawer is shown and false when the gone animation starts.
     */
    public interface OnVisible {
        void isVisible(boolean visible);
    }

    /**
     * onCompareAdded gets the list size after an add; onCompareRejected gets the add_failed text
     * when two items are already stored.
     */
    public interface OnCompareItemAddListener {
        void onCompareAdded(int count);
        void onCompareRejected(String message);
    }

    /**
     * A null listener is ignored, keeping the no-op default below, so removal code never checks
     * for null.
     */
    public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
        if (onRemoveListener != null) {
            mOnRemoveListener = onRemoveListener;
        }
    }

    private Context mContext;
    private OnRemoveListener mOnRemoveListener = new OnRemoveListener() {

        @Override
        public void remove(String listingId) {

        }
    };
    private OnVisible mOnVisible = new OnVisible() {

        @Override
        public void isVisible(boolean isVisible) {

        }
    };
    /**
     * Unlike the two listeners above, this one has no default and may be null; isModelsAdded
     * checks it.
     */
    private OnCompareItemAddListener addListener;

    private void init() {
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public CompareSliderPanel(Context context, AttributeSet attrs,
            int defStyle, int value) {
        super(context, attrs, defStyle, value);
        this.mContext = context;
        init();
    }

    public CompareSliderPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        init();
    }

    public CompareSliderPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private VelreRexActivity activity;

    public void setActivity(VelreRexActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs the compare button's handler directly; that handler never reads its view argument, so
     * passing null gives the same network check and launch as a button tap.
     */
    public void showCompareActivity() {
        onCompareClickListener.onClick(null);
    }

    public void setOnVisible(OnVisible onVisible) {
        if (onVisible != null) {
            mOnVisible = onVisible;
        }
    }

    public void setOnCompareItemListener(OnCompareItemAddListener addListener) {
        this.addListener = addListener;
    }

    /**
     * Slot views are found from the window's root view rather than inside this drawer. Then the
     * slots are filled from the shared list, the drawer listeners are installed and visibility is
     * set from the list size. Any exception, such as a missing view, is swallowed, leaving the
     * steps after it undone.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        try {
            View mRootView = this.getRootView();
            Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            display.getHeight();

            if (mRootView != null) {
                leftTitle = (TextView) mRootView.findViewById(R.id.leftTitle);
                rightTitle = (TextView) mRootView.findViewById(R.id.rightTitle);
                leftImage = (ImageView) mRootView.findViewById(R.id.leftImage);
                leftImage.setOnClickListener(leftImageClickListener);
                rightImage = (ImageView) mRootView.findViewById(R.id.rightImage);
                rightImage.setOnClickListener(rightImageClickListener);

                leftCloseButton = (ImageView) mRootView.findViewById(R.id.leftClose);
                leftCloseButton.setOnClickListener(leftCloseListener);
                rightCloseButton = (ImageView) mRootView.findViewById(R.id.rightClose);
                rightCloseButton.setOnClickListener(rightCloseListener);
                btnCompare = (Button) mRootView.findViewById(R.id.compareButton);
                btnCompare.setOnClickListener(onCompareClickListener);
            }
            // Repaints slots for models already in the shared list, so a panel attached while the
            // list holds items shows them.
            updateViews();
            setOnDrawerCloseListener(closeListener);
            setOnDrawerOpenListener(openListener);

            validateDrawerSlideState();

        } catch (Exception e) {

        }
    }

    /**
     * Repaints the slots against the shared list without changing it; a non-null id is only passed
     * to the remove listener first. With two items both slots are filled. With one, the slot
     * opposite its mPosition is cleared and the drawer closes; for example, a remaining model in
     * slot 1 clears the right slot. With none, both slots are cleared. Exceptions are swallowed.
     */
    public void refreshView(String hideListingId) {
        try {
            if (hideListingId != null) {
                mOnRemoveListener.remove(hideListingId);
            }

            if (ConsumerApplication.mCompareData.size() == 2) {
                updateViews();
            } else if (ConsumerApplication.mCompareData.size() == 1) {
                if (ConsumerApplication.mCompareData.get(0).mPosition == 1) {
                    removeRightCompareItem();
                } else {
                    removeLeftCompareItem();
                }
                animateClose();
            } else {
                removeLeftCompareItem();
                removeRightCompareItem();
            }

            updateViews();
            updateCompareButtons();

            // close slide panel if both auto remove.
            validateDrawerSlideStateOnRemove();
        } catch (Exception e) {
        }
    }

    /**
     * Sets visibility from the list size on attach and after an add. Empty: closes an open drawer
     * and plays the gone animation, which hides the panel at its end. One item: shows the panel
     * with the slider_visibility animation and reports visible when it ends, without opening or
     * closing. Two items: shows, reports visible at once and opens the drawer if closed. Any
     * larger size matches no branch.
     */
    private void validateDrawerSlideState() {
        if (ConsumerApplication.mCompareData.isEmpty()) {
            if (isOpened()) {
                animateClose();
            }
            startAnimation(getGoneAnimation());
            isVisible = false;
        } else if (ConsumerApplication.mCompareData.size() == 1) {

            setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.slider_visibility);
            anim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mOnVisible.isVisible(true);
                }
            });
            startAnimation(anim);
            isVisible = true;
        } else if (ConsumerApplication.mCompareData.size() == 2) {
            setVisibility(View.VISIBLE);
            mOnVisible.isVisible(true);
            if (!isOpened()) {
                animateOpen();
            }
            isVisible = true;
        }
    }

    /**
     * Removal variant: the empty and two-item cases act as in validateDrawerSlideState. With one
     * item, the panel is shown with no animation and reported visible at once, and isVisible is
     * left unchanged.
     */
    private void validateDrawerSlideStateOnRemove() {
        if (ConsumerApplication.mCompareData.isEmpty()) {
            if (isOpened()) {
                animateClose();
            }
            startAnimation(getGoneAnimation());
        } else if (ConsumerApplication.mCompareData.size() == 1) {
            setVisibility(View.VISIBLE);
            mOnVisible.isVisible(true);
        } else if (ConsumerApplication.mCompareData.size() == 2) {
            setVisibility(View.VISIBLE);
            mOnVisible.isVisible(true);
            if (!isOpened()) {
                animateOpen();
            }
        }
    }

    /**
     * The slot is chosen before the append because it depends on the list size: an empty list
     * gives slot 1, and one model in slot 1 gives slot 2. isModelsAdded runs first in the
     * condition, so with two items stored it reports the rejection and nothing else happens. Once
     * it succeeds the position is 1 or 2, never -1.
     */
    public void addCompareItem(CompareModel model) {
        int position = getPositionForCompareModel(model);
        if (isModelsAdded(model) && position != -1) {
            if (position == 1) {
                model.mPosition = position;
                addLeftCompareItem(model);
            } else {
                model.mPosition = position;
                addRightCompareItem(model);
            }
            updateCompareButtons();
            validateDrawerSlideState();
        }
    }

    /**
     * The model is matched with equals through indexOf, and the stored instance's mPosition picks
     * the slot; a model not in the list changes nothing.
     */
    public void removeCompareItem(CompareModel model) {
        CompareModel obj = getCompareModel(model);
        if (obj != null) {
            if (obj.mPosition == 1) {
                removeLeftCompareItem();
            } else {
                removeRightCompareItem();
            }

            if (ConsumerApplication.mCompareData.size() > 0) {
                ConsumerApplication.mCompareData.remove(obj);
            }

            updateViews();
            // Run again after the removal, because the slot-clearing call above updated the button
            // while the model was still in the list.
            updateCompareButtons();
            validateDrawerSlideStateOnRemove();
        }
    }

    private void addLeftCompareItem(CompareModel model) {
        leftCloseButton.setVisibility(View.VISIBLE);
        leftCloseButton.setClickable(true);
        leftTitle.setText(model.mTitle);

        // With a null URL the slot keeps its previous image; only the title, close button, scale
        // type and text colour change.
        if (model.mUrl != null) {
            ImageUtility utility = new ImageUtility(model.mUrl);
            utility.loadImage(leftImage);
        }

        addUpdateUI(leftImage, leftTitle);
    }

    /**
     * Resets the slot to the placeholder and add-car prompt. The button update here reflects the
     * list as it is at this call, so the shown callers either remove the model first or update
     * again afterwards.
     */
    private void removeLeftCompareItem() {
        leftCloseButton.setVisibility(View.GONE);
        leftCloseButton.setClickable(false);
        leftTitle.setText(R.string.add_car);

        removeUpdateUI(leftImage, leftTitle);
        updateCompareButtons();
    }

    private void addRightCompareItem(CompareModel model) {
        rightCloseButton.setVisibility(View.VISIBLE);
        rightCloseButton.setClickable(true);
        rightTitle.setText(model.mTitle);

        ImageUtility utility = new ImageUtility(model.mUrl);
        utility.loadImage(rightImage);

        addUpdateUI(rightImage, rightTitle);
    }

    private void removeRightCompareItem() {
        rightCloseButton.setVisibility(View.GONE);
        rightCloseButton.setClickable(false);
        rightTitle.setText(R.string.add_car);

        removeUpdateUI(rightImage, rightTitle);
        updateCompareButtons();
    }

    /**
     * Drops focus and clickability while closed; the open listener below restores them, and both
     * refresh the compare button.
     */
    private OnDrawerCloseListener closeListener = new OnDrawerCloseListener() {

        @Override
        public void onDrawerClosed() {
            setFocusable(false);
            setClickable(false);
            updateCompareButtons();
        }
    };

    private OnDrawerOpenListener openListener = new OnDrawerOpenListener() {

        @Override
        public void onDrawerOpened() {
            setFocusable(true);
            setClickable(true);
            updateCompareButtons();
        }
    };

    /**
     * Appends the model when fewer than two are stored and reports the new size; otherwise it
     * reports add_failed. It does not check whether the model is already in the list.
     */
    private boolean isModelsAdded(CompareModel model) {
        boolean state = false;
        if (ConsumerApplication.mCompareData.size() < 2) {
            ConsumerApplication.mCompareData.add(model);
            state = true;
            if (addListener != null) {
                addListener.onCompareAdded(ConsumerApplication.mCompareData.size());
            }
        } else {
            if (addListener != null) {
                addListener.onCompareRejected(mContext.getString(R.string.add_failed));
            }
        }
        return state;

    }

    /**
     * Chooses the slot for a new model: 1 when the list is empty; the opposite of the stored
     * model's slot when one is stored, so slot 2 stored gives 1; with two stored, the opposite
     * slot of an equal stored model, else -1.
     */
    private int getPositionForCompareModel(CompareModel model) {
        int position = -1;
        if (ConsumerApplication.mCompareData.isEmpty()) {
            position = 1;
        } else if (ConsumerApplication.mCompareData.size() == 1) {
            CompareModel obj = ConsumerApplication.mCompareData.get(0);
            position = getReversePosition(obj.mPosition);
        } else if (ConsumerApplication.mCompareData.size() == 2) {
            int index = ConsumerApplication.mCompareData.indexOf(model);
            if ((index >= 0)) {
                CompareModel obj = ConsumerApplication.mCompareData.get(index);
                position = getReversePosition(obj.mPosition);
            }
        }
        return position;
    }

    /**
     * 1 maps to 2; any other value, including 2, maps to 1.
     */
    private int getReversePosition(int position) {
        return position == 1 ? 2 : 1;
    }

    /**
     * First stored model in the given slot, or null when that slot is empty.
     */
    private CompareModel getCompareModel(int position) {
        CompareModel model = null;
        for (CompareModel compareModel : ConsumerApplication.mCompareData) {
            if (compareModel.mPosition == position) {
                model = compareModel;
                break;
            }
        }
        return model;
    }

    private CompareModel getCompareModel(CompareModel model) {
        CompareModel compareModel = null;
        int index = ConsumerApplication.mCompareData.indexOf(model);
        if (index >= 0) {
            compareModel = ConsumerApplication.mCompareData.get(index);
        }
        return compareModel;
    }

    /**
     * Comparing needs exactly two items.
     */
    private void updateCompareButtons() {
        if (ConsumerApplication.mCompareData.size() == 2) {
            btnCompare.setEnabled(true);
        } else {
            btnCompare.setEnabled(false);
        }
    }

    /**
     * Fills slots from the list: mPosition 1 goes left and any other value right. Slots with no
     * model are not cleared here.
     */
    private void updateViews() {
        for (CompareModel model : ConsumerApplication.mCompareData) {
            if (model.mPosition == 1) {
                addLeftCompareItem(model);
            } else {
                addRightCompareItem(model);
            }
        }
    }

    public int getSize() {
        return ConsumerApplication.mCompareData.size();
    }

    /**
     * With one item stored outside slot 2, so only the left slot filled, tapping the empty right
     * slot closes the drawer; other taps do nothing.
     */
    private OnClickListener rightImageClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (ConsumerApplication.mCompareData.size() == 1) {
                if (ConsumerApplication.mCompareData.get(0).mPosition != 2) {
                    animateClose();
                }
            }
        }
    };

    /**
     * Mirror of the right-slot handler: with only the right slot filled, tapping the empty left
     * slot closes the drawer.
     */
    private OnClickListener leftImageClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (ConsumerApplication.mCompareData.size() == 1) {
                if (ConsumerApplication.mCompareData.get(0).mPosition != 1) {
                    animateClose();
                }
            }
        }
    };

    OnClickListener onCompareClickListener = new OnClickListener() {

        public void onClick(View view) {
            // Without a network, the no-connection dialog is shown instead of the launch.
            if (!NetworkInfoUtility.isNetworkAvailable()) {
                NetworkInfoUtility.showNoConnectionDialog(mContext);
                return;
            }
            Intent intent = new Intent(mContext, CompareActivity.class);
            intent.putExtra(KEY_COMPARE_ACTION_SEARCH_RESULTS, true);
            mContext.startActivity(intent);
        };
    };

    private OnClickListener rightCloseListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The model is dropped from the list and its listing id reported before the slot is
            // cleared, so the button update in removeRightCompareItem sees the new size. An empty
            // slot is simply cleared again.
            CompareModel model = getCompareModel(2);
            if (model != null) {
                mOnRemoveListener.remove(model.mResult.listing_id);
                ConsumerApplication.mCompareData.remove(model);
            }
            removeRightCompareItem();
            validateDrawerSlideStateOnRemove();
        }
    };

    private OnClickListener leftCloseListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Same order as the right close button, for slot 1.
            CompareModel model = getCompareModel(1);
            if (model != null) {
                mOnRemoveListener.remove(model.mResult.listing_id);
                ConsumerApplication.mCompareData.remove(model);
            }
            removeLeftCompareItem();
            validateDrawerSlideStateOnRemove();
        }
    };
    private Button btnCompare;

    /**
     * Empty-slot look: the placeholder is centred without scaling and the text takes the add-car
     * colour. addUpdateUI below stretches loaded images to the slot with FIT_XY and uses black
     * text.
     */
    private void removeUpdateUI(ImageView imageView, TextView tv) {
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.drawable.compare_placeholder);
        tv.setTextColor(getResources().getColor(R.color.add_car_text_color));
    }

    private void addUpdateUI(ImageView imageView, TextView tv) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        tv.setTextColor(getResources().getColor(android.R.color.black));

    }

    /**
     * Builds a new animation on each call; it reports invisible when it starts and sets the panel
     * GONE when it ends.
     */
    private Animation getGoneAnimation() {
        Animation gone = AnimationUtils.loadAnimation(mContext, R.anim.slider_gone);
        gone.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                mOnVisible.isVisible(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.GONE);
            }
        });

        return gone;
    }

}
