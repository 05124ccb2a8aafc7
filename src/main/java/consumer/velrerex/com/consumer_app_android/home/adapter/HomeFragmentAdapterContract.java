/*
 * Methodless View and UserActions types; DataViewViewHolder implements View.
 */
package consumer.velrerex.com.consumer_app_android.home.adapter;

/**
 * Contract interface for HomeFragmentAdapter
 */
public interface HomeFragmentAdapterContract {

    interface View {
    }

    interface UserActions {
    }
}
