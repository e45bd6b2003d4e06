/*
 * Concrete binding for the category parent cell. It sets the parent icon's visibility from the
 * view model and sends taps on the root layout to the view model's onClickParentCategory.
 * setViewModel ORs in bit 0 and invalidateAll assigns bit 1 of mDirtyFlags, and each requests a
 * rebind. executeBindings clears the flags under the lock, updates the icon on either bit and
 * attaches the click listener on bit 1. The parent name view is held but receives no value here.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class CellEcConnectCategoryParentBindingImpl extends CellEcConnectCategoryParentBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    // views that only carry an id, mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_name, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    // bit 0: viewModel changed, bit 1: full rebind requested
    public long mDirtyFlags = -1;

    public CellEcConnectCategoryParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 3 views, using sViewsWithIds for the name. Index 0 is the root, 1
        // the icon and 2 the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CellEcConnectCategoryParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept in this class because the base class has no field for it, and the click
        // listener needs it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parentIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        // Sets bit 1 so the first pass attaches the listener and sets the icon visibility without
        // waiting for setViewModel.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone passes both the 0x2 and 0x3 checks, so assigning it covers every
                // update.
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
        // Only BR.viewModel is handled; other ids return false with no change.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel ViewModel) {
        // Stored before bit 0 is raised, so the scheduled pass reads this view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a setViewModel that arrives mid-pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel viewModel
        li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel viewModel = mViewModel;

        int viewModelIconVisibility = 0;

        // With a null view model the read is skipped and the icon stays at visibility 0
        // (View.VISIBLE).
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
                    // read viewModel.getIconVisibility()
                    viewModelIconVisibility = viewModel.getIconVisibility();
        }
        // Bit 1 comes only from invalidateAll, so a plain setViewModel (flags 0x1) does not
        // reattach the listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.parentIcon.setVisibility(viewModelIconVisibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean hasViewModel = false;
        // viewModel
        li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel viewModel = mViewModel;



        hasViewModel = (viewModel) != (null);
        if (hasViewModel) {


            // The view model is read at tap time, so the handler follows the latest setViewModel.
            // sourceId and view are unused since there is one callback.
            viewModel.onClickParentCategory();
        }
    }
}
