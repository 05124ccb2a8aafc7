/*
 * Turns a list of ListItem rows into a RecyclerView list built from the state_list_item layout,
 * with header rows in bold and at most one row marked selected. getItemViewType sorts each row
 * into header, item or other. onCreateViewHolder uses that type to bold the text once per created
 * holder. bindView fills in the name, an optional bracketed count and the selected state.
 * setSelectionPosition stores the chosen index and redraws every row.
 */
package consumer.velrerex.com.consumer_app_android.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import consumer.velrerex.com.consumer_app_android.R;
import consumer.velrerex.com.consumer_app_android.data.HeaderItem;
import consumer.velrerex.com.consumer_app_android.data.Item;
import consumer.velrerex.com.consumer_app_android.data.ListItem;

public class ModelSelectionListAdapater extends ArrayObjectAdapter<ListItem, ModelSelectionListAdapater.Holder> {

	/**
	 * View type codes returned by getItemViewType; any other ListItem subclass gets type 0 and
	 * keeps normal text.
	 */
	private final static int POSITION_HEADER = 1;
	private final static int POSITION_ITEM = 2;
	
	/**
	 * -1 marks no selected row, since adapter positions start at 0.
	 */
	private int selectionPosition = -1;
	
	public ModelSelectionListAdapater(Context context, OnElementClickListener onItemClickListener) {
		super(context, R.layout.state_list_item, onItemClickListener);
	}

	@Override
	protected Holder getViewHolder(View view) {
		return new Holder(view);
	}
	
	@Override
	public int getItemViewType(int position) {
		return ((getItem(position) instanceof HeaderItem) ? POSITION_HEADER 
				: (getItem(position)  instanceof Item) ? POSITION_ITEM 
						: 0);
	}
	
	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		Holder holder;
		holder = super.onCreateViewHolder(parent, viewType);
		// Bold is set only at creation. RecyclerView reuses a holder only for rows of the same
		// view type, so a bold holder is never rebound to an Item row.
		if (viewType == POSITION_HEADER) {
			holder.selectionItem.setTypeface(null, Typeface.BOLD);
		}
		return holder;
	}

	@Override
	protected void bindView(RecyclerView.ViewHolder holder, Context context, ListItem obj, int position) {
		Holder viewHolder = (Holder) holder;
		viewHolder.selectionItem.setText(obj.itemName);
		// Both branches are needed because holders are reused; without the else a recycled row
		// would keep the previous row's selected state.
		if (position == selectionPosition) {
			viewHolder.selectionItem.setSelected(true);
		}else {
			viewHolder.selectionItem.setSelected(false);
		}
		// An itemCount of "12" shows " (12)"; a null or empty count clears the text so a recycled
		// row does not show an old count.
		if (obj.itemCount != null && ! "".equals(obj.itemCount)) {
			viewHolder.selectionItemCount.setText(" ("+obj.itemCount+")");
		} else {
			viewHolder.selectionItemCount.setText("");
		}
		super.bindView(holder, context, obj, position);
	}

	public void setSelectionPosition(int position){
		selectionPosition = position;
		// Rebinding all rows also clears the highlight on the row that was selected before.
		notifyDataSetChanged();
	}
	
	
	protected class Holder extends RecyclerView.ViewHolder {
		
		public TextView selectionItem;
		public TextView selectionItemCount;
		
		public Holder(View view) {
			super(view);
			selectionItem = (TextView) view.findViewById(R.id.selectionItem);
			selectionItemCount = (TextView) view.findViewById(R.id.selectionItemCount);
			// The count view gets the disabled drawable state, so state-dependent styling can tell
			// it apart from the name.
			selectionItemCount.setEnabled(false);
		}

	}
}
