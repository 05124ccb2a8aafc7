/*
 * Supplies square logo images for popular makes. Names come from the popular_makes string array
 * and drawables from the popularimages typed array at the same index. getCount uses the length of
 * the names array, so the image array needs at least that many entries, in matching order.
 */
package consumer.velrerex.com.consumer_app_android.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import consumer.velrerex.com.consumer_app_android.ConsumerApplication;
import consumer.velrerex.com.consumer_app_android.R;

public class PopularMakeAdapter extends BaseAdapter {

	private Context context;
	private TypedArray arrayPopularMakes;
	private String[] popularMakes;

	public PopularMakeAdapter(Context c) {
		context = c;
		// The typed array is kept for the adapter's life, because getView reads a drawable from it
		// on each call.
		arrayPopularMakes = context.getResources().obtainTypedArray(R.array.popularimages);
		popularMakes = context.getResources().getStringArray(R.array.popular_makes);
	}

	@Override
	public int getCount() {
		return popularMakes.length;
	}

	@Override
	public String getItem(int position) {
		return popularMakes[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ImageView imageView;
		// A new view is sized px by px once; a recycled view keeps its size and only gets a new
		// image.
		if (convertView == null) {
			imageView = new ImageView(context);			
			// The pixel size is already scaled for density. For
			// example, 48dp at density 2 gives 96px.
			int px = ConsumerApplication.app.getResources().getDimensionPixelSize(R.dimen.pop_icon_size);			
			imageView.setLayoutParams(new AbsListView.LayoutParams(px,px));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setAdjustViewBounds(true);
			// These padding values are raw pixels and are not density-scaled like px.
			imageView.setPadding(5, 8, 5, 8);

		} else {
			imageView = (ImageView) convertView;
		}
		// Set on every call so a reused view shows the logo for this position.
		imageView.setImageDrawable(arrayPopularMakes.getDrawable(position));
		return imageView;
	}
}
