package consumer.velrerex.com.consumer_app_android.home.adapter.raw;

/**
 * Presenter class for HomeFragmentAdapter
 */
public class HomeFragmentAdapterPresenter implements HomeFragmentAdapterContract.UserActions {

    /**
     * Has no state; it exists so that views can depend on UserActions.
     */
    public HomeFragmentAdapterPresenter() {
        //Empty Constructor
    }
}
