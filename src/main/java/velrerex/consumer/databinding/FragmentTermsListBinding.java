/*
 * Holds the two views of the terms list layout, a root FrameLayout and a RecyclerView, and offers
 * static helpers that inflate fragment_terms_list or bind a view already inflated from it. Helpers
 * without a component fill in the default component and delegate.
 */
package velrerex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import velrerex.consumer.R;

public abstract class FragmentTermsListBinding extends ViewDataBinding {
  /**
   * Outer container of the layout.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * List of terms entries; its adapter is attached outside this class.
   */
  @NonNull
  public final RecyclerView termsRecycler;

  /**
   * Stores the views handed over by the subclass after it has mapped the inflated tree.
   */
  protected FragmentTermsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootView, RecyclerView termsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.termsRecycler = termsRecycler;
  }

  @NonNull
  public static FragmentTermsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_terms_list and returns the binding made for that layout.
    return ViewDataBinding.<FragmentTermsListBinding>inflateInternal(inflater, R.layout.fragment_terms_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTermsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTermsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentTermsListBinding>inflateInternal(inflater, R.layout.fragment_terms_list, null, false, component);
  }

  public static FragmentTermsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTermsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_terms_list.
    return (FragmentTermsListBinding)bind(component, view, R.layout.fragment_terms_list);
  }
}
