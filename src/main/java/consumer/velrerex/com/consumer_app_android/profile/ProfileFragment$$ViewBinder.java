/*
 * Connects the profile screen's views to a ProfileFragment and routes their clicks to it. bind
 * looks up each view by id under the source view, casts it into the matching field and, for
 * clickable views, attaches a listener that forwards to the fragment's handler. unbind clears the
 * same fields. The description strings name the field and methods involved, so a missing or
 * wrongly typed view produces an error naming them.
 */
package consumer.velrerex.com.consumer_app_android.profile;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import consumer.velrerex.com.consumer_app_android.R;

public class ProfileFragment$$ViewBinder<T extends consumer.velrerex.com.consumer_app_android.profile.ProfileFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * ProfileFragment passes its inflated root view as source, so every id here must exist in that
   * layout; findRequiredView fails instead of returning null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.profileLogin_button, "field 'loginButton' and method 'loginClick'");
    target.loginButton = finder.castView(view, R.id.profileLogin_button, "field 'loginButton'");
    // The debouncing listener ignores repeated clicks arriving in quick succession, so one tap
    // starts at most one login screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.loginClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profileEmail_text_view, "field 'emailTextView'");
    target.emailTextView = finder.castView(view, R.id.profileEmail_text_view, "field 'emailTextView'");
    view = finder.findRequiredView(source, R.id.profileUsername_text_view, "field 'usernameTextView'");
    target.usernameTextView = finder.castView(view, R.id.profileUsername_text_view, "field 'usernameTextView'");
    view = finder.findRequiredView(source, R.id.profileMobile_text_view, "field 'mobileTextView'");
    target.mobileTextView = finder.castView(view, R.id.profileMobile_text_view, "field 'mobileTextView'");
    // A view is cast into its field before its listener is set, and the local variable is then
    // reused for the next lookup.
    view = finder.findRequiredView(source, R.id.profileRateUs_card_view, "field 'rateUsCardView' and method 'rateUsClick'");
    target.rateUsCardView = finder.castView(view, R.id.profileRateUs_card_view, "field 'rateUsCardView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rateUsClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profileSendUsFeedback_card_view, "field 'sendUsFeedbackCardView', method 'sendUsFeedbackClick', and method 'feedbackClick'");
    target.sendUsFeedbackCardView = finder.castView(view, R.id.profileSendUsFeedback_card_view, "field 'sendUsFeedbackCardView'");
    // Two handlers are bound to this one card, so each click runs sendUsFeedbackClick first and
    // then feedbackClick with the same view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.sendUsFeedbackClick(p0);
        target.feedbackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profileShareThisApp_card_view, "field 'shareThisAppCardView' and method 'shareThisAppClick'");
    target.shareThisAppCardView = finder.castView(view, R.id.profileShareThisApp_card_view, "field 'shareThisAppCardView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.shareThisAppClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profileLogin_button_container_framelayout, "field 'loginButtonFrameLayout'");
    target.loginButtonFrameLayout = finder.castView(view, R.id.profileLogin_button_container_framelayout, "field 'loginButtonFrameLayout'");
    view = finder.findRequiredView(source, R.id.profileLogout_button, "field 'logoutButton' and method 'logoutClick'");
    target.logoutButton = finder.castView(view, R.id.profileLogout_button, "field 'logoutButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.logoutClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.profileInfoContainer_linear_layout, "field 'infoContainerLinearLayout'");
    target.infoContainerLinearLayout = finder.castView(view, R.id.profileInfoContainer_linear_layout, "field 'infoContainerLinearLayout'");
    view = finder.findRequiredView(source, R.id.profileInfoContainer_progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.profileInfoContainer_progress, "field 'progressBar'");
  }

  /**
   * Sets to null each field that bind assigned, so the fragment stops referring to a view
   * hierarchy it no longer shows; the click listeners remain on the views themselves.
   */
  @Override public void unbind(T target) {
    target.loginButton = null;
    target.emailTextView = null;
    target.usernameTextView = null;
    target.mobileTextView = null;
    target.rateUsCardView = null;
    target.sendUsFeedbackCardView = null;
    target.shareThisAppCardView = null;
    target.loginButtonFrameLayout = null;
    target.logoutButton = null;
    target.infoContainerLinearLayout = null;
    target.progressBar = null;
  }
}
