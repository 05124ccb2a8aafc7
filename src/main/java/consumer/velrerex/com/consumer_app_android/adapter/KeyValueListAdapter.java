/*
 * Shows KeyValue pairs in a ListView through an ArrayAdapter built on row_key_value_layout.
 * getView inflates a new row on every call and ignores convertView. It then fills the key and
 * value text from the item at that position.
 */
package consumer.velrerex.com.consumer_app_android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.json.KeyValue;

import java.util.List;

public class KeyValueListAdapter extends ArrayAdapter<KeyValue> {
    public KeyValueListAdapter(Context context, List<KeyValue>objects) {
        super(context, R.layout.row_key_value_layout, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View mainView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_key_value_layout, parent, false);
        TextView mKeyTextView = (TextView) mainView.findViewById(R.id.rowKeyValueKeyTextView);
        TextView mValueTextView = (TextView) mainView.findViewById(R.id.rowKeyValueValueTextView);

        // getItem reads the list passed to the constructor. A null element makes this line throw
        // NullPointerException.
        mKeyTextView.setText(getItem(position).mKey);
        mValueTextView.setText(getItem(position).mValue);

        return mainView;
    }
}
