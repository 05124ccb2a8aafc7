/*
 * Declares the contract for a generic adapter that builds one view per position from an item of
 * type T and exposes its items.
 */
package consumer.velrerex.com.consumer_app_android.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class AbstractCompareAdapter <T>{

    public abstract View getView(int position, View convertView, ViewGroup parent,T feature);
    public abstract int getCount();
    public abstract T getItem(int position);
    public abstract ArrayList<T> getItems();

}
