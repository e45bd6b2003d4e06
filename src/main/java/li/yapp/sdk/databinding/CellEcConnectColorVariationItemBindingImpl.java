/*
 * Binds one colour variation swatch. The no-stock, frame and variation images are found in one
 * pass over the inflated tree and passed to the base class as fields, and the item variable is
 * only stored. Dirty bits in a long mark pending work: setItem adds 0x1, invalidateAll sets 0x2,
 * and executeBindings clears them all.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Exposes the three images of a colour variation swatch; the item is only stored.
 */
public class CellEcConnectColorVariationItemBindingImpl extends CellEcConnectColorVariationItemBinding  {

    /**
     * Maps each of the three view ids to slots 1 to 3 of the array that mapBindings returns. Slot
     * 0 holds the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_stock_image, 1);
        sViewsWithIds.put(R.id.variation_frame, 2);
        sViewsWithIds.put(R.id.variation_image, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public CellEcConnectColorVariationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are the root plus the three ids; null means no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CellEcConnectColorVariationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so a pending item bit is replaced by 0x2, which still
                // counts as pending.
                mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            // The cast is unchecked: a value of another type throws ClassCastException, and null
            // clears the item.
            setItem((li.yapp.sdk.model.data.YLEcConnectVariationCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable li.yapp.sdk.model.data.YLEcConnectVariationCell Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps any pending invalidate bit; for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view reads a member of the item: binding only clears the flags.
        synchronized(this) {
            // Zeroing the bits makes hasPendingBindings false until the item is set again or
            // everything is invalidated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
