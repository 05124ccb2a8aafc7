/*
 * Keeps the check-price form's views in step with a CheckPricePresenter by using dirty bits.
 * setPresenter and the observable-field callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected presenter fields
 * and writes them into the views. Each of the seven ObservableField values is registered under its
 * own local slot, so a change to one field reaches onFieldChange with that slot and refreshes only
 * the views that depend on it. The click listeners built in the constructor send every tap through
 * _internalCallbackOnClick to the matching presenter method.
 */
package velrerex.consumer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.R;

import velrerex.consumer.generated.callback.OnClickListener;
import velrerex.consumer.mygarage.checkprice.CheckPricePresenter;

/**
 * Implementing OnClickListener.Listener lets one method handle all seven clicks, told apart by the
 * integer id each listener was built with.
 */
public class FragmentCheckPriceBindingImpl extends FragmentCheckPriceBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that are found by id the slots 10 to 15 of the bindings array. The tagged views
     * fill slots 0 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All seven callback fields are built once in the constructor and differ only in the id they
     * pass on, from 1 in mCallback4 up to 7 in mCallback10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Pending updates, read with the bit key at the end of the class. It starts with every bit
     * set, and the constructor's invalidateAll then narrows it to the initial-binding bit. After
     * construction, every read and write shown here holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // The slot numbers here must agree with the casts in the private constructor. For example,
        // plateEditText gets slot 13 here and is read from bindings[13] there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(app.mobile.one2car.R.id.contentLayout, 11);
        sViewsWithIds.put(app.mobile.one2car.R.id.headerStateTextView, 12);
        sViewsWithIds.put(app.mobile.one2car.R.id.plateEditText, 13);
        sViewsWithIds.put(app.mobile.one2car.R.id.searchButtonLayout, 14);
        sViewsWithIds.put(app.mobile.one2car.R.id.termsPrivacyTextView, 15);
    }

    /**
     * mapBindings walks the root's view tree into a 16-entry array, slots 0 to 15, which the
     * private constructor then casts into the typed fields.
     */
    public FragmentCheckPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentCheckPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, matching cases 0 to 6 in onFieldChange and the
        // updateRegistration calls. The arguments follow the base constructor's order, so slot
        // numbers are not sequential: checkButton is bindings[9], while yearTextView, the last
        // argument, is bindings[1].
        super(bindingComponent, root, 7
                , (android.widget.Button) bindings[9]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[13]
                , (android.widget.ScrollView) bindings[10]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tags that mapBindings used to find these views, and setRootTag then attaches
        // this binding to the root view.
        this.checkButton.setTag(null);
        this.mainLayout.setTag(null);
        this.makeTextView.setTag(null);
        this.mileageTextView.setTag(null);
        this.modelLayout.setTag(null);
        this.modelTextView.setTag(null);
        this.transmissionTextView.setTag(null);
        this.variantLayout.setTag(null);
        this.variantTextView.setTag(null);
        this.yearTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 6);
        mCallback5 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 1);
        mCallback10 = new OnClickListener(this, 7);
        mCallback7 = new OnClickListener(this, 4);
        // Sets the initial-binding bit and requests a rebind, so the first executeBindings
        // attaches the listeners and reads every presenter field, even if no presenter has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because every mask tested in executeBindings includes
            // 0x100, so this single bit refreshes every view and reattaches the listeners.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including field changes whose rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 stands for presenter, the same id setPresenter passes to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (3 == variableId) {
            setPresenter((CheckPricePresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CheckPricePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Bit 7 is part of every field mask, so a new presenter makes the next pass re-read
            // all seven fields and register on the new presenter's objects. Null is accepted: the
            // text views then get null text, and the button is disabled because safeUnbox(null)
            // gives false.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n matches dirty bit n in the key at the end of the class. For example, a make
        // change arrives as slot 4 and sets 0x10. The return value tells the base class whether to
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangePresenterVariant((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangePresenterYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangePresenterModel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangePresenterMileage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangePresenterMake((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangePresenterTransmission((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangePresenterIsButtonEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenterVariant(androidx.databinding.ObservableField<java
            .lang.String> Presenter, int fieldId) {
        // Only field id 0, the id used when the whole value changes, marks the bit. Any other id
        // returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterYear(androidx.databinding.ObservableField<java
            .lang.String> Presenter, int fieldId) {
        // Bit 0x2 drives both yearTextView's text and whether makeTextView is enabled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterModel(androidx.databinding.ObservableField<java
            .lang.String> Presenter, int fieldId) {
        // Bit 0x4 refreshes modelTextView's text and variantLayout's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterMileage(androidx.databinding.ObservableField<java
            .lang.String> Presenter, int fieldId) {
        // Bit 0x8 touches only mileageTextView's text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterMake(androidx.databinding.ObservableField<java
            .lang.String> Presenter, int fieldId) {
        // Bit 0x10 refreshes makeTextView's text and modelLayout's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterTransmission(androidx.databinding.ObservableField<java
            .lang.String> Presenter, int fieldId) {
        // Bit 0x20 refreshes transmissionTextView's text and whether mileageTextView is enabled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePresenterIsButtonEnabled(androidx.databinding.ObservableField<java
            .lang.Boolean> Presenter, int fieldId) {
        // Bit 0x40 affects only checkButton's enabled state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared under the lock. A change that arrives while the views
            // are being written then sets a fresh bit and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mPresenter once means every field below comes from the same presenter object,
        // even if setPresenter runs in the meantime.
        CheckPricePresenter Presenter = mPresenter;
        String PresenterVariantGet = null;
        boolean PresenterVariantNotEmpty = false;
        String PresenterYearGetText = null;
        boolean PresenterYearNotEmpty = false;
        String PresenterModelGet = null;
        int PresenterModelVisibility = 0;
        String PresenterMileageGet = null;
        String PresenterMakeGet = null;
        int PresenterMakeVisibility = 0;
        String PresenterTransmissionGet = null;
        boolean PresenterTransmissionNotEmpty = false;
        boolean PresenterIsButtonEnabledGet = false;

        // 0x1ff covers bits 0 to 8, so any pending bit enters this block.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // 0x181 is variant (bit 0) plus presenter (bit 7) plus initial binding (bit 8). Each
            // field block below uses the same pattern with its own bit.
            if ((dirtyFlags & 0x181L) != 0) {
                // read presenter.variant
                ObservableField<String> PresenterVariant = Presenter != null ? Presenter.getVariant() : null;
                // Registering slot 0 on the field the current presenter returns makes its later
                // changes come back through onFieldChange as slot 0.
                updateRegistration(0, PresenterVariant);
                if (PresenterVariant != null) {
                    // read presenter.variant.get()
                    PresenterVariantGet = PresenterVariant.get();
                }
                // a null value counts as not empty
                PresenterVariantNotEmpty = !(PresenterVariantGet != null ? PresenterVariantGet.isEmpty() : false);
            }
            // Year becomes text, and whether it is empty decides if make can be picked. A year of
            // "" leaves makeTextView disabled, while a null year keeps it enabled because
            // PresenterYearEmpty stays false.
            if ((dirtyFlags & 0x182L) != 0) {
                // read presenter.year
                ObservableField<String> PresenterYear = Presenter != null ? Presenter.getYear() : null;
                updateRegistration(1, PresenterYear);
                String PresenterYearGet = null;
                if (PresenterYear != null) {
                    // read presenter.year.get()
                    PresenterYearGet = PresenterYear.get();
                }
                boolean PresenterYearEmpty = false;
                if (PresenterYearGet != null) {
                    PresenterYearEmpty = PresenterYearGet.isEmpty();
                    PresenterYearGetText = PresenterYearGet.toString();
                }
                PresenterYearNotEmpty = !PresenterYearEmpty;
            }
            // Model controls variantLayout: an empty model string gives View.GONE, and any other
            // value, null included, gives View.VISIBLE.
            if ((dirtyFlags & 0x184L) != 0) {
                // read presenter.model
                ObservableField<String> PresenterModel = Presenter != null ? Presenter.getModel() : null;
                updateRegistration(2, PresenterModel);
                if (PresenterModel != null) {
                    // read presenter.model.get()
                    PresenterModelGet = PresenterModel.get();
                }
                boolean PresenterModelNotEmpty = !(PresenterModelGet != null ? PresenterModelGet.isEmpty() : false);
                dirtyFlags |= PresenterModelNotEmpty ? 0x400L : 0x200L;
                PresenterModelVisibility = PresenterModelNotEmpty ? View.VISIBLE : View.GONE;
            }
            // Mileage only feeds its own text view, and no other view depends on it.
            if ((dirtyFlags & 0x188L) != 0) {
                // read presenter.mileage
                ObservableField<String> PresenterMileage = Presenter != null ? Presenter.getMileage() : null;
                updateRegistration(3, PresenterMileage);
                if (PresenterMileage != null) {
                    // read presenter.mileage.get()
                    PresenterMileageGet = PresenterMileage.get();
                }
            }
            // Make controls modelLayout the same way model controls variantLayout, so setting make
            // to "" hides the model row.
            if ((dirtyFlags & 0x190L) != 0) {
                // read presenter.make
                ObservableField<String> PresenterMake = Presenter != null ? Presenter.getMake() : null;
                updateRegistration(4, PresenterMake);
                if (PresenterMake != null) {
                    // read presenter.make.get()
                    PresenterMakeGet = PresenterMake.get();
                }
                boolean PresenterMakeNotEmpty = !(PresenterMakeGet != null ? PresenterMakeGet.isEmpty() : false);
                dirtyFlags |= PresenterMakeNotEmpty ? 0x1000L : 0x800L;
                PresenterMakeVisibility = PresenterMakeNotEmpty ? View.VISIBLE : View.GONE;
            }
            // A non-empty or null transmission enables mileageTextView, and "" disables it.
            if ((dirtyFlags & 0x1a0L) != 0) {
                // read presenter.transmission
                ObservableField<String> PresenterTransmission = Presenter != null ? Presenter.getTransmission() : null;
                updateRegistration(5, PresenterTransmission);
                if (PresenterTransmission != null) {
                    // read presenter.transmission.get()
                    PresenterTransmissionGet = PresenterTransmission.get();
                }
                PresenterTransmissionNotEmpty = !(PresenterTransmissionGet != null ? PresenterTransmissionGet.isEmpty() : false);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // read presenter.isButtonEnabled
                ObservableField<Boolean> PresenterIsButtonEnabled = Presenter != null ? Presenter.isButtonEnabled() : null;
                updateRegistration(6, PresenterIsButtonEnabled);
                // read safeUnbox(presenter.isButtonEnabled.get())
                PresenterIsButtonEnabledGet = ViewDataBinding.safeUnbox(PresenterIsButtonEnabled != null ? PresenterIsButtonEnabled.get() : null);
            }
        }
        // Each setter runs under the same mask that read its value, so a view only receives the
        // defaults declared above when its field was actually re-read in this pass.
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.checkButton.setEnabled(PresenterIsButtonEnabledGet);
        }
        // Listeners are attached only when bit 8 is set, that is on the first pass and after
        // invalidateAll, and not on field changes. They stay valid across presenter changes
        // because the click handler reads mPresenter at tap time.
        if ((dirtyFlags & 0x100L) != 0) {
            this.checkButton.setOnClickListener(mCallback10);
            this.makeTextView.setOnClickListener(mCallback5);
            this.mileageTextView.setOnClickListener(mCallback9);
            this.modelTextView.setOnClickListener(mCallback6);
            this.transmissionTextView.setOnClickListener(mCallback8);
            this.variantTextView.setOnClickListener(mCallback7);
            this.yearTextView.setOnClickListener(mCallback4);
        }
        // Together with the blocks below, this makes the form fill in step by step: year enables
        // make, make shows model, model shows variant, variant enables transmission, and
        // transmission enables mileage.
        if ((dirtyFlags & 0x182L) != 0) {
            this.makeTextView.setEnabled(PresenterYearNotEmpty);
            TextViewBindingAdapter.setText(this.yearTextView, PresenterYearGetText);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.makeTextView, PresenterMakeGet);
            this.modelLayout.setVisibility(PresenterMakeVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.mileageTextView.setEnabled(PresenterTransmissionNotEmpty);
            TextViewBindingAdapter.setText(this.transmissionTextView, PresenterTransmissionGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.mileageTextView, PresenterMileageGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.modelTextView, PresenterModelGet);
            this.variantLayout.setVisibility(PresenterModelVisibility);
        }
        // A variant that is non-empty or null enables transmissionTextView, and "" disables it.
        if ((dirtyFlags & 0x181L) != 0) {
            this.transmissionTextView.setEnabled(PresenterVariantNotEmpty);
            TextViewBindingAdapter.setText(this.variantTextView, PresenterVariantGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        CheckPricePresenter Presenter;
        boolean PresenterAndroidDatabindingCallbackCallbackArg0_Nullable = false;
        CheckPricePresenter viewModel1;
        boolean PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_1 = false;
        CheckPricePresenter viewModel2;
        boolean PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_2 = false;
        CheckPricePresenter viewModel3;
        boolean PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_3 = false;
        CheckPricePresenter viewModel4;
        boolean PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_4 = false;
        CheckPricePresenter viewModel5;
        boolean PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_5 = false;
        CheckPricePresenter viewModel6;
        CheckPricePresenter viewModel7;
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                Presenter = mPresenter;
                // presenter != null
                PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_1 = (Presenter) != (null);

                // A tap while no presenter is set does nothing, and the same holds in every case
                // below.
                if (PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_1) {
                    // presenter.onYearClick()
                    viewModel1 = Presenter;
                    viewModel1.onYearClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                Presenter = mPresenter;
                // presenter != null
                PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_2 = (Presenter) != (null);

                if (PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_2) {
                    // presenter.onMakeClick()
                    viewModel2 = Presenter;
                    viewModel2.onMakeClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                Presenter = mPresenter;
                // presenter != null
                PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_3 = (Presenter) != (null);

                if (PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_3) {
                    // presenter.onModelClick()
                    viewModel3 = Presenter;
                    viewModel3.onModelClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                Presenter = mPresenter;
                // presenter != null
                PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_4 = (Presenter) != (null);

                if (PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_4) {
                    // presenter.onVariantClick()
                    viewModel4 = Presenter;
                    viewModel4.onVariantClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                Presenter = mPresenter;
                // presenter != null
                PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_5 = (Presenter) != (null);

                if (PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_5) {
                    // presenter.onTransmissionClick()
                    viewModel5 = Presenter;
                    viewModel5.onTransmissionClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                Presenter = mPresenter;
                // presenter != null
                PresenterAndroidDatabindingCallbackCallbackArg0_Nullable = (Presenter) != (null);

                if (PresenterAndroidDatabindingCallbackCallbackArg0_Nullable) {
                    // presenter.onMileageClick()
                    viewModel6 = Presenter;
                    viewModel6.onMileageClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter
                Presenter = mPresenter;
                // presenter != null
                PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_5 = (Presenter) != (null);

                if (PresenterAndroidDatabindingCallbackCallbackArg0_Nullable_5) {
                    // presenter.onCheckPriceClick()
                    viewModel7 = Presenter;
                    // Only the check button reaches onCheckPriceClick, and it responds to taps
                    // only while isButtonEnabled was last bound as true.
                    viewModel7.onCheckPriceClick();
                }
                break;
            }
        }
    }

    // dirty flag
    // 0: presenter.variant
    // 1: presenter.year
    // 2: presenter.model
    // 3: presenter.mileage
    // 4: presenter.make
    // 5: presenter.transmission
    // 6: presenter.isButtonEnabled
    // 7: presenter
    // 8: initial binding
}
