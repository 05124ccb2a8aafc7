/*
 * Binds the three TextView fields of a PickerActivity to views in its layout and releases them
 * again. bind looks up each id through the Finder and casts the view into the target's field.
 * unbind sets the same three fields back to null.
 */
package consumer.velrerex.com.consumer_app_android.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import consumer.velrerex.com.consumer_app_android.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PickerActivity$$ViewBinder<T extends consumer.velrerex.com.consumer_app_android.activity.PickerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required, so a layout without one of them makes bind fail. The quoted text names
   * the field that was being bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_choose_make, "field 'title'");
    target.title = finder.castView(view, R.id.title_choose_make, "field 'title'");
    view = finder.findRequiredView(source, R.id.error_left, "field 'errorLeft'");
    target.errorLeft = finder.castView(view, R.id.error_left, "field 'errorLeft'");
    view = finder.findRequiredView(source, R.id.error_right, "field 'errorRight'");
    target.errorRight = finder.castView(view, R.id.error_right, "field 'errorRight'");
  }

  /**
   * Clears only the fields that bind set, so the target holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.errorLeft = null;
    target.errorRight = null;
  }
}
