/*
 * Bundles a search Result with a title, a URL and a position that is LEFT_POSITION or
 * RIGHT_POSITION.
 */
package consumer.velrerex.com.consumer_app_android.data;

import consumer.velrerex.com.consumer_app_android.json.Result;

public class CompareModel {
    public static final int LEFT_POSITION = 1;
    public static final int RIGHT_POSITION = 2;
    public int mPosition;
    public Result mResult;
    public String mTitle;
    public String mUrl;
}
