/*
 * Concrete binding that copies a coupon detail cell's title, description, visibilities and text
 * colors onto the two text views. Requests go through mDirtyFlags: setCell ORs in bit 0,
 * invalidateAll assigns bit 1, and each then asks for a rebind. executeBindings later takes and
 * clears the flags under the object lock and writes all six values whenever either bit was set.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.view.binding.TextViewBindingAdapterKt;

public class CellCouponDetailInformationBindingImpl extends CellCouponDetailInformationBinding  {

    // bit 0: cell changed, bit 1: full rebind requested
    public long mDirtyFlags = -1;

    public CellCouponDetailInformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views from the root. The private constructor reads index 0 as the
        // container, 1 as the title and 2 as the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private CellCouponDetailInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings used these tags to find the views. Once the fields hold the views, the tags
        // are cleared and the root is tagged with this binding instead.
        this.description.setTag(null);
        this.informationContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets bit 1 so the first executeBindings fills both views even if setCell is never
        // called. Until this point mDirtyFlags is -1, with every bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending bit 0. Nothing is lost, because bit 1 alone
                // passes the 0x3 mask that guards every view update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings takes the flags, and becomes true
            // again after each setCell or invalidateAll.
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
            setCell((li.yapp.sdk.model.data.YLCouponDetailInformationCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable li.yapp.sdk.model.data.YLCouponDetailInformationCell Cell) {
        // The field is stored before bit 0 is raised, so the pass that requestRebind schedules
        // reads the new cell.
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear about the cell change first; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setCell arriving mid-pass
            // therefore raises a fresh bit and its own rebind instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field li.yapp.sdk.model.data.YLCouponDetailInformationCell cell
        li.yapp.sdk.model.data.YLCouponDetailInformationCell cell = mCell;

        java.lang.String cellDescription = null;
        int cellDescriptionVisibility = 0;
        java.lang.String cellTitle = null;
        int cellTitleVisibility = 0;
        int CellTitleColor = 0;
        int CellDescriptionColor = 0;

        // Either bit triggers the reads. After only setCell the flags are 0x1, and 0x1 & 0x3 = 1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 = 2. A null cell skips the reads and
        // leaves null text, visibility 0 (View.VISIBLE) and color 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (cell != null) {
                    // read cell.getTitle()
                    cellTitle = cell.getTitle();
                    // read cell.getTitleColor()
                    CellTitleColor = cell.getTitleColor();
                    // read cell.getTitleVisibility()
                    cellTitleVisibility = cell.getTitleVisibility();
                    // read cell.getDescription()
                    cellDescription = cell.getDescription();
                    // read cell.getDescriptionVisibility()
                    cellDescriptionVisibility = cell.getDescriptionVisibility();
                    // read cell.getDescriptionColor()
                    CellDescriptionColor = cell.getDescriptionColor();
            }
        }
        // Both views get text, visibility and color on any dirty bit. Edits made inside the cell
        // object after setCell are not picked up until setCell or invalidateAll runs again.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, cellDescription);
            this.description.setVisibility(cellDescriptionVisibility);
            TextViewBindingAdapterKt.setTextColor(this.description, CellDescriptionColor, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, cellTitle);
            this.title.setVisibility(cellTitleVisibility);
            TextViewBindingAdapterKt.setTextColor(this.title, CellTitleColor, null, null);
        }
    }
}
