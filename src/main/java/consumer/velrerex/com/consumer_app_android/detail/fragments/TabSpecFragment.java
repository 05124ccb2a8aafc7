/*
 * Stores a specification JsonObject as text in the fragment arguments, then parses it again in
 * onCreateView. addRows flattens it into translated KeyValue rows for the shared list builder. The
 * static helpers are package-visible so the equipment tab uses the same path.
 */
package consumer.velrerex.com.consumer_app_android.detail.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import consumer.icarasia.com.consumer_app_android.helper.SpecificationEquipmentTranslationHelper;
import consumer.velrerex.com.consumer_app_android.json.KeyValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The "spec" tab of a listing: every specification field with its value, names and values
 * translated, a group's fields one after another.
 */
public class TabSpecFragment extends Fragment {

    static final String KEY_JSON = "json";

    public static TabSpecFragment newInstance(JsonObject spec) {
        TabSpecFragment fragment = new TabSpecFragment();
        fragment.setArguments(jsonArguments(spec));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createKeyValueList(this, rowsOf(getArguments()));
    }

    static Bundle jsonArguments(JsonObject json) {
        Bundle bundle = new Bundle();
        // A null object stores a null string, which rowsOf later turns into no rows.
        bundle.putString(KEY_JSON, json == null ? null : json.toString());
        return bundle;
    }

    static List<KeyValue> rowsOf(Bundle arguments) {
        List<KeyValue> rows = new ArrayList<>();
        // A fresh translation helper is made for each call, and rows keep the order in which the
        // JSON entries are iterated.
        String json = arguments.getString(KEY_JSON);
        if (json != null) {
            addRows(new JsonParser().parse(json).getAsJsonObject(), rows, new SpecificationEquipmentTranslationHelper());
        }
        return rows;
    }

    static View createKeyValueList(Fragment fragment, List<KeyValue> rows) {
        return TabDetailsFragment.createList(fragment, rows);
    }

    /**
     * Flattens recursively. A nested object adds no row of its own, and only its fields become
     * rows, so group names disappear. An array becomes one row whose translated items are joined
     * with a comma and a space. For example, "colors": ["red","blue"] becomes (translated
     * "colors", translated "red" + ", " + translated "blue"). JSON nulls are skipped.
     */
    private static void addRows(JsonObject object, List<KeyValue> rows, SpecificationEquipmentTranslationHelper helper) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonObject()) {
                addRows(value.getAsJsonObject(), rows, helper);
            } else if (value.isJsonArray()) {
                StringBuilder joined = new StringBuilder();
                for (JsonElement item : value.getAsJsonArray()) {
                    if (joined.length() > 0) {
                        joined.append(", ");
                    }
                    // Non-primitive array items have no plain string form, so their JSON text is
                    // translated instead.
                    joined.append(helper.getTranslatedValue(item.isJsonPrimitive() ? item.getAsString() : item.toString()));
                }
                rows.add(new KeyValue(helper.getTranslatedText(entry.getKey()), joined.toString()));
            } else if (!value.isJsonNull()) {
                // For primitives, getAsString gives numbers and booleans as text, such as 2015
                // becoming "2015".
                rows.add(new KeyValue(helper.getTranslatedText(entry.getKey()), helper.getTranslatedValue(value.getAsString())));
            }
        }
    }
}
