package consumer.velrerex.com.consumer_app_android.loginsignup.signup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import consumer.velrerex.com.consumer_app_android.R;

/**
 * Wires the two container taps and the back button; findRequiredView fails if an id is missing
 * from the layout.
 */
public class SignUpFragment$$ViewBinder<T extends SignUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragmentSignUp_container_scroll_view, "method 'onContainerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onContainerClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragmentSignUp_container_linear_layout, "method 'onInnerContainerClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onInnerContainerClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fragmentSignUpNavBarBack_image_button, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBackClick(p0);
      }
    });
  }

  /**
   * Nothing to clear because no fields are bound; the click listeners remain on their views.
   */
  @Override public void unbind(T target) {
  }
}
