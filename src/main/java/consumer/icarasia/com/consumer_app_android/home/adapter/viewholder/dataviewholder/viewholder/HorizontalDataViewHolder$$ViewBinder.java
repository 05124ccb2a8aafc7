/*
 * Looks up the card holder's three view fields by id, casts them to their field types and hooks
 * the card's click to carViewClick. findRequiredView and castView fail with the given description
 * when a view is missing or has the wrong type. unbind nulls the three fields but leaves the click
 * listener on the card view.
 */
package consumer.icarasia.com.consumer_app_android.home.adapter.viewholder.dataviewholder.viewholder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import consumer.icarasia.com.consumer_app_android.R;

public class HorizontalDataViewHolder$$ViewBinder<T extends HorizontalDataViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RowHomeCarType_card_view, "field 'cardView' and method 'carViewClick'");
    target.cardView = finder.castView(view, R.id.RowHomeCarType_card_view, "field 'cardView'");
    // Ignores any further click on this card until a posted re-enable runs, so a burst of taps in
    // the same frame calls carViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.carViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.RowHomeCarType_car_image_view, "field 'carImageView'");
    target.carImageView = finder.castView(view, R.id.RowHomeCarType_car_image_view, "field 'carImageView'");
    view = finder.findRequiredView(source, R.id.RowHomeCarType_trusted_image_view, "field 'trustedImageView'");
    target.trustedImageView = finder.castView(view, R.id.RowHomeCarType_trusted_image_view, "field 'trustedImageView'");
  }

  @Override public void unbind(T target) {
    target.cardView = null;
    target.carImageView = null;
    target.trustedImageView = null;
  }
}
