/*
 * Binds a BodySelectionAdapter.ViewHolder's three views through ButterKnife. bind finds
 * selectionItem, selectionItemCount and icon by id in the source with findRequiredView, which
 * fails if any of them is missing. It then casts each view to its field's type. unbind sets the
 * same three fields back to null, so the holder no longer references those views.
 */
package consumer.velrerex.com.consumer_app_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import consumer.velrerex.com.consumer_app_android.R;

public class BodySelectionAdapter$ViewHolder$$ViewBinder<T extends BodySelectionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.selectionItem, "field 'selectionItem'");
    target.selectionItem = finder.castView(view, R.id.selectionItem, "field 'selectionItem'");
    view = finder.findRequiredView(source, R.id.selectionItemCount, "field 'selectionItemCount'");
    target.selectionItemCount = finder.castView(view, R.id.selectionItemCount, "field 'selectionItemCount'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
  }

  @Override public void unbind(T target) {
    target.selectionItem = null;
    target.selectionItemCount = null;
    target.icon = null;
  }
}
