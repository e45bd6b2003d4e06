/*
 * Binds the reader's view-model LiveData to the page label and buy button, and the loaded book
 * state to the title, the recommended book image and the progress bar. Setters and LiveData
 * changes only set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock and runs just the blocks whose inputs changed. The first pass
 * after construction rebinds everything, because invalidateAll sets a bit both blocks test. The
 * three LiveData slots are registered again on each view-model pass, so a new view model replaces
 * the old observations.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel;

/**
 * Shows the loaded book's title (the progress bar until then) and its recommended book's image,
 * and the page label and the buy button of the view model.
 */
public class ActivityBookReaderBindingImpl extends ActivityBookReaderBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the id-bearing views to places 5 to 12 of the bindings array; places 0 to 4 are the
        // root and the views bound by expression, found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.recommend_frame, 6);
        sViewsWithIds.put(R.id.recommend_background, 7);
        sViewsWithIds.put(R.id.recommend_image, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.footer, 10);
        sViewsWithIds.put(R.id.close_button, 11);
        sViewsWithIds.put(R.id.seek_bar, 12);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityBookReaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: five bound views plus the eight id-only views mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityBookReaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0-2 observe the view model's page label, buy-button visibility and label.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (eightbitlab.com.blurview.BlurView) bindings[7]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (com.jfeinstein.jazzyviewpager.JazzyViewPager) bindings[5]
            );
        // Clears the binding tags mapBindings used to find these views.
        this.buyButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pagePositionLabel.setTag(null);
        this.progressBar.setTag(null);
        this.recommendImage.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit set, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ors: bit 5 alone already makes both blocks of
                // executeBindings run, since 0x20 is in both 0x2f and 0x30.
                mDirtyFlags = 0x20L;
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
        if (BR.loadedData == variableId) {
            setLoadedData((YLBookReaderViewModel.State.Loaded) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((YLBookReaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that this layout has no variable with that id.
            return variableSet;
    }

    @Override
    public void setLoadedData(@Nullable YLBookReaderViewModel.State.Loaded LoadedData) {
        this.mLoadedData = LoadedData;
        synchronized(this) {
            // Bit 4 sits only in the 0x30 mask, so a new book state rebinds the title, image and
            // progress bar without touching the view-model views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.loadedData);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable YLBookReaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 sits only in the 0x2f mask, so a new view model rebinds the page label and buy
            // button and moves the three LiveData observations onto it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only changes reported for BR._all dirty a slot; any other field id is ignored and false
        // is returned.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Slot 0, 1 or 2 becomes bit 0x1, 0x2 or 0x4; each is in the 0x2f mask, so any one
            // LiveData change re-reads all three values.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step keeps any change that arrives
            // during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLBookReaderViewModel viewModel = mViewModel;
        YLBookReaderViewModel.State.Loaded loadedData = mLoadedData;
        java.lang.String viewModelPagePositionLabelGetValue = null;
        boolean viewModelShowBuyButtonGetValue = false;
        java.lang.String viewModelBuyButtonLabelGetValue = null;
        java.lang.String loadedDataTitle = null;
        java.lang.String loadedDataRecommendBookImageUrl = null;

        if ((dirtyFlags & 0x2fL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> viewModelPagePositionLabel = null;
            androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowBuyButton = null;
            androidx.lifecycle.LiveData<java.lang.String> viewModelBuyButtonLabel = null;
            if (viewModel != null) {
                // read viewModel.pagePositionLabel, showBuyButton, buyButtonLabel
                viewModelPagePositionLabel = viewModel.getPagePositionLabel();
                viewModelShowBuyButton = viewModel.getShowBuyButton();
                viewModelBuyButtonLabel = viewModel.getBuyButtonLabel();
            }
            // Registers each LiveData in its slot so its changes reach onFieldChange; a null view
            // model passes null to all three.
            updateLiveDataRegistration(0, viewModelPagePositionLabel);
            updateLiveDataRegistration(1, viewModelShowBuyButton);
            updateLiveDataRegistration(2, viewModelBuyButtonLabel);
            if (viewModelPagePositionLabel != null) {
                viewModelPagePositionLabelGetValue = viewModelPagePositionLabel.getValue();
            }
            if (viewModelShowBuyButton != null) {
                // safeUnbox turns a null Boolean into false, so the buy button stays gone until
                // showBuyButton holds true.
                viewModelShowBuyButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBuyButton.getValue());
            }
            if (viewModelBuyButtonLabel != null) {
                viewModelBuyButtonLabelGetValue = viewModelBuyButtonLabel.getValue();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pagePositionLabel, viewModelPagePositionLabelGetValue);
            this.buyButton.setVisibility(viewModelShowBuyButtonGetValue ? View.VISIBLE : View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buyButton, viewModelBuyButtonLabelGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // read loadedData.title, loadedData.recommendBook.imageUrl; until the book is loaded the
            // progress bar shows instead.
            if (loadedData != null) {
                loadedDataTitle = loadedData.getTitle();
                if (loadedData.getRecommendBook() != null) {
                    loadedDataRecommendBookImageUrl = loadedData.getRecommendBook().getImageUrl();
                }
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, loadedDataTitle);
            li.yapp.sdk.view.binding.YLBindingAdapterKt.loadImage(this.recommendImage, loadedDataRecommendBookImageUrl);
            // The progress bar shows exactly while no book state is set; setLoadedData(null), for
            // example, brings it back and clears the title.
            this.progressBar.setVisibility(loadedData != null ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pagePositionLabel
        flag 1 (0x2L): viewModel.showBuyButton
        flag 2 (0x4L): viewModel.buyButtonLabel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): loadedData
        flag 5 (0x20L): null
    flag mapping end*/
}
