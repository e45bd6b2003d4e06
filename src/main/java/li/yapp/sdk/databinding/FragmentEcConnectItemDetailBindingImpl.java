/*
 * Connects the item-detail layout to a YLEcConnectDetailViewModel. The header text shows the brand
 * name from the model's itemData LiveData, and clicks on the cart button and the buy-button
 * container are routed back to the model. Three dirty bits drive executeBindings: bit 0 when the
 * observed itemData changes, bit 1 when a new model is set, and bit 2 on full invalidation.
 * setViewModel and LiveData changes set bits and request a rebind. executeBindings then snapshots
 * and clears the bits under the lock, re-registers the LiveData observer and writes the views.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

public class FragmentEcConnectItemDetailBindingImpl extends FragmentEcConnectItemDetailBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids without expressions take slots 4 to 9. The bound header text, cart button and buy
        // container take slots 1 to 3, and the root takes slot 0, for the ten slots mapped below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_container, 4);
        sViewsWithIds.put(R.id.scroll_view, 5);
        sViewsWithIds.put(R.id.detail_container, 6);
        sViewsWithIds.put(R.id.buy_button_background, 7);
        sViewsWithIds.put(R.id.buy_button, 8);
        sViewsWithIds.put(R.id.progress_bar, 9);
    }
    // views
    @NonNull
    public final li.yapp.sdk.view.custom.YLBlockTouchConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * mCallback1 carries source id 1 and goes on the cart button; mCallback2 above carries id 2
     * and goes on the buy-button container. Both end in _internalCallbackOnClick.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentEcConnectItemDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to super in the next constructor is the single observable slot, used for
        // itemData.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentEcConnectItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (li.yapp.sdk.view.custom.YLScrollViewWithListener) bindings[5]
            );
        // Tags of the bound views and the root are cleared after they are read out, and setRootTag
        // then ties root to this binding.
        this.buyButtonContainer.setTag(null);
        this.cartButton.setTag(null);
        this.headerText.setTag(null);
        this.mboundView0 = (li.yapp.sdk.view.custom.YLBlockTouchConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so existing bits are replaced. Bit 2 alone still
                // runs every step of executeBindings, because every mask there (0x7, 0x4) includes
                // it.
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
        // Only the viewModel variable is accepted; for any other id nothing is stored and false is
        // returned.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks a new model, so the next pass re-reads itemData from it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the itemData LiveData registered in executeBindings. Any other slot
            // returns false.
            case 0 : {
                androidx.lifecycle.MutableLiveData<li.yapp.sdk.features.ecconnect.domain.entity.components.ProductDetailInfo> ViewModelItemData = (androidx.lifecycle.MutableLiveData<li.yapp.sdk.features.ecconnect.domain.entity.components.ProductDetailInfo>) object;
                return onChangeViewModelItemData(fieldId);
            }
        }
        return false;
    }
    public final boolean onChangeViewModelItemData(int fieldId) {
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
            // Copying and zeroing the flags under the lock lets changes that arrive during binding
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<li.yapp.sdk.features.ecconnect.domain.entity.components.ProductDetailInfo> itemDataGetValue = null;
        li.yapp.sdk.features.ecconnect.domain.entity.components.ProductDetailInfo viewModelItemDataGetValue = null;
        java.lang.String itemDataGetValueBrandName = null;

        // Any of the three bits can make the brand name stale, so the chain model, itemData,
        // value, brandName is read again. A null at any step leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemData
                    itemDataGetValue = viewModel.getItemData();
                }
                // Registering slot 0 with the current LiveData, or with null, moves the observer
                // to the new model's itemData. A later value change then reaches onFieldChange
                // with slot 0.
                updateLiveDataRegistration(0, itemDataGetValue);


                if (itemDataGetValue != null) {
                    // read viewModel.itemData.getValue()
                    viewModelItemDataGetValue = itemDataGetValue.getValue();
                }


                if (viewModelItemDataGetValue != null) {
                    // read viewModel.itemData.getValue().brandName
                    itemDataGetValueBrandName = viewModelItemDataGetValue.getBrandName();
                }
        }
        // Listeners do not depend on the model, since they read mViewModel at click time, so they
        // are set only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buyButtonContainer.setOnClickListener(mCallback2);
            this.cartButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // After setViewModel alone the flags are 0x2, and 0x2 & 0x7 is nonzero, so the header
            // text is refreshed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, itemDataGetValueBrandName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the cart button and id 2 is the buy-button container; other ids do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives before any model is set is dropped.
                if (viewModelJavaLangObjectNull) {
                    viewModel.openCartWeb();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // The buy click passes the clicked view on to the model, unlike the cart
                    // click.
                    viewModel.onClickBuyButton(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
