/*
 * Shows a list of KeyValue pairs as two-text rows in a RecyclerView. Each holder looks up its key
 * and value TextViews once when it is created. Binding then only copies mKey and mValue from the
 * item at that position, and the row count is the size of the list.
 */
package consumer.velrerex.com.consumer_app_android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.activity.VelreRexActivity;
import consumer.velrerex.com.consumer_app_android.json.KeyValue;

import java.util.List;

public class KeyValueAdapter extends RecyclerView.Adapter<KeyValueAdapter.KeyValueViewHolder> {
    /**
     * This is the caller's own list, not a copy. Later changes to it appear only after the caller
     * notifies the adapter.
     */
    private List<KeyValue> mData;

    public KeyValueAdapter(VelreRexActivity velreRexActivity, List<KeyValue> data) {
        mVelreRexActivity = velreRexActivity;
        mData = data;
    }

    public static class KeyValueViewHolder extends RecyclerView.ViewHolder {
        public final TextView mKeyTextView;
        public final TextView mValueTextView;

        public KeyValueViewHolder(View itemView) {
            super(itemView);
            mKeyTextView = (TextView)itemView.findViewById(R.id.rowKeyValueKeyTextView);
            mValueTextView = (TextView)itemView.findViewById(R.id.rowKeyValueValueTextView);
        }
    }


    @Override
    public KeyValueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_key_value_layout, parent, false);
        return new KeyValueViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KeyValueViewHolder holder, int position) {
        // The position must lie within mData, otherwise get throws IndexOutOfBoundsException.
        KeyValue keyValue = mData.get(position);
        holder.mKeyTextView.setText(keyValue.mKey);
        holder.mValueTextView.setText(keyValue.mValue);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private static VelreRexActivity mVelreRexActivity;
}
