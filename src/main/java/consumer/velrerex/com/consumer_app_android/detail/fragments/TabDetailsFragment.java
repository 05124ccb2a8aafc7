/*
 * Shows a listing's key/value rows as a vertical list. newInstance stores the rows in the
 * arguments as a Serializable ArrayList, and onCreateView reads them back. The view comes from
 * TabSpecFragment.createKeyValueList, which calls back into createList here. The three tab
 * fragments therefore share one way of building the list.
 */
package consumer.velrerex.com.consumer_app_android.detail.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.adapter.KeyValueAdapter;
import consumer.velrerex.com.consumer_app_android.json.KeyValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The "details" tab of a listing: its key/value rows (make, model, year ...) in a list.
 */
public class TabDetailsFragment extends Fragment {

    private static final String KEY_DETAILS = "details";

    public static TabDetailsFragment newInstance(ArrayList<KeyValue> details) {
        TabDetailsFragment fragment = new TabDetailsFragment();
        Bundle bundle = new Bundle();
        // ArrayList is Serializable, so the rows survive in the arguments only if KeyValue is
        // serializable too.
        bundle.putSerializable(KEY_DETAILS, details);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        List<KeyValue> details = (List<KeyValue>) getArguments().getSerializable(KEY_DETAILS);
        // Missing details give an empty list instead of a null adapter source.
        return TabSpecFragment.createKeyValueList(this, details == null ? new ArrayList<KeyValue>() : details);
    }

    /**
     * Builds the RecyclerView in code with no layout file. The host activity must be a
     * VelreRexActivity, because KeyValueAdapter is given that cast.
     */
    static RecyclerView createList(Fragment fragment, List<KeyValue> rows) {
        RecyclerView recyclerView = new RecyclerView(fragment.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        recyclerView.setAdapter(new KeyValueAdapter((VelreRexActivity) fragment.getActivity(), rows));
        return recyclerView;
    }
}
