/*
 * Carries the address component's appearance onto the root view through one dirty bit.
 * setAppearance stores the value, sets the bit and asks for a rebind. The scheduled
 * executeBindings then passes the appearance's top and bottom margin to setMarginsRelative2 for
 * getRoot(). When the appearance is null the pass does nothing, so the root keeps whatever margins
 * it already had.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo;
import li.yapp.sdk.view.binding.YLBindingAdapterKt;

/**
 * item_form2_input_address_component: appearance.margin sets the root's top and bottom margins.
 */
public class ItemForm2InputAddressComponentBindingImpl extends ItemForm2InputAddressComponentBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // standard_field is found by id into slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.standard_field, 1);
    }

    public ItemForm2InputAddressComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the standard_field row at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ItemForm2InputAddressComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit serves both as the full refresh and as the appearance change, since the
                // margins are the only binding.
                mDirtyFlags = 0x1L;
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
        // Only BR.appearance is accepted; other ids return false. A non-null value of another type
        // fails the cast with ClassCastException.
        if (BR.appearance == variableId) {
            setAppearance((InputAddressComponentInfo.Appearance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppearance(@Nullable InputAddressComponentInfo.Appearance Appearance) {
        this.mAppearance = Appearance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appearance);
        // Schedules executeBindings rather than running it, so repeated setAppearance calls before
        // the next frame share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a setAppearance call during this pass raises the
            // bit again and gets its own pass.
            mDirtyFlags = 0;
        }
        InputAddressComponentInfo.Appearance appearance = mAppearance;
        // Example: setAppearance(null) sets 0x1, but the null check skips the call, so margins
        // from an earlier appearance stay in place.
        if ((dirtyFlags & 0x1L) != 0 && appearance != null) {
            // Start and end are passed as null; only top and bottom come from
            // appearance.getMargin().
            YLBindingAdapterKt.setMarginsRelative2(getRoot(), null, appearance.getMargin().getTop(), null, appearance.getMargin().getBottom());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appearance
    flag mapping end*/
}
