/*
 * Concrete binding that shows a category child's label, icon image, icon visibility and icon tint,
 * and forwards taps on the root layout to the child. setChild ORs in bit 0 and invalidateAll
 * assigns bit 1 of mDirtyFlags, and each requests a rebind. executeBindings takes and clears those
 * flags under the lock, then writes the icon and name on either bit. It attaches the click
 * listener only on bit 1. The listener calls back into _internalCallbackOnClick, which acts on
 * whatever mChild holds at tap time.
 */
package li.yapp.sdk.databinding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo;
import li.yapp.sdk.view.binding.YLBindingAdapterKt;

/**
 * Implementing the Listener interface lets mCallback7 route root-layout clicks into
 * _internalCallbackOnClick.
 */
public class CellEcConnectCategoryChildBindingImpl extends CellEcConnectCategoryChildBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once with source id 1. Because the callback reads mChild when the tap happens, a
     * later setChild needs no new listener.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    // bit 0: child changed, bit 1: full rebind requested
    public long mDirtyFlags = -1;

    public CellEcConnectCategoryChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 3 views. The constructor reads index 0 as the root ConstraintLayout,
        // 1 as the name and 2 as the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private CellEcConnectCategoryChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.childIcon.setTag(null);
        this.childName.setTag(null);
        // The root has no field in the base class, so this binding keeps its own reference in
        // order to attach the click listener.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        // Sets bit 1, so the first pass both fills the views and attaches the listener, even
        // without a setChild call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because bit 1 alone passes both the 0x3 and
                // the 0x2 checks in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.child is handled; other ids return false and change nothing.
        if (BR.child == variableId) {
            setChild((li.yapp.sdk.model.data.YLEcConnectCategoryChildCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChild(@Nullable li.yapp.sdk.model.data.YLEcConnectCategoryChildCell Child) {
        // Stored before bit 0 is set, so the scheduled pass reads this child.
        this.mChild = Child;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.child);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setChild arriving during the
            // pass raises a new bit instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field li.yapp.sdk.model.data.YLEcConnectCategoryChildCell child
        li.yapp.sdk.model.data.YLEcConnectCategoryChildCell child = mChild;

        int childIconVisibility = 0;
        QueryParamInfo.Category childCategory = null;
        int childIconColor = 0;
        int iconSrcDrawable = 0;
        java.lang.String childCategoryLabelString = null;

        // After a setChild only, the flags are 0x1, so this block runs and the listener block at
        // 0x2 does not.
        if ((dirtyFlags & 0x3L) != 0) {
            if (child != null) {
                    // read child.getIconVisibility()
                    childIconVisibility = child.getIconVisibility();
                    // read child.getCategory()
                    childCategory = child.getCategory();
                    // read child.getChildIconColor()
                    childIconColor = child.getChildIconColor();
                    // read child.getIconSrc()
                    iconSrcDrawable = child.getIconSrc();
            }
            // Checked on its own: a child whose getCategory() returns null still supplies icon
            // values, but childCategoryLabelString stays null.
            if (childCategory != null) {
                    // read child.getCategory().getLabel()
                    childCategoryLabelString = childCategory.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            YLBindingAdapterKt.setImageResourceId(this.childIcon, iconSrcDrawable);
            this.childIcon.setVisibility(childIconVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.childName, childCategoryLabelString);
            // setImageTintList exists from API 21. On older builds the icon is shown without the
            // child's tint color.
            if (getBuildSdkInt() >= 21) {
                this.childIcon.setImageTintList(ColorStateList.valueOf(childIconColor));
            }
        }
        // Only invalidateAll sets bit 1, so the listener is attached on full rebinds and not again
        // on each setChild.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback7);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // child != null
        boolean hasChild = false;
        // child
        li.yapp.sdk.model.data.YLEcConnectCategoryChildCell child = mChild;



        // sourceId and view go unused because this binding registers one callback. A tap while no
        // child is bound does nothing.
        hasChild = (child) != (null);
        if (hasChild) {


            child.onClickChildCategory();
        }
    }
}
