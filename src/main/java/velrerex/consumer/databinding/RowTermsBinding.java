/*
 * Holds the one TextView of a terms list row and two bound variables, the TermsItem shown and the
 * TermsAdapter.Callback told about clicks. Subclasses implement the setters so that each one marks
 * its variable dirty and requests a rebind. Static helpers inflate row_terms or bind an existing
 * row view, using the default component when none is given.
 */
package velrerex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import velrerex.consumer.R;
import velrerex.consumer.terms.TermsItem;
import velrerex.consumer.terms.list.TermsAdapter;

public abstract class RowTermsBinding extends ViewDataBinding {
  @NonNull
  public final TextView termsTextView;

  @Bindable
  protected TermsItem mItem;

  /**
   * Receiver of row clicks; it may be null.
   */
  @Bindable
  protected TermsAdapter.Callback mCallback;

  protected RowTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView termsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsTextView = termsTextView;
  }

  /**
   * Implementations store the item and schedule a rebind so the row text follows it.
   */
  public abstract void setItem(@Nullable TermsItem item);

  @Nullable
  public TermsItem getItem() {
    return mItem;
  }

  /**
   * Implementations store the callback; a null callback makes clicks do nothing.
   */
  public abstract void setCallback(@Nullable TermsAdapter.Callback callback);

  @Nullable
  public TermsAdapter.Callback getCallback() {
    return mCallback;
  }

  @NonNull
  public static RowTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_terms and returns the binding made for that layout.
    return ViewDataBinding.<RowTermsBinding>inflateInternal(inflater, R.layout.row_terms, root, attachToRoot, component);
  }

  @NonNull
  public static RowTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<RowTermsBinding>inflateInternal(inflater, R.layout.row_terms, null, false, component);
  }

  public static RowTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_terms.
    return (RowTermsBinding)bind(component, view, R.layout.row_terms);
  }
}
