/*
 * Supplies a ViewPager's pages from a MainRepo. Each pager request for a page, for the page count
 * or for a page's name is passed straight to the repository with the same position, so the adapter
 * holds no state of its own besides that repository.
 */
package consumer.velrerex.com.consumer_app_android.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import consumer.velrerex.com.consumer_app_android.main.repository.MainRepo;

public class MainFragmentStatePagerAdapter extends FragmentStatePagerAdapter {

    private MainRepo repo;

    public MainFragmentStatePagerAdapter(FragmentManager fm, MainRepo repo) {
        super(fm);
        this.repo = repo;
    }

    @Override
    public Fragment getItem(int position) {
        return repo.getFragmentFromIndex(position);
    }

    @Override
    public int getCount() {
        return repo.getCount();
    }

    public String getSelectedFragmentName(int position) {
        return repo.getSelectedFragmentName(position);
    }
}
