/*
 * Translates specification and equipment keys and values through two maps that the current country
 * object fills in the constructor, falling back to the input text when no entry exists.
 */
package consumer.icarasia.com.consumer_app_android.helper;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

public class SpecificationEquipmentTranslationHelper {
    /**
     * With case-insensitive ordering, "ABS" and "abs" share one entry; a later put replaces the
     * value but keeps the first key's spelling.
     */
    Map<String, String> tranlatedKeys = new TreeMap<String, String>(CaseInsensitiveComparator.INSTANCE);
    Map<String, String> tranlatedValues = new TreeMap<String, String>(CaseInsensitiveComparator.INSTANCE);

    public SpecificationEquipmentTranslationHelper() {
        ConsumerApplication.mCountry.initSpecificationEquipmentTranslationHelper(tranlatedKeys, tranlatedValues);
    }

    public String getTranslatedText(String key) {
        // Looks the key up twice; a key mapped to null is treated as missing and the input is
        // returned.
        return tranlatedKeys.get(key) != null ? tranlatedKeys.get(key) : key;
    }

    public String getTranslatedValue(String value) {
        return tranlatedValues.get(value) != null ? tranlatedValues.get(value) : value;
    }

    /**
     * Comparator implementation that produces a case insensitive order.
     */
    static class CaseInsensitiveComparator implements Comparator<String> {
        /**
         * A static instance of CaseInsensitiveComparator.
         */
        public static final CaseInsensitiveComparator INSTANCE = new CaseInsensitiveComparator();

        /**
         * compareToIgnoreCase returns 0 for strings that differ only in case, which makes TreeMap
         * treat them as one key.
         */
        @Override
        public int compare(String s1, String s2) {
            return s1.compareToIgnoreCase(s2);
        }
    }
}
