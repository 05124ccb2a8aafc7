/*
 * Shows a four-page swipeable image tour on a first launch and otherwise forwards straight to the
 * main screen or the login screen. onCreate reads the first-run preference through manageAppFlow.
 * Only if the activity is still alive does init update that preference, inflate the layout and
 * build the two dot-bar color animators, after which initViewPager wires up the adapter and the
 * page listener. The page listener shares the isSwipeComingFromLastPosition flag, so arriving on
 * the last page tints the dot bar and reveals the get-started button, and leaving that page
 * reverses both. The button opens the login screen and finishes this activity.
 */
package consumer.velrerex.com.consumer_app_android.onboarding;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.common.base.Preconditions;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.analytics.AnalyticsUtility;
import consumer.velrerex.com.consumer_app_android.data.AuthResponseJson;
import consumer.velrerex.com.consumer_app_android.loginsignup.SplashLoginSignUpActivity;
import consumer.velrerex.com.consumer_app_android.main.MainActivity;
import consumer.velrerex.com.consumer_app_android.utility.VelreRexPreferenceUtility;

public class OnBoardingActivity extends Activity {

    private LinearLayout mDotContainerLinearLayout, mGetStartedContainerLinearLayout;
    /**
     * Holds one dot per page, so its size of 4 must match the adapter's image count; setDots
     * indexes it directly by page position.
     */
    private ImageView[] mCircleImageViews = new ImageView[4];
    private ViewPager mViewPager;
    private OnBoardingPagerAdapter onBoardingPagerAdapter;
    private Button mGetStartedButton;
    private ValueAnimator mOrangeAnimator, mPrimaryAnimator;
    /**
     * Set when the last page is selected and cleared on the next selection of any other page. The
     * reverse animation and button hiding therefore run once per departure from the last page, not
     * on every page change.
     */
    private boolean isSwipeComingFromLastPosition = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any layout is set. On a launch that is not the first, it starts either the
        // main screen or the login screen and finishes this activity, which then builds nothing.
        manageAppFlow();
        if (isFinishing()) return;

        AnalyticsUtility.sendScreenName(getString(R.string.ga_screen_name_on_boarding));

