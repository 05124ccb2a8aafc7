/*
 * Keeps the my-garage views in step with a MyGaragePresenter. It tracks three observables from the
 * presenter (hasCar, carAdded and carInfoObservable) and turns their values into view visibility
 * and text. A change arrives through setPresenter or onFieldChange; each one only sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes a snapshot of those bits and
 * reruns only the sections whose masks they match. Seven click callbacks, built once in the
 * constructor, send taps through _internalCallbackOnClick to whatever presenter is set when the
 * tap happens. mDirtyFlags is updated only inside synchronized(this).
 */
package velrerex.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mobile.one2car.R;

/**
 * Each callback is built with this binding and a numeric source id, and _internalCallbackOnClick
 * switches on that same id to choose the presenter action.
 */
public class FragmentMyGarageBindingImpl extends FragmentMyGarageBinding implements velrerex.consumer.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that mapBindings finds by their id and stores at the given slot, covering
        // slots 19 to 30. Slots 0 to 18 belong to the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(com.facebook.R.id.scrollView, 20);
        sViewsWithIds.put(R.id.addNewCarCardView, 21);
        sViewsWithIds.put(R.id.photosBackground, 22);
        sViewsWithIds.put(R.id.tvAddPhotos, 23);
        sViewsWithIds.put(R.id.carInfoCard, 24);
        sViewsWithIds.put(R.id.mileageTextView, 25);
        sViewsWithIds.put(R.id.carDetailsArrowIcon, 26);
        sViewsWithIds.put(R.id.priceTextView, 27);
        sViewsWithIds.put(R.id.relatedNewsRecyclerView, 28);
        sViewsWithIds.put(R.id.progressLayout, 29);
        sViewsWithIds.put(R.id.progressBar, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The mboundView fields are views with bound values or listeners but no public field. The
     * number in each name is its slot in the bindings array; for example, mboundView11 comes from
     * bindings[11].
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Callback names do not match their source ids: mCallback12 carries id 1, and so on up to
     * mCallback18, which carries id 7. These fields are final, so they are attached once and never
     * swapped.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the inflated root and fills an array of 31 slots, indexed 0 to 30,
     * matching the highest slot used here and in sViewsWithIds.
     */
    public FragmentMyGarageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * The value 3 reserves observable slots 0, 1 and 2, which executeBindings uses for hasCar,
     * carAdded and carInfoObservable. Each cast must match the view type at that slot, or the
     * constructor throws ClassCastException.
     */
    private FragmentMyGarageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ProgressBar) bindings[30]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[20]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tag that mapBindings used to find this view, leaving the view's tag free for
        // other code.
        this.addCarNoteCard.setTag(null);
        this.addNewCarFrame.setTag(null);
        this.addedCarFrame.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.plateNumberCard.setTag(null);
        this.relatedNewsSection.setTag(null);
        this.sellYourCarButton.setTag(null);
        this.serviceCentersTextView.setTag(null);
        // Records this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new velrerex.consumer.generated.callback.OnClickListener(this, 4);
        mCallback16 = new velrerex.consumer.generated.callback.OnClickListener(this, 5);
        mCallback12 = new velrerex.consumer.generated.callback.OnClickListener(this, 1);
        mCallback17 = new velrerex.consumer.generated.callback.OnClickListener(this, 6);
        mCallback13 = new velrerex.consumer.generated.callback.OnClickListener(this, 2);
        mCallback14 = new velrerex.consumer.generated.callback.OnClickListener(this, 3);
        mCallback18 = new velrerex.consumer.generated.callback.OnClickListener(this, 7);
        // Schedules the first full pass, which binds every section and attaches all click
        // listeners.
        invalidateAll();
    }

    /**
     * This assigns rather than ORs. That is enough because 0x10 is part of every section mask
     * (0x19, 0x1a, 0x1c) and also guards listener attachment, so this single bit reruns
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Returns true while any change is marked in mDirtyFlags but not yet applied by
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3, the same id setPresenter announces, is accepted; any other id returns
     * false so the caller knows it was not handled. A value of the wrong type under id 3 fails the
     * cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setPresenter((velrerex.consumer.mygarage.MyGaragePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of all three section masks. The next pass therefore re-reads hasCar,
     * carAdded and carInfoObservable from the new presenter and moves each registration over. Bit
     * 0x10 is not set, so listeners are not reattached; they already read mPresenter at tap time.
     */
    @Override
    public void setPresenter(@Nullable velrerex.consumer.mygarage.MyGaragePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 for hasCar, 1 for
     * carAdded, 2 for carInfoObservable. Returning true tells ViewDataBinding that a rebind is
     * needed, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePresenterHasCar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePresenterCarAdded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePresenterCarInfoObservable((androidx.databinding.ObservableField<velrerex.consumer.data.garage.info.MyGarageInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * A set() on an ObservableBoolean or ObservableField is reported with fieldId 0, so only that
     * case marks a change; any other fieldId is ignored.
     */
    private boolean onChangePresenterHasCar(androidx.databinding.ObservableBoolean PresenterHasCar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which is part of mask 0x1a, so only the carAdded section reruns.
     */
    private boolean onChangePresenterCarAdded(androidx.databinding.ObservableBoolean PresenterCarAdded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which is part of mask 0x1c, so only the car-info text and the plate card
     * section rerun.
     */
    private boolean onChangePresenterCarInfoObservable(androidx.databinding.ObservableField<velrerex.consumer.data.garage.info.MyGarageInfo> PresenterCarInfoObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    /**
     * Applies the pending changes recorded in the dirty bits. Bit meanings: 0x1 hasCar changed,
     * 0x2 carAdded changed, 0x4 car info changed, 0x8 presenter replaced, 0x10 full invalidate.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during this pass then
        // sets fresh bits and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. So with no presenter, hasCar counts as false:
        // addNewCarFrame shows, the car-added views hide, and plateNumberCard stays visible.
        java.lang.String presenterCarInfoObservableMake = null;
        java.lang.String presenterCarInfoObservableVariant = null;
        int presenterHasCarGetValueViewVISIBLEViewGONE = 0;
        java.lang.String presenterCarInfoObservablePlateNumber = null;
        int presenterCarAddedViewVISIBLEViewGONE = 0;
        velrerex.consumer.mygarage.MyGaragePresenter presenter = mPresenter;
        java.lang.String presenterCarInfoObservableTransmission = null;
        androidx.databinding.ObservableBoolean presenterCarAdded = null;
        java.lang.String presenterCarInfoObservableModel = null;
        int presenterHasCarGetValueViewGONEViewVISIBLE = 0;
        boolean presenterHasCarGetValue = false;
        boolean presenterCarInfoObservablePlateNumberIsEmpty = false;
        velrerex.consumer.data.garage.info.MyGarageInfo presenterCarInfoObservableGet = null;
        boolean presenterCarAddedGetValue = false;
        int PlateNumberIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.String presenterCarInfoObservableCar = null;
        boolean presenterHasCarGetValueNot = false;
        androidx.databinding.ObservableBoolean presenterHasCar = null;
        androidx.databinding.ObservableField<velrerex.consumer.data.garage.info.MyGarageInfo> presenterCarInfoObservable = null;

        // 0x1f covers all five bits; if none is set, nothing is recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 combines the hasCar bit 0x1, the presenter bit 0x8 and the full-invalidate
                // bit 0x10.
                if ((dirtyFlags & 0x19L) != 0) {

                    if (presenter != null) {
                        // read presenter.hasCar
                        presenterHasCar = presenter.getHasCar();
                    }
                    // Points slot 0 at the current observable so later set() calls reach
                    // onFieldChange. Passing null stops listening on that slot.
                    updateRegistration(0, presenterHasCar);


                    if (presenterHasCar != null) {
                        // read presenter.hasCar.getValue()
                        presenterHasCarGetValue = presenterHasCar.get();
                    }
                // The branch bits ORed in here and in the sections below are written only into the
                // local copy of the flags.
                if((dirtyFlags & 0x19L) != 0) {
                    if(presenterHasCarGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read presenter.hasCar.getValue() ? View.VISIBLE : View.GONE
                    presenterHasCarGetValueViewVISIBLEViewGONE = ((presenterHasCarGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read !presenter.hasCar.getValue()
                    presenterHasCarGetValueNot = !presenterHasCarGetValue;
                if((dirtyFlags & 0x19L) != 0) {
                    if(presenterHasCarGetValueNot) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read !presenter.hasCar.getValue() ? View.VISIBLE : View.GONE
                    presenterHasCarGetValueViewGONEViewVISIBLE = ((presenterHasCarGetValueNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // 0x1a combines the carAdded bit 0x2 with the presenter and full-invalidate bits.
                if ((dirtyFlags & 0x1aL) != 0) {



                    if (presenter != null) {
                        // read presenter.carAdded
                        presenterCarAdded = presenter.getCarAdded();
                    }
                    // Slot 1 follows the presenter's current carAdded observable, or stops
                    // listening when it is null.
                    updateRegistration(1, presenterCarAdded);


                    if ((dirtyFlags & 0x1aL) != 0) {
                        if (presenterCarAdded != null) {
                            // read presenter.carAdded.getValue()
                            presenterCarAddedGetValue = presenterCarAdded.get();
                        }
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(presenterCarAddedGetValue) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                        // read presenter.carAdded.getValue() ? View.VISIBLE : View.GONE
                        presenterCarAddedViewVISIBLEViewGONE = ((presenterCarAddedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }

                // 0x1c combines the car-info bit 0x4 with the presenter and full-invalidate bits.
                if ((dirtyFlags & 0x1cL) != 0) {



                    if (presenter != null) {
                        // read presenter.carInfoObservable
                        presenterCarInfoObservable = presenter.getCarInfoObservable();
                    }
                    // Slot 2 follows the current carInfoObservable, so replacing the MyGarageInfo
                    // inside it triggers onFieldChange.
                    updateRegistration(2, presenterCarInfoObservable);


                    if ((dirtyFlags & 0x1cL) != 0) {
                        if (presenterCarInfoObservable != null) {
                            // read presenter.carInfoObservable.get()
                            presenterCarInfoObservableGet = presenterCarInfoObservable.get();
                        }


                        // The strings below are built from these fields. For example, make M,
                        // model X, variant V and transmission T give the news heading "M X News"
                        // and the detail line "V T".
                        if (presenterCarInfoObservableGet != null) {
                            // read presenter.carInfoObservable.get().getVariant()
                            presenterCarInfoObservableVariant = presenterCarInfoObservableGet.getVariant();
                            // read presenter.carInfoObservable.get().getMake()
                            presenterCarInfoObservableMake = presenterCarInfoObservableGet.getMake();
                            // read presenter.carInfoObservable.get().getTransmission()
                            presenterCarInfoObservableTransmission = presenterCarInfoObservableGet.getTransmission();
                            // read presenter.carInfoObservable.get().getModel()
                            presenterCarInfoObservableModel = presenterCarInfoObservableGet.getModel();
                            // read presenter.carInfoObservable.get().getCar()
                            presenterCarInfoObservableCar = presenterCarInfoObservableGet.getCar();
                            // read presenter.carInfoObservable.get().getPlateNumber()
                            presenterCarInfoObservablePlateNumber = presenterCarInfoObservableGet.getPlateNumber();
                        }
                        // read ((presenter.carInfoObservable.get().getVariant()) + (" "))
                        presenterCarInfoObservableVariant = ((presenterCarInfoObservableVariant) + (" "));
                        // read ((presenter.carInfoObservable.get().getMake()) + (" "))
                        presenterCarInfoObservableMake = ((presenterCarInfoObservableMake) + (" "));
                        // read presenter.carInfoObservable.get().getPlateNumber().isEmpty(), false when there is no plate number
                        presenterCarInfoObservablePlateNumberIsEmpty = presenterCarInfoObservablePlateNumber != null && presenterCarInfoObservablePlateNumber.isEmpty();
                        // read ((presenter.carInfoObservable.get().getVariant() + " ") + (presenter.carInfoObservable.get().getTransmission()))
                        presenterCarInfoObservableVariant = ((presenterCarInfoObservableVariant) + (presenterCarInfoObservableTransmission));
                        // read ((presenter.carInfoObservable.get().getMake() + " ") + (presenter.carInfoObservable.get().getModel()))
                        presenterCarInfoObservableMake = ((presenterCarInfoObservableMake) + (presenterCarInfoObservableModel));
                    // The emptiness check is true only for a non-null empty plate string.
                    if((dirtyFlags & 0x1cL) != 0) {
                        // For example, a plate of "" hides plateNumberCard, while a non-empty
                        // plate or a null one leaves it visible.
                        if(presenterCarInfoObservablePlateNumberIsEmpty) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                        // read (presenter.carInfoObservable.get().getMake() + presenter.carInfoObservable.get().getModel()) + (" News")
                        presenterCarInfoObservableMake = (presenterCarInfoObservableMake) + (" News");
                        // read presenter.carInfoObservable.get().getPlateNumber().isEmpty() ? View.GONE : View.VISIBLE
                        PlateNumberIsEmptyViewVISIBLEViewGONE = ((presenterCarInfoObservablePlateNumberIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                }
        }
        // Shows addCarNoteCard when carAdded is true; otherwise it is GONE.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.addCarNoteCard.setVisibility(presenterCarAddedViewVISIBLEViewGONE);
        }
        // The two frames are mirror images. If hasCar is true, addedCarFrame, mboundView11 and
        // relatedNewsSection are VISIBLE and addNewCarFrame is GONE; if false, it is the reverse.
        if ((dirtyFlags & 0x19L) != 0) {

            this.addNewCarFrame.setVisibility(presenterHasCarGetValueViewGONEViewVISIBLE);
            this.addedCarFrame.setVisibility(presenterHasCarGetValueViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(presenterHasCarGetValueViewVISIBLEViewGONE);
            this.relatedNewsSection.setVisibility(presenterHasCarGetValueViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidate, which happens once from the
        // constructor unless invalidateAll is called again. Replacing the presenter does not need
        // this step, because each tap reads mPresenter itself.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView13.setOnClickListener(mCallback15);
            this.mboundView14.setOnClickListener(mCallback16);
            this.mboundView15.setOnClickListener(mCallback17);
            this.mboundView18.setOnClickListener(mCallback18);
            this.mboundView4.setOnClickListener(mCallback12);
            this.sellYourCarButton.setOnClickListener(mCallback13);
            this.serviceCentersTextView.setOnClickListener(mCallback14);
        }
        // mboundView17 gets the news heading, mboundView6 the plate number, mboundView7 the getCar
        // value and mboundView8 the variant-plus-transmission line, all from the same MyGarageInfo
        // snapshot.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, presenterCarInfoObservableMake);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, presenterCarInfoObservablePlateNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, presenterCarInfoObservableCar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, presenterCarInfoObservableVariant);
            this.plateNumberCard.setVisibility(PlateNumberIsEmptyViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views as follows: 1 mboundView4, 2 sellYourCarButton, 3
        // serviceCentersTextView, 4 mboundView13, 5 mboundView14, 6 mboundView15, 7 mboundView18.
        // An id outside 1 to 7 does nothing.
        switch(sourceId) {
            // Tapping mboundView4 calls showAddedCarNote(false).
            case 1: {
                // localize variables for thread safety
                // presenter
                velrerex.consumer.mygarage.MyGaragePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                // If no presenter is set, the tap is silently dropped; the same holds for every
                // case below.
                if (presenterJavaLangObjectNull) {


                    presenter.showAddedCarNote(false);
                }
                break;
            }
            // mboundView13 opens the news list. mboundView18, under case 7, triggers the same
            // onSeeAllNewsClick.
            case 4: {
                // localize variables for thread safety
                // presenter
                velrerex.consumer.mygarage.MyGaragePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onSeeAllNewsClick();
                }
                break;
            }
            // mboundView14 shares onSellYourCarClick with sellYourCarButton, which is case 2.
            case 5: {
                // localize variables for thread safety
                // presenter
                velrerex.consumer.mygarage.MyGaragePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onSellYourCarClick();
                }
                break;
            }
            // mboundView15 is the only view wired to onInsuranceRenewalClick.
            case 6: {
                // localize variables for thread safety
                // presenter
                velrerex.consumer.mygarage.MyGaragePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onInsuranceRenewalClick();
                }
                break;
            }
            // This case duplicates case 4 for a second view.
            case 7: {
                // localize variables for thread safety
                // presenter
                velrerex.consumer.mygarage.MyGaragePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onSeeAllNewsClick();
                }
                break;
            }
            // sellYourCarButton calls the same presenter method as case 5.
            case 2: {
                // localize variables for thread safety
                // presenter
                velrerex.consumer.mygarage.MyGaragePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onSellYourCarClick();
                }
                break;
            }
            // serviceCentersTextView calls onServiceCentersClick.
            case 3: {
                // localize variables for thread safety
                // presenter
                velrerex.consumer.mygarage.MyGaragePresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onServiceCentersClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
