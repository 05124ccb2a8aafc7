/*
 * Holds typed references to the nineteen views of the fragment_my_garage layout, plus the
 * MyGaragePresenter that drives them. A subclass must implement setPresenter and supply the
 * binding logic. Every static inflate and bind factory ends in ViewDataBinding, which either
 * inflates the layout resource or attaches to a view that is already inflated. Callers therefore
 * get instances only through these factories, never through the protected constructor. The
 * presenter lives in mPresenter: the subclass setter writes it and getPresenter reads it back.
 */
package velrerex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import velrerex.consumer.R;
import velrerex.consumer.mygarage.MyGaragePresenter;

public abstract class FragmentMyGarageBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once in the constructor, from the view hierarchy the
   * subclass maps out of the inflated layout. Code using the binding can read these fields
   * directly instead of calling findViewById.
   */
  @NonNull
  public final LinearLayout addCarNoteCard;

  @NonNull
  public final CardView addNewCarCardView;

  @NonNull
  public final FrameLayout addNewCarFrame;

  @NonNull
  public final FrameLayout addedCarFrame;

  @NonNull
  public final ImageView carDetailsArrowIcon;

  @NonNull
  public final LinearLayout carInfoCard;

  @NonNull
  public final TextView mileageTextView;

  @NonNull
  public final View photosBackground;

  @NonNull
  public final CardView plateNumberCard;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout progressLayout;

  @NonNull
  public final RecyclerView relatedNewsRecyclerView;

  @NonNull
  public final LinearLayout relatedNewsSection;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Button sellYourCarButton;

  @NonNull
  public final TextView serviceCentersTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddPhotos;

  @Bindable
  protected MyGaragePresenter mPresenter;

  /**
   * _localFieldCount is the number of observable slots the subclass listens to; the concrete
   * subclass passes 3. The view arguments must arrive in exactly this order, because each one is
   * assigned by position to the matching field.
   */
  protected FragmentMyGarageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addCarNoteCard, CardView addNewCarCardView, FrameLayout addNewCarFrame,
      FrameLayout addedCarFrame, ImageView carDetailsArrowIcon, LinearLayout carInfoCard,
      TextView mileageTextView, View photosBackground, CardView plateNumberCard,
      TextView priceTextView, ProgressBar progressBar, FrameLayout progressLayout,
      RecyclerView relatedNewsRecyclerView, LinearLayout relatedNewsSection,
      NestedScrollView scrollView, Button sellYourCarButton, TextView serviceCentersTextView,
      Toolbar toolbar, TextView tvAddPhotos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCarNoteCard = addCarNoteCard;
    this.addNewCarCardView = addNewCarCardView;
    this.addNewCarFrame = addNewCarFrame;
    this.addedCarFrame = addedCarFrame;
    this.carDetailsArrowIcon = carDetailsArrowIcon;
    this.carInfoCard = carInfoCard;
    this.mileageTextView = mileageTextView;
    this.photosBackground = photosBackground;
    this.plateNumberCard = plateNumberCard;
    this.priceTextView = priceTextView;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.relatedNewsRecyclerView = relatedNewsRecyclerView;
    this.relatedNewsSection = relatedNewsSection;
    this.scrollView = scrollView;
    this.sellYourCarButton = sellYourCarButton;
    this.serviceCentersTextView = serviceCentersTextView;
    this.toolbar = toolbar;
    this.tvAddPhotos = tvAddPhotos;
  }

  /**
   * Implementations store the value in mPresenter and schedule a rebind so the views reflect the
   * new presenter.
   */
  public abstract void setPresenter(@Nullable MyGaragePresenter presenter);

  /**
   * Returns null until setPresenter has been called, or after it has been called with null.
   */
  @Nullable
  public MyGaragePresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Uses the default binding component. When attachToRoot is true, the inflated layout is added to
   * root.
   */
  @NonNull
  public static FragmentMyGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates fragment_my_garage through inflateInternal, passing the layout id explicitly so the
   * returned binding matches this class.
   */
  @NonNull
  @Deprecated
  public static FragmentMyGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyGarageBinding>inflateInternal(inflater, R.layout.fragment_my_garage, root, attachToRoot, component);
  }

  /**
   * Uses no parent and does not attach. Because LayoutInflater has no parent here, the layout
   * params of the layout's root are not resolved against one.
   */
  @NonNull
  public static FragmentMyGarageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyGarageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false is what the parent-less inflate overload relies on.
    return ViewDataBinding.<FragmentMyGarageBinding>inflateInternal(inflater, R.layout.fragment_my_garage, null, false, component);
  }

  /**
   * For a view already inflated from fragment_my_garage. Uses the default binding component.
   */
  public static FragmentMyGarageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyGarageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding returned for the layout id to this class.
    return (FragmentMyGarageBinding)bind(component, view, R.layout.fragment_my_garage);
  }
}
