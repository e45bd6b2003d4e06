/*
 * Connects the item-list layout to a YLEcConnectListViewModel. The total-count text follows the
 * model's totalCountView LiveData, both swipe-refresh layouts get the model's refresh listener,
 * and the cart, filter and upward-arrow clicks are routed back to the model. Three dirty bits
 * drive executeBindings: bit 0 when totalCountView changes, bit 1 when a new model is set, and bit
 * 2 on full invalidation. Each view update checks its own mask, so a LiveData change alone
 * refreshes only the text. Click listeners share one callback method keyed by a source id.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class FragmentEcConnectListBindingImpl extends FragmentEcConnectListBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bound views take slots 1 to 6 and the root takes slot 0. These unbound ids take 7 to
        // 11, for the twelve slots mapped below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 7);
        sViewsWithIds.put(R.id.header_container, 8);
        sViewsWithIds.put(R.id.header_background, 9);
        sViewsWithIds.put(R.id.header_image, 10);
        sViewsWithIds.put(R.id.item_list_header, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Source ids do not follow the field names: mCallback3 is id 1 (cart), mCallback4 is id 2
     * (filter) and mCallback5 is id 3 (upward arrow).
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public FragmentEcConnectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to super in the next constructor is the single observable slot, used for
        // totalCountView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentEcConnectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        // Tags of the bound views and the root are cleared after they are read into the array, and
        // setRootTag ties root to this binding.
        this.cartButton.setTag(null);
        this.emptyRefreshLayout.setTag(null);
        this.filterButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        this.totalCount.setTag(null);
        this.upwardsArrow.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        mCallback5 = new li.yapp.sdk.generated.callback.OnClickListener(this, 3);
        mCallback3 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces every bit with bit 2. That still runs every step of
                // executeBindings, because the masks 0x7, 0x6 and 0x4 all contain it.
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
        // Only the viewModel variable is accepted; any other id stores nothing and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks a new model, so both totalCountView and the refresh listener are read
            // again from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the totalCountView LiveData registered in executeBindings. Any other slot
            // returns false.
            case 0 : {
                androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalCountView = (androidx.lifecycle.MutableLiveData<java.lang.String>) object;
                return onChangeViewModelTotalCountView(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModelTotalCountView(int fieldId) {
        // Only a BR._all change sets bit 0, and returning true asks the base class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock keeps changes that arrive mid-pass as
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTotalCountView = null;
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener viewModelRefreshListener = null;
        java.lang.String viewModelTotalCountViewGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalCountView
                        viewModelTotalCountView = viewModel.getTotalCountView();
                    }
                    // Registering slot 0 with the current LiveData, or with null, moves the
                    // observer to the new model's totalCountView.
                    updateLiveDataRegistration(0, viewModelTotalCountView);


                    if (viewModelTotalCountView != null) {
                        // read viewModel.totalCountView.getValue()
                        viewModelTotalCountViewGetValue = viewModelTotalCountView.getValue();
                    }
            }

            // The refresh listener is read only for bits 1 or 2. When totalCountView alone
            // changes, the flags are 0x1, and 0x1 & 0x6 is 0, so this is skipped.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.refreshListener
                        viewModelRefreshListener = viewModel.getRefreshListener();
                    }
            }
        }
        // Click listeners read mViewModel when clicked, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.cartButton.setOnClickListener(mCallback3);
            this.filterButton.setOnClickListener(mCallback4);
            this.upwardsArrow.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both layouts get the same listener, or null when no model is set.
            li.yapp.sdk.view.binding.YLBindingAdapterKt.bindingOnRefreshListener(this.emptyRefreshLayout, viewModelRefreshListener);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.bindingOnRefreshListener(this.refreshLayout, viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With flags 0x1 from a LiveData change, 0x1 & 0x7 is nonzero, so the text is
            // rewritten even though the refresh step was skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalCount, viewModelTotalCountViewGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from the cart button, id 2 from the filter button and id 3 from the upward
        // arrow. Other ids do nothing, and a click that arrives before a model is set is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickCart();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickSearch();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickUpwardArrow();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.totalCountView
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
