package consumer.velrerex.com.consumer_app_android.country;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;

/**
 * Picks the country implementation from the app_country string resource, so the build's resources
 * decide which market the app runs as.
 */
public class CountryFactory
{
    public static ICountry createCountry()
    {
        String countryName = ConsumerApplication.app.getString(R.string.app_country);

        if ("Carlist".equals(countryName))
        {
            return Carlist.getInstance(ConsumerApplication.app);
        }
        else if ("Mobil".equals(countryName))
        {
            return Mobil.getInstance(ConsumerApplication.app);
        }
        else
        {
            // Any value other than "Carlist" or "Mobil", including an empty string, falls back to
            // the default market, which has no class of its own in this tree: Carlist's rules serve it.
            return Carlist.getInstance(ConsumerApplication.app);
        }
    }
}
