/*
 * ButterKnife binder for ButtonViewViewHolder. It finds the button container in the row and routes
 * its clicks through a DebouncingOnClickListener to compareClick. unbind has nothing to clear
 * because no fields are bound.
 */
package consumer.velrerex.com.consumer_app_android.home.adapter.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import consumer.velrerex.com.consumer_app_android.R;

public class ButtonViewViewHolder$$ViewBinder<T extends ButtonViewViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RowHomeFragment_button_linear_layout, "method 'compareClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.compareClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
