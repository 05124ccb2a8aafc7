/*
 * Wires LoginFragment to its inflated layout. bind looks up each view by id, casts it into the
 * matching fragment field and hooks the back button to backClick. unbind clears those fields
 * again. LoginFragment.onCreateView triggers bind through ButterKnife.bind, so the fields can only
 * be used after that call.
 */
package consumer.velrerex.com.consumer_app_android.loginsignup.login;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import consumer.velrerex.com.consumer_app_android.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the id is missing from the layout. A
    // removed or renamed view therefore fails at bind time rather than later as a null field.
    view = finder.findRequiredView(source, R.id.fragmentLogin_loginButton, "field 'mLoginButton'");
    target.mLoginButton = finder.castView(view, R.id.fragmentLogin_loginButton, "field 'mLoginButton'");
    view = finder.findRequiredView(source, R.id.fragmentLogin_emailEditText, "field 'mLoginEmail'");
    target.mLoginEmail = finder.castView(view, R.id.fragmentLogin_emailEditText, "field 'mLoginEmail'");
    view = finder.findRequiredView(source, R.id.fragmentLogin_passwordEditText, "field 'mLoginPassword'");
    target.mLoginPassword = finder.castView(view, R.id.fragmentLogin_passwordEditText, "field 'mLoginPassword'");
    view = finder.findRequiredView(source, R.id.fragmentLogin_emailTextInputLayout, "field 'mEmailTextInputLayout'");
    target.mEmailTextInputLayout = finder.castView(view, R.id.fragmentLogin_emailTextInputLayout, "field 'mEmailTextInputLayout'");
    view = finder.findRequiredView(source, R.id.fragmentLogin_passwordTextInputLayout, "field 'mPasswordTextInputLayout'");
    target.mPasswordTextInputLayout = finder.castView(view, R.id.fragmentLogin_passwordTextInputLayout, "field 'mPasswordTextInputLayout'");
    view = finder.findRequiredView(source, R.id.fragmentLoginNavBarBack_image_button, "method 'backClick'");
    // The back button is not kept in a field; only its listener is set. The debouncing listener
    // ignores a repeat tap that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.backClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views of a destroyed layout. The
    // back button's listener lives on the view itself, so nothing here clears it.
    target.mLoginButton = null;
    target.mLoginEmail = null;
    target.mLoginPassword = null;
    target.mEmailTextInputLayout = null;
    target.mPasswordTextInputLayout = null;
  }
}
