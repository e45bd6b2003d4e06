/*
 * Binds the product detail layout, which includes a toolbar binding, to a YLProductDetailViewModel
 * through two click listeners. The listeners are attached to the modal view and the info title on
 * a pass that follows invalidateAll. They look up mViewModel only when a click happens, so
 * replacing the view model needs no new listeners. Invalidation, the lifecycle owner and binding
 * execution are passed on to the toolbar binding, and pending work in the toolbar counts as
 * pending here.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel;

public class FragmentProductDetailBindingImpl extends FragmentProductDetailBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    /**
     * The root (index 0) includes the toolbar_product_detail layout, whose binding goes into slot
     * 3 of the 13-entry bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views looked up by id fill slots 4 to 12; slots 1 and 2 are the modal view and the info
     * title, found by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_product_detail"}
            , new int[] {3}
            , new int[] {R.layout.toolbar_product_detail});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.upwardsarrow, 5);
        sViewsWithIds.put(R.id.downwardsarrow, 6);
        sViewsWithIds.put(R.id.info, 7);
        sViewsWithIds.put(R.id.info_background, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.info_inner, 10);
        sViewsWithIds.put(R.id.info_table, 11);
        sViewsWithIds.put(R.id.info_summary, 12);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback17;
    @Nullable
    public final android.view.View.OnClickListener mCallback18;

    public FragmentProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the toolbar binding, observed in slot 0 and handled by
        // onChangeToolbar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TableLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ScrollView) bindings[9]
            , (li.yapp.sdk.databinding.ToolbarProductDetailBinding) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.jfeinstein.jazzyviewpager.JazzyViewPager) bindings[4]
            );
        this.infoTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modalView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback17 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        // Each listener carries a source id, 1 for mCallback17 and 2 for mCallback18, which
        // _internalCallbackOnClick uses to choose the view model method.
        mCallback18 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Bit 0x4 is the only bit executeBindings tests, so the listeners are reattached only after an
     * invalidation; the toolbar binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar binding also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((YLProductDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and requests a rebind, although executeBindings does not test 0x2; the new view
     * model takes effect because the click handler reads mViewModel at click time.
     */
    public void setViewModel(@Nullable YLProductDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwarded so the included toolbar binding uses the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(fieldId);
        }
        return false;
    }
    /**
     * A BR._all change from the toolbar marks bit 0x1; executeBindings does not test that bit and
     * relies on executeBindingsOn(toolbar) to update the toolbar.
     */
    public final boolean onChangeToolbar(int fieldId) {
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
        // Takes and clears the pending bits under the lock; of those bits, only 0x4 leads to work
        // in this method.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.infoTitle.setOnClickListener(mCallback18);
            this.modalView.setOnClickListener(mCallback17);
        }
        // Runs the toolbar binding's pending work after this binding's own work, on every pass.
        executeBindingsOn(toolbar);
    }
    // listener impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel viewModel = mViewModel;



        // Source id 1 comes from mCallback17 on modalView and id 2 from mCallback18 on infoTitle.
        // A click while no view model is set, or with any other id, does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onModalViewClick();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onInnerInfoClick();
                }
                break;
            }
        }
        return;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
