/*
 * Holds the main screen's four pages as three parallel arrays (fragments, titles and icon
 * drawables) and answers each lookup by indexing into them. Entry i of every array must describe
 * the same page, so reordering one array means reordering all three. Every value is built once,
 * when the object is constructed, and the same fragment instance is returned each time an index is
 * asked for again.
 */
package consumer.velrerex.com.consumer_app_android.main.repository;

import android.support.v4.app.Fragment;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.calculator.CalculatorFragment;
import consumer.velrerex.com.consumer_app_android.favourites.FavouriteFragment;
import consumer.velrerex.com.consumer_app_android.home.view.NewHomeFragment;
import consumer.velrerex.com.consumer_app_android.profile.ProfileFragment;

public class MainRepoImpl implements MainRepo {

    private Fragment[] fragments = new Fragment[]{NewHomeFragment.newInstance(),
            FavouriteFragment.newInstance(),
            CalculatorFragment.newInstance(),
            ProfileFragment.newInstance()};

    /**
     * These titles are read through ConsumerApplication.app while the object is being built, so
     * that application field must already be set before this class is created.
     */
    private String[] titles = new String[]{ConsumerApplication.app.getString(R.string.main_activity_tab_home),
            ConsumerApplication.app.getString(R.string.main_activity_tab_favourites),
            ConsumerApplication.app.getString(R.string.main_activity_tab_calculator),
            ConsumerApplication.app.getString(R.string.main_activity_tab_profile)};

    private int[] icons = new int[]{R.drawable.selector_home_tab,
            R.drawable.selector_favourite_tab,
            R.drawable.selector_calculator_tab,
            R.drawable.selector_profile_tab};

    public MainRepoImpl() {
    }

    @Override
    public Fragment getFragmentFromIndex(int i) {
        return fragments[i];
    }

    @Override
    public String getTitle(int i) {
        return titles[i];
    }

    @Override
    public int getIconId(int i) {
        return icons[i];
    }

    @Override
    public int getCount() {
        // The count comes from the fragments array alone, so titles and icons need at least as
        // many entries. Any index outside 0 to 3 throws ArrayIndexOutOfBoundsException in every
        // getter.
        return fragments.length;
    }

    @Override
    public String getSelectedFragmentName(int position) {
        // The result is the fragment's simple class name. For example, position 2 gives
        // "CalculatorFragment".
        return fragments[position].getClass().getSimpleName();
    }
}
