/*
 * Sets a toolbar up as an activity's support action bar with a back-arrow home button, and shows
 * the title in a TextSwitcher inside that toolbar so that title changes slide in from the left.
 * The constructor works in a fixed order: it sets up the action bar, finds the switcher, gives it
 * a view factory and then sets its animations. setTitle depends on that factory already being in
 * place.
 */
package consumer.velrerex.com.consumer_app_android.utility;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.common.base.Preconditions;

import consumer.velrerex.com.consumer_app_android.R;

public class FeatureFragmentToolbarUtility {

    private Toolbar toolbar;
    private TextSwitcher mSwitcher ;
    private AppCompatActivity activity;



    public FeatureFragmentToolbarUtility(AppCompatActivity activity, Toolbar toolbar) {
        this.activity = Preconditions.checkNotNull(activity);
        this.toolbar = Preconditions.checkNotNull(toolbar);
        setupToolbar();
        // Throws ClassCastException if the view with this id is not a TextSwitcher. If the toolbar
        // has no such view, the next line throws a NullPointerException.
        mSwitcher = (TextSwitcher) this.toolbar.findViewById(R.id.textSwitcher);

        // The switcher calls this factory to build its two child TextViews, and setText swaps
        // between them, so the factory must be set before any title is shown.
        mSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

            @Override
            public View makeView() {
                TextView myText = new TextView(FeatureFragmentToolbarUtility.this.activity);
                myText.setGravity(Gravity.START);
                myText.setSingleLine(true);
                myText.setGravity(Gravity.CENTER_VERTICAL);
                myText.setEllipsize(TextUtils.TruncateAt.END);
                myText.setTextAppearance(FeatureFragmentToolbarUtility.this.activity, R.style.TitleTextApperance);
                return myText;
            }
        });


        mSwitcher.setInAnimation(this.activity, android.R.anim.slide_in_left);
        mSwitcher.setOutAnimation(this.activity, android.R.anim.slide_out_right);

    }


    public Toolbar getToolbar(){
        return toolbar;
    }

    public void setupToolbar() {
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
        activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ico_navbar_back_default);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * The old title slides out to the right and the new one slides in from the left, using the
     * animations set in the constructor.
     */
    public void setTitle(String aTitle){
        mSwitcher.setText(aTitle);
    }
}
