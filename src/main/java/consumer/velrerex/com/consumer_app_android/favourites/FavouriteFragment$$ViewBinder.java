/*
 * Connects FavouriteFragment's layout views to its fields and to its click methods using
 * ButterKnife. bind looks up each view by id in the source, casts it to the field's type and
 * assigns it, then attaches debouncing click listeners that forward to five fragment methods. The
 * two container layouts get only a listener, with no field. unbind sets the thirteen view fields
 * back to null, so the fragment stops holding the views, but it leaves the listeners on the views.
 */
package consumer.velrerex.com.consumer_app_android.favourites;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import consumer.velrerex.com.consumer_app_android.R;

public class FavouriteFragment$$ViewBinder<T extends FavouriteFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error that quotes the given description string when an id is
   * missing from the source layout, so every id here must exist in the layout the fragment
   * inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, and each listener is attached right after its own
    // lookup, before the variable is reassigned, so it lands on the right view.
    View view;
    view = finder.findRequiredView(source, R.id.FavouriteFragment_login__container_relative_layout, "field 'loginContainerRelativeLayout'");
    target.loginContainerRelativeLayout = finder.castView(view, R.id.FavouriteFragment_login__container_relative_layout, "field 'loginContainerRelativeLayout'");
    // The login button is both stored in a field and wired to loginClick, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.FavouriteFragment_login_button, "field 'loginButton' and method 'loginClick'");
    target.loginButton = finder.castView(view, R.id.FavouriteFragment_login_button, "field 'loginButton'");
    // DebouncingOnClickListener ignores further clicks until the main thread has moved past the
    // first one, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.FavouriteFragment_login_description_text_view, "field 'loginDescriptionTextView'");
    target.loginDescriptionTextView = finder.castView(view, R.id.FavouriteFragment_login_description_text_view, "field 'loginDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.FavouriteFragment_save_car_icon_image_view, "field 'saveCarImageView'");
    target.saveCarImageView = finder.castView(view, R.id.FavouriteFragment_save_car_icon_image_view, "field 'saveCarImageView'");
    view = finder.findRequiredView(source, R.id.FavouriteFragment_save_cars_title_text_view, "field 'saveCarTitleTextView'");
    target.saveCarTitleTextView = finder.castView(view, R.id.FavouriteFragment_save_cars_title_text_view, "field 'saveCarTitleTextView'");
    view = finder.findRequiredView(source, R.id.FavouriteFragment_save_cars_description_text_view, "field 'saveCarDescriptionTextView'");
    target.saveCarDescriptionTextView = finder.castView(view, R.id.FavouriteFragment_save_cars_description_text_view, "field 'saveCarDescriptionTextView'");
    // The save-cars button is wired to saveCarClicked, and its container below is wired to
    // saveCarContainerClick; the fragment routes both to the same presenter action.
    view = finder.findRequiredView(source, R.id.FavouriteFragment_save_car_button, "field 'saveCarsButton' and method 'saveCarClicked'");
    target.saveCarsButton = finder.castView(view, R.id.FavouriteFragment_save_car_button, "field 'saveCarsButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveCarClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.FavouriteFragment_save_car_button_progress_bar, "field 'saveCarProgressBar'");
    target.saveCarProgressBar = finder.castView(view, R.id.FavouriteFragment_save_car_button_progress_bar, "field 'saveCarProgressBar'");
    view = finder.findRequiredView(source, R.id.FavouriteFragment_save_search_icon_image_view, "field 'saveSearchImageView'");
    target.saveSearchImageView = finder.castView(view, R.id.FavouriteFragment_save_search_icon_image_view, "field 'saveSearchImageView'");
    view = finder.findRequiredView(source, R.id.FavouriteFragment_save_search_title_text_view, "field 'saveSearchTitleTextView'");
    target.saveSearchTitleTextView = finder.castView(view, R.id.FavouriteFragment_save_search_title_text_view, "field 'saveSearchTitleTextView'");
    view = finder.findRequiredView(source, R.id.FavouriteFragment_save_search_description_text_view, "field 'saveSearchDescriptionTextView'");
    target.saveSearchDescriptionTextView = finder.castView(view, R.id.FavouriteFragment_save_search_description_text_view, "field 'saveSearchDescriptionTextView'");
    // The save-searches button forwards to saveSearchesClicked, the same action that the search
    // container reaches further down.
    view = finder.findRequiredView(source, R.id.FavouriteFragment_save_searches_button, "field 'saveSearchButton' and method 'saveSearchesClicked'");
    target.saveSearchButton = finder.castView(view, R.id.FavouriteFragment_save_searches_button, "field 'saveSearchButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveSearchesClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.FavouriteFragment_save_searches_button_progress_bar, "field 'saveSearchProgressBar'");
    target.saveSearchProgressBar = finder.castView(view, R.id.FavouriteFragment_save_searches_button_progress_bar, "field 'saveSearchProgressBar'");
    // The save-car container has no field in the fragment, so it is looked up only to attach the
    // listener and does not appear in unbind.
    view = finder.findRequiredView(source, R.id.FavouriteFragment_save_car_container_linear_layout, "method 'saveCarContainerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveCarContainerClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.FavouriteFragment_save_searchcontainer_linear_layout, "method 'saveSearchContainerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveSearchContainerClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; any fragment code that touches these views after this point
   * would hit null.
   */
  @Override public void unbind(T target) {
    target.loginContainerRelativeLayout = null;
    target.loginButton = null;
    target.loginDescriptionTextView = null;
    target.saveCarImageView = null;
    target.saveCarTitleTextView = null;
    target.saveCarDescriptionTextView = null;
    target.saveCarsButton = null;
    target.saveCarProgressBar = null;
    target.saveSearchImageView = null;
    target.saveSearchTitleTextView = null;
    target.saveSearchDescriptionTextView = null;
    target.saveSearchButton = null;
    target.saveSearchProgressBar = null;
  }
}
