/*
 * Keeps the point card screen in step with a YLPointCardViewModel through two dirty bits. Bit 0x1
 * marks a view model change and bit 0x2 a full refresh. setViewModel and invalidateAll set those
 * bits, requestRebind schedules executeBindings, and executeBindings reads the bits to decide what
 * to redo. Clicks return through _internalCallbackOnClick, which reads the view model at tap time,
 * so listeners wired once keep working after the view model is replaced.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;

/**
 * Shows the design's background colour and image of the view model, and forwards a tap on the
 * screen (brightness) and on the close button to it.
 */
public class FragmentPointCardBindingImpl extends FragmentPointCardBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by tag: point_card_content fills slot 3 and status_label
        // slot 4 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.point_card_content, 3);
        sViewsWithIds.put(R.id.status_label, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public FragmentPointCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into a 5-slot array: slots 3 and 4 come from sViewsWithIds, and
        // the root and slots 1 and 2 from the tags the layout gives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentPointCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Views found by tag have that tag cleared once mapped; the two id-found views are not
        // touched here.
        this.backgroundImage.setTag(null);
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x2 so the first pass wires both click listeners and applies the background
        // even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, since 0x2 alone passes the 0x3 test
                // that refreshes the background as well as the listener test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // setViewModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing. A
        // non-null value of another type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((YLPointCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YLPointCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks only bit 0x1, so the rebind refreshes colour and image but leaves the click
            // listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings instead of running it, so several changes before the next
        // frame share one pass.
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
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets fresh bits and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLPointCardViewModel viewModel = mViewModel;
        // Defaults used when the view model is null: colour 0, which is fully transparent, and a
        // null image string for loadImage.
        int viewModelDesignConfigBackgroundColor = 0;
        java.lang.String viewModelDesignConfigBackgroundImage = null;

        // Example: after setViewModel the flags are 0x1; 0x1 & 0x3 = 0x1, so this block runs,
        // while 0x1 & 0x2 = 0 skips the listener block below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.designConfigBackgroundColor, viewModel.designConfigBackgroundImage
                viewModelDesignConfigBackgroundColor = viewModel.getDesignConfigBackgroundColor();
                viewModelDesignConfigBackgroundImage = viewModel.getDesignConfigBackgroundImage();
            }
            this.mboundView0.setBackgroundColor(viewModelDesignConfigBackgroundColor);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.loadImage(this.backgroundImage, viewModelDesignConfigBackgroundImage);
        }
        // Runs only on a full refresh, which includes the constructor's invalidateAll, so
        // listeners are set once and not on each view model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            this.closeButton.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local so the null check and the call use the same object; with no view
        // model the tap is dropped.
        YLPointCardViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        // Source id 1 is the root frame's listener, mCallback1, and 2 the close button's,
        // mCallback2; any other id does nothing.
        switch(sourceId) {
            case 1: viewModel.onRootClick(); break;
            case 2: viewModel.onCloseClick(); break;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
