/*
 * Holds typed references to the twenty-one views of the fragment_profile_details layout, together
 * with the ProfileDetailsPresenter meant to drive them. Each view is assigned once through the
 * protected constructor, and setPresenter is left for a subclass to implement. The static inflate
 * and bind factories either inflate fragment_profile_details through ViewDataBinding or attach to
 * an existing view, so instances come only from those factories. getPresenter reads back whatever
 * setPresenter stored in mPresenter.
 */
package velrerex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import velrerex.consumer.R;
import velrerex.consumer.profile.details.ProfileDetailsPresenter;
import velrerex.utilities.widget.AvatarView;

public abstract class FragmentProfileDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final View bottomDivSpace;

  @NonNull
  public final TextView changePasswordTextView;

  @NonNull
  public final TextView changePhotoTextView;

  @NonNull
  public final View detailsBg;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final TextView firstNameTextView;

  @NonNull
  public final TextView lastNameLabel;

  @NonNull
  public final TextView lastNameTextView;

  @NonNull
  public final View middleDivSpace;

  @NonNull
  public final TextView otherPhoneLabel;

  @NonNull
  public final TextView otherPhoneTextView;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextView phoneTextView;

  @NonNull
  public final View profileBg;

  /**
   * This field is simply the view with this id. The binding's own root is the _root argument
   * passed to the super constructor.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View topDivSpace;

  @NonNull
  public final TextView usernameLabel;

  @NonNull
  public final TextView usernameTextView;

  @Bindable
  protected ProfileDetailsPresenter mPresenter;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   * The view arguments must keep this exact order, because each one is assigned by position.
   */
  protected FragmentProfileDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarView avatarView, View bottomDivSpace, TextView changePasswordTextView,
      TextView changePhotoTextView, View detailsBg, TextView emailLabel, TextView emailTextView,
      TextView firstNameLabel, TextView firstNameTextView, TextView lastNameLabel,
      TextView lastNameTextView, View middleDivSpace, TextView otherPhoneLabel,
      TextView otherPhoneTextView, TextView phoneLabel, TextView phoneTextView, View profileBg,
      FrameLayout rootView, View topDivSpace, TextView usernameLabel, TextView usernameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.bottomDivSpace = bottomDivSpace;
    this.changePasswordTextView = changePasswordTextView;
    this.changePhotoTextView = changePhotoTextView;
    this.detailsBg = detailsBg;
    this.emailLabel = emailLabel;
    this.emailTextView = emailTextView;
    this.firstNameLabel = firstNameLabel;
    this.firstNameTextView = firstNameTextView;
    this.lastNameLabel = lastNameLabel;
    this.lastNameTextView = lastNameTextView;
    this.middleDivSpace = middleDivSpace;
    this.otherPhoneLabel = otherPhoneLabel;
    this.otherPhoneTextView = otherPhoneTextView;
    this.phoneLabel = phoneLabel;
    this.phoneTextView = phoneTextView;
    this.profileBg = profileBg;
    this.rootView = rootView;
    this.topDivSpace = topDivSpace;
    this.usernameLabel = usernameLabel;
    this.usernameTextView = usernameTextView;
  }

  /**
   * Implementations must store the presenter in mPresenter for getPresenter to return it.
   */
  public abstract void setPresenter(@Nullable ProfileDetailsPresenter presenter);

  /**
   * Returns null until a presenter has been set.
   */
  @Nullable
  public ProfileDetailsPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Delegates using the default binding component. When attachToRoot is true, the inflated tree is
   * added to root.
   */
  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, which keeps the returned binding type tied to
    // fragment_profile_details.
    return ViewDataBinding.<FragmentProfileDetailsBinding>inflateInternal(inflater, R.layout.fragment_profile_details, root, attachToRoot, component);
  }

  /**
   * For inflating without a parent; it uses the default component.
   */
  @NonNull
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the inflated root is returned on its own without
    // being added to any view.
    return ViewDataBinding.<FragmentProfileDetailsBinding>inflateInternal(inflater, R.layout.fragment_profile_details, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_profile_details, using the default component.
   */
  public static FragmentProfileDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding that ViewDataBinding returns for this layout id to this class.
    return (FragmentProfileDetailsBinding)bind(component, view, R.layout.fragment_profile_details);
  }
}
