/*
 * Hosts the calculator screen. On first creation it reads the price and listing id passed as
 * intent string extras, builds a calculator fragment from them and adds it into the container
 * layout.
 */
package consumer.velrerex.com.consumer_app_android.calculator;

import android.os.Bundle;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;

public class CalculatorActivity extends VelreRexActivity
{
    public static final String PRICE_EXTRA = "price_extra";
    public static final String LISTING_ID_EXTRA = "listing_id_extra";
    private CalculatorFragment fragment;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_calculator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Only on first creation: after recreation the fragment manager restores the fragment it
        // already holds, and adding another would stack a second copy.
        if (savedInstanceState == null)
        {
            String price = getIntent().getStringExtra(PRICE_EXTRA);
            String listingId = getIntent().getStringExtra(LISTING_ID_EXTRA);
            fragment = new CalculatorFragment(price, listingId);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container_framelayout, fragment)
                    .commit();
        }
    }

    @Override
    public void onInternetConnected()
    {

    }

    @Override
    public void onInternetDisconnected()
    {

    }
}
