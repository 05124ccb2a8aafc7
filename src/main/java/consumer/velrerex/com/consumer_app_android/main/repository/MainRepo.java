/*
 * Index-based lookup of each page's fragment, title, icon resource id and class name, plus the
 * page count.
 */
package consumer.velrerex.com.consumer_app_android.main.repository;

import android.support.v4.app.Fragment;

public interface MainRepo {
    public Fragment getFragmentFromIndex(int i);

    public String getTitle(int i);

    public int getIconId(int i);

    public int getCount();

    public String getSelectedFragmentName(int position);
}
