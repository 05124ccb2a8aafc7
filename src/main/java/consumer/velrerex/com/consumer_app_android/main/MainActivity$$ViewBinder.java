/*
 * Connects MainActivity's three bound views to layout ids. bind looks up each view as required,
 * casts it into the activity's field and gives the search button a listener that forwards clicks
 * to searchButtonClicked. unbind clears the same three fields.
 */
package consumer.velrerex.com.consumer_app_android.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import consumer.velrerex.com.consumer_app_android.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the field and the method that depend on this id, so a missing view can
    // be reported with both.
    view = finder.findRequiredView(source, R.id.NewHomeActivity_search_button, "field 'searchButton' and method 'searchButtonClicked'");
    target.searchButton = finder.castView(view, R.id.NewHomeActivity_search_button, "field 'searchButton'");
    // A DebouncingOnClickListener ignores rapid repeated clicks, so a double tap calls
    // searchButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchButtonClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.NewHomeActivity_tab_layout, "field 'tab'");
    target.tab = finder.castView(view, R.id.NewHomeActivity_tab_layout, "field 'tab'");
    view = finder.findRequiredView(source, R.id.NewHomeActivity_view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.NewHomeActivity_view_pager, "field 'viewPager'");
  }

  /**
   * Nulling the fields stops the activity from holding views after unbind.
   */
  @Override public void unbind(T target) {
    target.searchButton = null;
    target.tab = null;
    target.viewPager = null;
  }
}
