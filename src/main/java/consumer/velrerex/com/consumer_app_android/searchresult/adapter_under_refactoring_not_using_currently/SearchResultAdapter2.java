/*
 * Binds a list of Result records into rows inflated from row_new_view_search_result, with one
 * SearchResultViewHolder per row. Each bind creates a fresh SearchResultAdapterPresenter for the
 * item at that position and stores it in presenters, keyed by its holder. The presenter then
 * pushes that record's data into the holder. Recycling a holder removes its presenter from the
 * map.
 */
package consumer.velrerex.com.consumer_app_android.searchresult.adapter_under_refactoring_not_using_currently;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.json.Result;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchResultAdapter2 extends RecyclerView.Adapter<SearchResultViewHolder> {
    private List<Result> mData;
    private Map<Object, SearchResultAdapterPresenter> presenters = new HashMap<>();

    public SearchResultAdapter2(List<Result> mData){
        this.mData = mData;
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_new_view_search_result, parent, false);
        return new SearchResultViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        SearchResultAdapterPresenter searchResultAdapterPresenter = new SearchResultAdapterPresenter(mData.get(position), holder);
        // Because the key is the holder, rebinding a reused holder replaces its earlier presenter
        // rather than adding a second entry.
        presenters.put(holder, searchResultAdapterPresenter);

        searchResultAdapterPresenter.populateData();
    }

    @Override
    public void onViewRecycled(SearchResultViewHolder holder) {
        super.onViewRecycled(holder);
        presenters.remove(holder);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
