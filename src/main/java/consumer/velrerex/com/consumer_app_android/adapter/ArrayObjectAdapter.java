package consumer.velrerex.com.consumer_app_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;

/**
 * RecyclerView adapter over an ArrayList. Every mutator calls notifyDataSetChanged while
 * mNotifyOnChange is true; it raises no finer-grained change events.
 */
public abstract  class  ArrayObjectAdapter<T,VH extends RecyclerView.ViewHolder>
		extends RecyclerView.Adapter<VH> {

    /**
     * Contains the list of objects that represent the data of this
     * ArrayObjectAdapter. The content of this list is referred to as
     * "the array" in the documentation.
     */
    protected volatile ArrayList<T> mObjects;

    /**
     * The resource indicating what views to inflate to display the content of this
     * array adapter.
     */
    private int mResource;

    /**
     * Indicates whether or not {@link #notifyDataSetChanged()} must be called whenever
     * {@link #mObjects} is modified.
     */
    private boolean mNotifyOnChange = true;

    private Context mContext;

    protected LayoutInflater mInflater;

    /**
     * Constructor
     *
     */
    protected ArrayObjectAdapter(Context context, int resource) {
        init(context, resource, new ArrayList<T>());
    }

    public static interface OnElementClickListener {
        public void OnElementClick(View view, int position);
    }

    private View.OnClickListener onViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(onElementClickListener !=null) {
                // The tag is the adapter position stored at bind time, so the click reports the
                // position of the last bind.
                int itemposition = (Integer) v.getTag();
                onElementClickListener.OnElementClick(v, itemposition);
            }
        }
    };

    private OnElementClickListener onElementClickListener;

    protected ArrayObjectAdapter(Context context,int resource, OnElementClickListener onElementClickListener) {
        this.onElementClickListener = onElementClickListener;
        init(context, resource, new ArrayList<T>());

    }

    protected ArrayObjectAdapter(Context context, OnElementClickListener onElementClickListener) {
        this.onElementClickListener = onElementClickListener;
        init(context, 0, new ArrayList<T>());

    }

    public void add(T object) {
        mObjects.add(object);
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    public void addAll(Collection<? extends T> collection) {
        mObjects.addAll(collection);
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    public void addAll(T ... items) {
        for(T item:items)
        mObjects.add(item);

        if (mNotifyOnChange) notifyDataSetChanged();
    }

    public void insert(T object,int index) {
        mObjects.add(index,object);
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    public void update(T object,int index) {
        mObjects.set(index,object);
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    public void remove(T object) {
        mObjects.remove(object);
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    public void remove(int position) {
        mObjects.remove(position);
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    public void clear() {
        mObjects.clear();
        if (mNotifyOnChange) notifyDataSetChanged();
    }

    public void sort(Comparator<? super T> comparator) {

        Collections.sort(mObjects, comparator);
        if (mNotifyOnChange)
            notifyDataSetChanged();
    }

    /**
     * Control whether methods that change the list ({@link #add},
     * {@link #insert}, {@link #remove}, {@link #clear()}, {@link #addAll(Collection)})
     * automatically call {@link #notifyDataSetChanged}.  If set to false, caller
     * must manually call notifyDataSetChanged() to have the changes
     * reflected in the attached view.
     *
     * The default is true, nodifyDataSetChanged will be called.
     *
     * @param notifyOnChange if notifyDataSetChanged should be called at add, insert, delete, clear
     */
    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    private void init(Context context, int resource, ArrayList<T> objects) {
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mResource = resource;
        mObjects = objects;
    }

    /**
     * Returns the context associated with this array adapter. The context is used
     * to create views from the resource passed to the constructor.
     *
     * @return The Context associated with this adapter.
     */
    public Context getContext() {
        return mContext;
    }

    public T getItem(int position) {
        // Out-of-range positions or a null list give null rather than an exception.
        return ((mObjects == null) || (position < 0) || (position >= mObjects.size())?null:mObjects.get(position));
    }

    @Override
    public int getItemCount() {
        // Goes through getItems() so a subclass that overrides it also controls the count.
        return getItems().size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = getContext();
        View currentView = newView(context,parent);
        VH holder = getViewHolder(currentView);
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final Context context = getContext();
        Log.d("position", "" + position);
        // Tag and click listener are reset on every bind because recycled views carry the tag of
        // their previous position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onViewClickListener);
        bindView(holder,context,getItem(position),position);
    }

    /**
     * A resource id of 0, as set by the constructor without a resource, means subclasses must
     * override this, otherwise creation throws.
     */
    protected View newView(Context context, ViewGroup parent){
        if(mResource==0) {
            throw new RuntimeException("newView method must be redifined if no resourceId is used.");
        }
        return mInflater.inflate(mResource, parent, false);
    }

    protected void bindView(RecyclerView.ViewHolder holder, Context context,T t, int position){

    }

    protected abstract VH getViewHolder(View currentView);

    public ArrayList<T> getItems (){
        return mObjects;
    }

    /**
     * Keeps list order, not the order of selectedPositions; positions out of range are ignored.
     * The contains check makes this O(n·m).
     */
    public ArrayList<T> getItems (ArrayList<Integer> selectedPositions){
        ArrayList<T> list = new ArrayList<>();
        for (int i=0; i< mObjects.size() ;i++) {
            if (selectedPositions.contains(i)) {
                list.add(mObjects.get(i));
            }
        }
        return list;
    }

    /**
     * The list is adopted by reference, so later changes the caller makes to it show in the
     * adapter without a notification.
     */
    public void setItems(ArrayList<T> items) {
        mObjects = items;
        if (mNotifyOnChange)
            notifyDataSetChanged();
    }
}
