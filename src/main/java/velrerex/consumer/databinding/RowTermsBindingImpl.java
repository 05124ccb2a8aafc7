/*
 * Binds one terms row: the item's name goes into the TextView, and a click passes the current item
 * to the current callback. setItem and setCallback set dirty bits and request a rebind;
 * executeBindings sets the text when the item changed and attaches the click listener on a full
 * invalidation.
 */
package velrerex.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RowTermsBindingImpl extends RowTermsBinding implements velrerex.consumer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 item set, 0x2 callback set, 0x4 full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Click listener with source id 1; it is attached once and reads the item and callback only
     * when a click happens.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public RowTermsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.termsTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new velrerex.consumer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both masks below (0x5 and 0x4), so a full pass sets the
                // listener and the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the item and id 1 the callback; other ids return false.
        if (2 == variableId) {
            setItem((velrerex.consumer.terms.TermsItem) variable);
        }
        else if (1 == variableId) {
            setCallback((velrerex.consumer.terms.list.TermsAdapter.Callback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable velrerex.consumer.terms.TermsItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in mask 0x5, so the row text is reset on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable velrerex.consumer.terms.list.TermsAdapter.Callback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x2 is in no mask used by executeBindings; a new callback needs no view update
            // because the click handler reads mCallback at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The item is not observed field by field, so a changed name shows only after setItem is
        // called again.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        velrerex.consumer.terms.TermsItem item = mItem;
        java.lang.String itemName = null;

        // 0x5 is item set or full invalidation; e.g. setItem alone gives 0x1 and refreshes the
        // text without touching the listener.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item leaves the name null, which blanks the text.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.termsTextView.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsTextView, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        velrerex.consumer.terms.TermsItem item = mItem;
        // callback
        velrerex.consumer.terms.list.TermsAdapter.Callback callback = mCallback;
        // callback != null
        boolean callback_JavaLangObjectNull = false;



        callback_JavaLangObjectNull = (callback) != (null);
        // A null callback drops the click; the item, which may be null, is passed as it stands.
        if (callback_JavaLangObjectNull) {


            callback.onTermsClick(item);
        }
    }
}
