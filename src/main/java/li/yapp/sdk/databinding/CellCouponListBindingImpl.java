/*
 * Binds the coupon list card: one pass over the inflated tree finds each view with an id, and the
 * views are handed to the base class as fields, while the cell variable is only stored and marked
 * dirty. A long of dirty bits tracks the pending work. setCell ORs in 0x1, invalidateAll sets the
 * bits to 0x2, and executeBindings clears them. hasPendingBindings just reports whether any bit is
 * set.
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
 * Exposes the views of the coupon list card; the cell is only stored.
 */
public class CellCouponListBindingImpl extends CellCouponListBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the ids fill slots 1 to 19.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.coupon_container, 2);
        sViewsWithIds.put(R.id.expiration_container, 3);
        sViewsWithIds.put(R.id.expiration_date, 4);
        sViewsWithIds.put(R.id.expiration_date_label, 5);
        sViewsWithIds.put(R.id.expiration_used_date, 6);
        sViewsWithIds.put(R.id.expiration_used_label, 7);
        sViewsWithIds.put(R.id.favorite, 8);
        sViewsWithIds.put(R.id.favorite_container, 9);
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(R.id.image_container, 11);
        sViewsWithIds.put(R.id.image_title, 12);
        sViewsWithIds.put(R.id.image_title_background, 13);
        sViewsWithIds.put(R.id.image_title_container, 14);
        sViewsWithIds.put(R.id.mask, 15);
        sViewsWithIds.put(R.id.registration_container, 16);
        sViewsWithIds.put(R.id.registration_link, 17);
        sViewsWithIds.put(R.id.registration_message, 18);
        sViewsWithIds.put(R.id.title, 19);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * Finds the views in one pass over 20 slots, the root plus 19 ids; null means no included
     * layouts. The private constructor then unpacks the array.
     */
    public CellCouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    /**
     * Each slot is cast, in slot order, to the type of the matching base field, so a view of
     * another type at an id throws ClassCastException here.
     */
    private CellCouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (li.yapp.sdk.view.custom.YLLottieSwitchView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set every dirty bit. This call replaces them with 0x2
        // and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: a pending 0x1 is dropped and only 0x2 remains,
                // which is still nonzero and so still counts as pending.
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
        if (BR.cell == variableId) {
            // The cast is unchecked, so an object of another type throws ClassCastException; null
            // passes through and clears the cell.
            setCell((li.yapp.sdk.model.data.YLCouponCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable li.yapp.sdk.model.data.YLCouponCell Cell) {
        // The OR keeps a pending 0x2; for example, right after construction the flags go from 0x2
        // to 0x3.
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view reads a member of the cell: binding only clears the flags.
        synchronized(this) {
            // Clears every bit, so hasPendingBindings returns false until the next setCell or
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
    flag mapping end*/
}
