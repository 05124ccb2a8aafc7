/*
 * Connects the splash login and sign-up screen's layout to the activity's fields and click
 * handlers. bind looks up each view by id in the source, casts it to the field's type and stores
 * it on the target. Clickable views also get a listener that forwards to the matching handler
 * method on the target. unbind clears the same ten fields so the target no longer holds the views.
 * bind has to run after the layout is set, or the lookups find nothing.
 */
package consumer.velrerex.com.consumer_app_android.loginsignup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import consumer.velrerex.com.consumer_app_android.R;

/**
 * Typed on the activity or a subclass of it, so every field and handler it touches must stay
 * visible to code in this package.
 */
public class SplashLoginSignUpActivity$$ViewBinder<T extends SplashLoginSignUpActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step reuses the single view local. It must be cast and have its listener set before the
   * next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text argument only names the field or method in the failure report when the id is
    // missing from the layout. It has no effect once the view is found.
    view = finder.findRequiredView(source, R.id.activitySplashLoginSignUpContainer_linear_layout, "field 'containerLinearLayout'");
    target.containerLinearLayout = finder.castView(view, R.id.activitySplashLoginSignUpContainer_linear_layout, "field 'containerLinearLayout'");
    view = finder.findRequiredView(source, R.id.activitySplashLoginSignUpFacebookButton, "field 'mSignInWithFacebookButton' and method 'onFacebookClick'");
    target.mSignInWithFacebookButton = finder.castView(view, R.id.activitySplashLoginSignUpFacebookButton, "field 'mSignInWithFacebookButton'");
    // The debouncing listener suppresses repeated rapid clicks, so a double tap reaches
    // onFacebookClick once rather than starting two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFacebookClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activitySplashLoginSignUpGButton, "field 'mSignInWithGooglePlusButton' and method 'onGooglePlusClick'");
    target.mSignInWithGooglePlusButton = finder.castView(view, R.id.activitySplashLoginSignUpGButton, "field 'mSignInWithGooglePlusButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGooglePlusClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activitySplashLoginSignUpLoginButton, "field 'mLoginButton' and method 'onLoginClick'");
    target.mLoginButton = finder.castView(view, R.id.activitySplashLoginSignUpLoginButton, "field 'mLoginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onLoginClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activitySplashLoginSignUpSignUpTextView, "field 'mSignUpButton' and method 'onSignUpClick'");
    target.mSignUpButton = finder.castView(view, R.id.activitySplashLoginSignUpSignUpTextView, "field 'mSignUpButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSignUpClick(p0);
      }
    });
    // The skip text view is wired to the generic onClick handler. Renaming that method on the
    // activity breaks this call.
    view = finder.findRequiredView(source, R.id.activitySplashLoginSignUpSkipTextView, "field 'mSkipTextView' and method 'onClick'");
    target.mSkipTextView = finder.castView(view, R.id.activitySplashLoginSignUpSkipTextView, "field 'mSkipTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activitySplashLoginSignUpLogo_image_view, "field 'logoImageView'");
    target.logoImageView = finder.castView(view, R.id.activitySplashLoginSignUpLogo_image_view, "field 'logoImageView'");
    view = finder.findRequiredView(source, R.id.activitySplashLoginDescription_text_view, "field 'descriptionTextView'");
    target.descriptionTextView = finder.castView(view, R.id.activitySplashLoginDescription_text_view, "field 'descriptionTextView'");
    view = finder.findRequiredView(source, R.id.activitySplashLoginCreateANewEmail_text_view, "field 'createANewEmailTextView'");
    target.createANewEmailTextView = finder.castView(view, R.id.activitySplashLoginCreateANewEmail_text_view, "field 'createANewEmailTextView'");
    // The back button is looked up and bound last. It is still required, so a layout without it
    // fails here.
    view = finder.findRequiredView(source, R.id.activitySplashLoginSignUpBack_image_button, "field 'backImagebutton' and method 'onNavBackClick'");
    target.backImagebutton = finder.castView(view, R.id.activitySplashLoginSignUpBack_image_button, "field 'backImagebutton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onNavBackClick(p0);
      }
    });
  }

  /**
   * Nulls only the fields bind assigned. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.containerLinearLayout = null;
    target.mSignInWithFacebookButton = null;
    target.mSignInWithGooglePlusButton = null;
    target.mLoginButton = null;
    target.mSignUpButton = null;
    target.mSkipTextView = null;
    target.logoImageView = null;
    target.descriptionTextView = null;
    target.createANewEmailTextView = null;
    target.backImagebutton = null;
  }
}
