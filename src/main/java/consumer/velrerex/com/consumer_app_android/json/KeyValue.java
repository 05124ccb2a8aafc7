/*
 * Serializable pair of one key string and one value string, both set by the constructor.
 */
package consumer.velrerex.com.consumer_app_android.json;

import java.io.Serializable;

public class KeyValue implements Serializable {

    public String mKey;
    public String mValue;

    public KeyValue(String key, String value) {
        mKey = key;
        mValue = value;
    }


}
