/*
 * Backs a three-page view pager with the details, specification and equipment tabs, in that order.
 * The constructor builds each page fragment once from the data it is given, and getItem hands back
 * the stored instance for a position.
 */
package consumer.velrerex.com.consumer_app_android.detail.fragments.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.google.gson.JsonObject;

import consumer.velrerex.com.consumer_app_android.detail.fragments.TabDetailsFragment;
import consumer.velrerex.com.consumer_app_android.detail.fragments.TabEquipmentsFragment;
import consumer.velrerex.com.consumer_app_android.detail.fragments.TabSpecFragment;
import consumer.velrerex.com.consumer_app_android.json.KeyValue;

import java.util.ArrayList;
import java.util.List;

public class SearchResultDetailPagerAdapter extends FragmentStatePagerAdapter {


    /**
     * The list order is the tab order: position 0 is details, 1 is spec and 2 is equipment.
     */
    private List<Fragment> mFragments=new ArrayList<>();

    public SearchResultDetailPagerAdapter(FragmentManager fm, ArrayList<KeyValue> details, JsonObject spec, JsonObject equipment) {

        super(fm);

        mFragments.add(TabDetailsFragment.newInstance(details));
        mFragments.add(TabSpecFragment.newInstance(spec));
        mFragments.add(TabEquipmentsFragment.newInstance(equipment));
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside 0 to 2 throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }


    @Override
    public int getCount() {
        return mFragments.size();
    }


}
