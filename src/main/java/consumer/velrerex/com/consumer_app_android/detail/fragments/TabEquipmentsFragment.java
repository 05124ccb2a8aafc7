/*
 * Shows equipment fields for a listing, reusing TabSpecFragment's helpers. The JsonObject is
 * stored as a string in the arguments and flattened into translated key/value rows when the view
 * is created.
 */
package consumer.velrerex.com.consumer_app_android.detail.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

/**
 * The "equipment" tab of a listing: every equipment field with its value, translated like the
 * spec tab.
 */
public class TabEquipmentsFragment extends Fragment {

    public static TabEquipmentsFragment newInstance(JsonObject equipment) {
        TabEquipmentsFragment fragment = new TabEquipmentsFragment();
        // The JSON travels as text because a Bundle cannot hold a JsonObject.
        fragment.setArguments(TabSpecFragment.jsonArguments(equipment));
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no JSON in the arguments, this shows an empty list.
        return TabSpecFragment.createKeyValueList(this, TabSpecFragment.rowsOf(getArguments()));
    }
}
