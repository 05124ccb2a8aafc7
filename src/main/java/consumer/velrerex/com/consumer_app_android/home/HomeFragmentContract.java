/*
 * Splits the home screen into a View side and a UserActions side. The View side handles
 * pull-to-refresh, paired register and unregister calls for three broadcast receivers, and showing
 * the list. The UserActions side supplies view holders, view types and the item count, and handles
 * setup and teardown around the fragment's view.
 */
package consumer.velrerex.com.consumer_app_android.home;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Contract interface for HomeFragment
 */
public interface HomeFragmentContract {

    interface View {
        void setPullToRefresh();

        void registerBroadcastReceiver();

        void unRegisterBroadcastReceiver();

        void registerInternetConnectedBroadcastReceiver();

        void unRegisterInternetConnectedBroadcastReceiver();

        void registerInternetDisconnectedBroadcastReceiver();

        void unRegisterInternetDisconnectedBroadcastReceiver();

        void showRecyclerView();
    }

    interface UserActions {

        RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);

        int getViewType(int position);

        int getCount();

        void initialize();

        void onDestroyViewCalled();
    }
}
