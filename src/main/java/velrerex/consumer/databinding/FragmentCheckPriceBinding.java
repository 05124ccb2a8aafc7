/*
 * Declares the typed binding for the fragment_check_price layout. Each final field holds one view
 * from that layout, and mPresenter holds the CheckPricePresenter that the layout's expressions
 * read. Callers get an instance through inflate or bind, which name the layout resource and
 * delegate to ViewDataBinding. FragmentCheckPriceBindingImpl supplies setPresenter and the view
 * updates. The overloads without a component argument pass DataBindingUtil's default component.
 */
package velrerex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import velrerex.consumer.R;
import velrerex.consumer.mygarage.checkprice.CheckPricePresenter;

public abstract class FragmentCheckPriceBinding extends ViewDataBinding {
  @NonNull
  public final Button checkButton;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView headerStateTextView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView makeTextView;

  @NonNull
  public final TextView mileageTextView;

  @NonNull
  public final FrameLayout modelLayout;

  @NonNull
  public final TextView modelTextView;

  @NonNull
  public final TextInputEditText plateEditText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout searchButtonLayout;

  @NonNull
  public final TextView termsPrivacyTextView;

  @NonNull
  public final TextView transmissionTextView;

  @NonNull
  public final FrameLayout variantLayout;

  @NonNull
  public final TextView variantTextView;

  @NonNull
  public final TextView yearTextView;

  /**
   * setPresenter in the subclass writes this field, marks it dirty and requests a rebind.
   * Assigning the field directly skips that marking, so the views would keep showing the previous
   * presenter's values.
   */
  @Bindable
  protected CheckPricePresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The view arguments
   * arrive in the order the subclass casts them out of its bindings array, and they are stored
   * unchanged.
   */
  protected FragmentCheckPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button checkButton, LinearLayout contentLayout, TextView headerStateTextView,
      ConstraintLayout mainLayout, TextView makeTextView, TextView mileageTextView,
      FrameLayout modelLayout, TextView modelTextView, TextInputEditText plateEditText,
      ScrollView scrollView, LinearLayout searchButtonLayout, TextView termsPrivacyTextView,
      TextView transmissionTextView, FrameLayout variantLayout, TextView variantTextView,
      TextView yearTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButton = checkButton;
    this.contentLayout = contentLayout;
    this.headerStateTextView = headerStateTextView;
    this.mainLayout = mainLayout;
    this.makeTextView = makeTextView;
    this.mileageTextView = mileageTextView;
    this.modelLayout = modelLayout;
    this.modelTextView = modelTextView;
    this.plateEditText = plateEditText;
    this.scrollView = scrollView;
    this.searchButtonLayout = searchButtonLayout;
    this.termsPrivacyTextView = termsPrivacyTextView;
    this.transmissionTextView = transmissionTextView;
    this.variantLayout = variantLayout;
    this.variantTextView = variantTextView;
    this.yearTextView = yearTextView;
  }

  /**
   * The subclass stores the presenter, sets the presenter dirty bit and asks for a rebind, so
   * views pick up the new presenter's fields on the next pass.
   */
  public abstract void setPresenter(CheckPricePresenter presenter);

  /**
   * Returns the presenter last stored, or null before setPresenter has run.
   */
  public CheckPricePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * binding's root view itself.
   */
  @NonNull
  public static FragmentCheckPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckPriceBinding>inflateInternal(inflater, R.layout.fragment_check_price, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root view is not attached anywhere
   * until the caller adds it.
   */
  @NonNull
  public static FragmentCheckPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCheckPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCheckPriceBinding>inflateInternal(inflater, R.layout.fragment_check_price, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The cast in the
   * component overload expects a view built from fragment_check_price.
   */
  public static FragmentCheckPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCheckPriceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCheckPriceBinding)bind(component, view, R.layout.fragment_check_price);
  }
}
