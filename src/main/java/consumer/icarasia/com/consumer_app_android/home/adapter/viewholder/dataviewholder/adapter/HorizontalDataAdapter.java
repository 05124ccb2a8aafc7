/*
 * Feeds one horizontal row of car cards in a RecyclerView from a single row data model, showing at
 * most ten cards. Each bind creates a fresh presenter for the holder, stores it in the holder and
 * in a map keyed by holder, and has it fill the card. On recycle, the stored presenter puts the
 * card back into its loading state and the map entry is removed.
 */
package consumer.icarasia.com.consumer_app_android.home.adapter.viewholder.dataviewholder.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import consumer.icarasia.com.consumer_app_android.home.adapter.viewholder.dataviewholder.viewholder.HorizontalDataViewHolder;
import consumer.icarasia.com.consumer_app_android.home.adapter.viewholder.dataviewholder.viewholder.HorizontalDataViewPresenter;
import consumer.velrerex.com.consumer_app_android.home.repository.cartypes.CarType;

import java.util.Map;
import java.util.WeakHashMap;

public class HorizontalDataAdapter extends RecyclerView.Adapter<HorizontalDataViewHolder> {

    private final CarType.HomeRowDataModel dataModel;
    private int layout;
    /**
     * Weak keys mean an entry goes away once its holder is no longer referenced elsewhere.
     */
    private Map<Object, HorizontalDataViewPresenter> presenters = new WeakHashMap<>();

    public HorizontalDataAdapter(final CarType.HomeRowDataModel dataModel, int layout) {
        this.dataModel = dataModel;
        this.layout = layout;
    }

    @Override
    public HorizontalDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HorizontalDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final HorizontalDataViewHolder holder, int position) {
        // Binding a recycled holder to a new position replaces its presenter in both the holder
        // and the map, so only the newest presenter answers clicks.
        HorizontalDataViewPresenter presenter = new HorizontalDataViewPresenter(holder, dataModel, position);
        holder.setPresenter(presenter);
        presenters.put(holder, presenter);
        presenter.populateData();
    }

    @Override
    public void onViewRecycled(HorizontalDataViewHolder holder) {
        presenters.get(holder).viewRecycled();
        presenters.remove(holder);
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // Show at most 10 cars in a row
        return dataModel.results.size() >= 10 ? 10 : dataModel.results.size();
    }

    public int getNumberOfCars(){
        return dataModel.numberOfCars;
    }
}
