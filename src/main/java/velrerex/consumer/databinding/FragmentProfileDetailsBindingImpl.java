/*
 * Binds the profile details screen's views to a ProfileDetailsPresenter: six observable string
 * fields fill six text views, and three click listeners forward taps to the presenter. Setting the
 * presenter, a change in any watched field, or invalidateAll each set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and updates only the
 * affected views. It re-registers each field it reads so that later changes in that field come
 * back through onFieldChange with the same slot number (0–5).
 */
package velrerex.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mobile.one2car.R;

public class FragmentProfileDetailsBindingImpl extends FragmentProfileDetailsBinding implements velrerex.consumer.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 10–20 of the bindings array; these views have ids but no bound
     * expressions, while slots 0–9 hold the views with expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.profileBg, 10);
        sViewsWithIds.put(velrerex.consumer.R.id.topDivSpace, 11);
        sViewsWithIds.put(velrerex.consumer.R.id.detailsBg, 12);
        sViewsWithIds.put(velrerex.consumer.R.id.usernameLabel, 13);
        sViewsWithIds.put(R.id.emailLabel, 14);
        sViewsWithIds.put(R.id.firstNameLabel, 15);
        sViewsWithIds.put(R.id.lastNameLabel, 16);
        sViewsWithIds.put(R.id.phoneLabel, 17);
        sViewsWithIds.put(velrerex.consumer.R.id.otherPhoneLabel, 18);
        sViewsWithIds.put(velrerex.consumer.R.id.middleDivSpace, 19);
        sViewsWithIds.put(velrerex.consumer.R.id.bottomDivSpace, 20);
    }
    /**
     * Bit layout: 0x1 phone, 0x2 email, 0x4 first name, 0x8 username, 0x10 last name and 0x20
     * other phone field contents; 0x40 presenter replaced; 0x80 full invalidation (also attaches
     * the click listeners).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Each listener calls back into _internalCallbackOnClick with its own source id (1, 2 or 3);
     * they are built once in the constructor and attached only when the 0x80 bit is processed.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree and fills a 21-slot array, indexed 0–20 by the slots
     * above, which the private constructor unpacks.
     */
    public FragmentProfileDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentProfileDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable-field slots used by updateRegistration; the casts must
        // follow the base constructor's parameter order, e.g. bindings[1] becomes avatarView and
        // bindings[0] the root FrameLayout.
        super(bindingComponent, root, 6
            , (velrerex.utilities.widget.AvatarView) bindings[1]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on the bound views so that only the root keeps a tag that links it to
        // this binding.
        this.avatarView.setTag(null);
        this.changePasswordTextView.setTag(null);
        this.changePhotoTextView.setTag(null);
        this.emailTextView.setTag(null);
        this.firstNameTextView.setTag(null);
        this.lastNameTextView.setTag(null);
        this.otherPhoneTextView.setTag(null);
        this.phoneTextView.setTag(null);
        this.rootView.setTag(null);
        this.usernameTextView.setTag(null);
        // Stores this binding on the root view so that later bind lookups on the same view find
        // it.
        setRootTag(root);
        // listeners
        mCallback2 = new velrerex.consumer.generated.callback.OnClickListener(this, 2);
        mCallback3 = new velrerex.consumer.generated.callback.OnClickListener(this, 3);
        mCallback1 = new velrerex.consumer.generated.callback.OnClickListener(this, 1);
        // Run last, once all views and listeners exist, so the first pass attaches the listeners
        // and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 alone instead of OR-ing; each field mask (0xc1–0xe0) includes 0x80,
                // so this single bit still forces every field to be re-read and every view to be
                // set.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 (the presenter) is accepted; other ids return false.
        if (3 == variableId) {
            setPresenter((velrerex.consumer.profile.details.ProfileDetailsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable velrerex.consumer.profile.details.ProfileDetailsPresenter Presenter) {
        // The presenter is stored before the flag is set so the next pass reads it; 0x40 is in
        // every field mask, so all six fields are re-read and re-registered against the new
        // presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 3 changed, then schedules the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so slot 2 here is the field read
        // under mask 0xc4; unknown slots cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterPhoneVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePresenterEmailVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePresenterFirstNameVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangePresenterUsernameVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangePresenterLastNameVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangePresenterOtherPhoneVal((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterPhoneVal(androidx.databinding.ObservableField<java.lang.String> PresenterPhoneVal, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField reports on set; any other id
        // is ignored and returns false so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterEmailVal(androidx.databinding.ObservableField<java.lang.String> PresenterEmailVal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterFirstNameVal(androidx.databinding.ObservableField<java.lang.String> PresenterFirstNameVal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterUsernameVal(androidx.databinding.ObservableField<java.lang.String> PresenterUsernameVal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterLastNameVal(androidx.databinding.ObservableField<java.lang.String> PresenterLastNameVal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterOtherPhoneVal(androidx.databinding.ObservableField<java.lang.String> PresenterOtherPhoneVal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one presenter even if setPresenter runs
        // meanwhile.
        velrerex.consumer.profile.details.ProfileDetailsPresenter Presenter = mPresenter;
        java.lang.String presenterPhoneValGet = null;
        java.lang.String presenterEmailValGet = null;
        java.lang.String presenterFirstNameValGet = null;
        java.lang.String presenterUsernameValGet = null;
        java.lang.String presenterLastNameValGet = null;
        java.lang.String presenterOtherPhoneValGet = null;
        androidx.databinding.ObservableField<java.lang.String> PresenterPhoneVal = null;
        androidx.databinding.ObservableField<java.lang.String> PresenterOtherPhoneVal = null;
        androidx.databinding.ObservableField<java.lang.String> PresenterEmailVal = null;
        androidx.databinding.ObservableField<java.lang.String> PresenterUsernameVal = null;
        androidx.databinding.ObservableField<java.lang.String> PresenterFirstNameVal = null;
        androidx.databinding.ObservableField<java.lang.String> PresenterLastNameVal = null;

        // 0xff covers every bit, so this block is skipped only when no flag is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 or 0x40 or 0x1: a full invalidation, a new presenter, or a phone field
            // change.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (Presenter != null) {
                        // read Presenter.phoneVal
                        PresenterPhoneVal = Presenter.getPhoneVal();
                    }
                    // Points slot 0's listener at the current field; with a null presenter the
                    // field is null, so the slot stops listening and the old field no longer
                    // triggers rebinds.
                    updateRegistration(0, PresenterPhoneVal);


                    // A null field leaves the text as null, which blanks the view below.
                    if (PresenterPhoneVal != null) {
                        // read Presenter.phoneVal.get()
                        presenterPhoneValGet = PresenterPhoneVal.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (Presenter != null) {
                        // read Presenter.emailVal
                        PresenterEmailVal = Presenter.getEmailVal();
                    }
                    updateRegistration(1, PresenterEmailVal);


                    if (PresenterEmailVal != null) {
                        // read Presenter.emailVal.get()
                        presenterEmailValGet = PresenterEmailVal.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (Presenter != null) {
                        // read Presenter.firstNameVal
                        PresenterFirstNameVal = Presenter.getFirstNameVal();
                    }
                    updateRegistration(2, PresenterFirstNameVal);


                    if (PresenterFirstNameVal != null) {
                        // read Presenter.firstNameVal.get()
                        presenterFirstNameValGet = PresenterFirstNameVal.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (Presenter != null) {
                        // read Presenter.usernameVal
                        PresenterUsernameVal = Presenter.getUsernameVal();
                    }
                    updateRegistration(3, PresenterUsernameVal);


                    if (PresenterUsernameVal != null) {
                        // read Presenter.usernameVal.get()
                        presenterUsernameValGet = PresenterUsernameVal.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (Presenter != null) {
                        // read Presenter.lastNameVal
                        PresenterLastNameVal = Presenter.getLastNameVal();
                    }
                    updateRegistration(4, PresenterLastNameVal);


                    if (PresenterLastNameVal != null) {
                        // read Presenter.lastNameVal.get()
                        presenterLastNameValGet = PresenterLastNameVal.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (Presenter != null) {
                        // read Presenter.otherPhoneVal
                        PresenterOtherPhoneVal = Presenter.getOtherPhoneVal();
                    }
                    updateRegistration(5, PresenterOtherPhoneVal);


                    if (PresenterOtherPhoneVal != null) {
                        // read Presenter.otherPhoneVal.get()
                        presenterOtherPhoneValGet = PresenterOtherPhoneVal.get();
                    }
            }
        }
        // Only invalidateAll sets 0x80, so the listeners are attached once per full invalidation
        // and never cleared.
        if ((dirtyFlags & 0x80L) != 0) {

            this.avatarView.setOnClickListener(mCallback1);
            this.changePasswordTextView.setOnClickListener(mCallback3);
            this.changePhotoTextView.setOnClickListener(mCallback2);
        }
        // Text updates reuse the field masks; e.g. emailVal.set(...) gives dirtyFlags 0x2, which
        // passes 0xc2 only, so emailTextView alone is set and the other five views are left as
        // they are.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, presenterEmailValGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameTextView, presenterFirstNameValGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastNameTextView, presenterLastNameValGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherPhoneTextView, presenterOtherPhoneValGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneTextView, presenterPhoneValGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTextView, presenterUsernameValGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Presenter
        velrerex.consumer.profile.details.ProfileDetailsPresenter Presenter = mPresenter;
        // Presenter != null
        boolean Presenter_JavaLangObjectNull = false;



        // The presenter is read when the click happens; with no presenter the click does nothing.
        switch(sourceId) {
            // Avatar tap: handled as a change-photo request.
            case 1: {
                // Presenter != null
                Presenter_JavaLangObjectNull = (Presenter) != (null);
                // Presenter != null
                if (Presenter_JavaLangObjectNull) {


                    Presenter.onChangePhotoClick();
                }
                break;
            }
            // Change-photo text tap: calls the same presenter method as the avatar.
            case 2: {
                // Presenter != null
                Presenter_JavaLangObjectNull = (Presenter) != (null);
                // Presenter != null
                if (Presenter_JavaLangObjectNull) {


                    Presenter.onChangePhotoClick();
                }
                break;
            }
            // Change-password text tap.
            case 3: {
                // Presenter != null
                Presenter_JavaLangObjectNull = (Presenter) != (null);
                // Presenter != null
                if (Presenter_JavaLangObjectNull) {


                    Presenter.onChangePasswordClick();
                }
                break;
            }
        }
    }
}