        init();
        initViewPager();
    }

    private void init() {
        // Runs after manageAppFlow has already read the first-run value, so the check in this
        // onCreate sees the value as it was before this call.
        VelreRexPreferenceUtility.setIsAppRunningFirstTime();
        setContentView(R.layout.activity_on_boarding);
        mGetStartedButton = (Button) findViewById(R.id.onBoardingAdapter_getstarted_button);
        mGetStartedButton.setOnClickListener(mGetStartedClickListener);
        mGetStartedContainerLinearLayout = (LinearLayout) findViewById(R.id.onBoardingAdapter_container_getstarted_linearlayout);

        mDotContainerLinearLayout = (LinearLayout) findViewById(R.id.onBoardingCircleContainerLinearLayout);
        mCircleImageViews[0] = (ImageView) findViewById(R.id.onBoarding1CircleImageView);
        mCircleImageViews[1] = (ImageView) findViewById(R.id.onBoarding2CircleImageView);
        mCircleImageViews[2] = (ImageView) findViewById(R.id.onBoarding3CircleImageView);
        mCircleImageViews[3] = (ImageView) findViewById(R.id.onBoarding4CircleImageView);
        // Both animators target mDotContainerLinearLayout, so they must be created after that view
        // is looked up above.
        mOrangeAnimator = orangeColorAnimator();
        mPrimaryAnimator = primaryColorAnimator();
    }

    private void initViewPager(){
        mViewPager = (ViewPager) findViewById(R.id.onBoardingViewPager);
        // With four pages, a limit of 4 on each side keeps every page attached once it has been
        // created, instead of destroying and re-inflating pages as the user swipes.
        mViewPager.setOffscreenPageLimit(4);
        onBoardingPagerAdapter = new OnBoardingPagerAdapter();
        mViewPager.setAdapter(onBoardingPagerAdapter);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    public void hideButton(){
        mGetStartedContainerLinearLayout.setVisibility(View.GONE);
    }

    private void showButton(){
        mGetStartedContainerLinearLayout.setVisibility(View.VISIBLE);

        // ObjectAnimator resolves "backgroundColor" to setBackgroundColor by name. ArgbEvaluator
        // blends each color channel separately, whereas plain int interpolation of two packed
        // colors would produce unrelated in-between colors.
        ValueAnimator colorAnim = ObjectAnimator.ofInt(mGetStartedContainerLinearLayout, "backgroundColor",
                getResources().getColor(R.color.primary),
                getResources().getColor(R.color.on_boarding_bottom_color));
        colorAnim.setDuration(1000);
        colorAnim.setEvaluator(new ArgbEvaluator());
        colorAnim.start();

        mGetStartedButton.startAnimation(AnimationUtils.loadAnimation(this, R.anim.get_started_button_animation));
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) {
            setDots(position);

            // Index 3 is the last of the four pages.
            if(position == 3){
                mOrangeAnimator.start();
                showButton();
                isSwipeComingFromLastPosition = true;
            }
            else {
                if(isSwipeComingFromLastPosition) {
                    mPrimaryAnimator.start();
                    hideButton();
                    isSwipeComingFromLastPosition = false;
                }
            }

            // If the user leaves the last page during the 1000 ms orange run, it is cancelled so
            // it stops writing the same background the primary animator is now animating.
            if(position != 3 && mOrangeAnimator.isRunning())
                mOrangeAnimator.cancel();
        }

        @Override
        public void onPageScrollStateChanged(int state) {}
    };

    /**
     * Example: for position 2, dot 2 gets the solid drawable and dots 0, 1 and 3 get the outline.
     * A position outside 0 to 3 leaves every dot outlined.
     */
    private void setDots(int position) {
        for (int i = 0; i < mCircleImageViews.length; i++) {
            if (i == position)
                mCircleImageViews[i].setImageResource(R.drawable.white_circle_solid_on_boarding);
            else
                mCircleImageViews[i].setImageResource(R.drawable.white_circle_outline_on_boarding);
        }
    }

    private Button.OnClickListener mGetStartedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Finishing here removes the tour from the back stack, so pressing Back on the login
            // screen does not return to it.
            Intent intent = new Intent(OnBoardingActivity.this, SplashLoginSignUpActivity.class);
            startActivity(intent);
            finish();
        }
    };

    private ValueAnimator orangeColorAnimator(){
        ValueAnimator colorAnim = ObjectAnimator.ofInt(mDotContainerLinearLayout, "backgroundColor",
                getResources().getColor(R.color.primary),
                getResources().getColor(R.color.on_boarding_bottom_color));
        colorAnim.setDuration(1000);
        colorAnim.setEvaluator(new ArgbEvaluator());
        return colorAnim;
    }

    private ValueAnimator primaryColorAnimator(){
        ValueAnimator colorAnim = ObjectAnimator.ofInt(mDotContainerLinearLayout, "backgroundColor",
                getResources().getColor(R.color.on_boarding_bottom_color),
                getResources().getColor(R.color.primary));
        colorAnim.setDuration(1000);
        colorAnim.setEvaluator(new ArgbEvaluator());
        return colorAnim;
    }

    protected int getNumberOfScreens(){
        // checkNotNull throws NullPointerException if this is called before initViewPager,
        // including on a launch that finished early in onCreate.
        return Preconditions.checkNotNull(onBoardingPagerAdapter).getCount();
    }

    private class OnBoardingPagerAdapter extends PagerAdapter {

        /**
         * Array order is page order and its length is the page count, so it must stay in step with
         * the dot array and the checks against position 3.
         */
        private int[] mOnBoardingImagesForOldView = {R.drawable.onboarding_screen_1,
                R.drawable.onboarding_screen_2,
                R.drawable.onboarding_screen_3,
                R.drawable.onboarding_screen_4};
        /**
         * These fields only ever refer to the most recently instantiated page, since each
         * instantiateItem call overwrites them.
         */
        private View mParentView;
        private ImageView mImageView;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflating with attachToRoot false and then adding the view explicitly lets the same
            // view be both added and returned as the page key.
            mParentView = LayoutInflater.from(container.getContext()).inflate(R.layout.on_boarding_layout, container, false);
            mImageView = (ImageView) mParentView.findViewById(R.id.onBoardingAdapter_imageview);

            mImageView.setImageResource(mOnBoardingImagesForOldView[position]);

            container.addView(mParentView);
            return mParentView;
        }

        @Override
        public int getCount() {
            return mOnBoardingImagesForOldView.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the page view itself, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    private boolean isAppRunningFirstTimeThenRunOnBoarding(){
        return VelreRexPreferenceUtility.IsAppRunningFirstTime();
    }

    private void manageAppFlow(){
        if(!isAppRunningFirstTimeThenRunOnBoarding()) {

            Intent intent;

            if(isUser())
                intent = new Intent(this, MainActivity.class);
            else
                intent = new Intent(this, SplashLoginSignUpActivity.class);

            startActivity(intent);
            finish();
        }
    }

    private boolean isUser() {
        // Any value other than NO_USER counts as a user and leads to MainActivity; only NO_USER
        // sends the launch to the login screen.
        return  (AuthResponseJson.isCurrentUserAnonymous() != AuthResponseJson.NO_USER);
    }
}
