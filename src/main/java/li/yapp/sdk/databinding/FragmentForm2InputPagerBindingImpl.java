/*
 * Setters and LiveData changes set bits in mDirtyFlags under the object lock and request a rebind;
 * executeBindings later takes and clears the bits and updates only what they cover. Local fields 0
 * and 1 track the label and pages LiveData through updateLiveDataRegistration, and onFieldChange
 * turns their changes into bits. Click listeners are built once in the constructor and attached
 * when the 0x40 bit from invalidateAll is consumed.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import java.util.List;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance;
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance;
import li.yapp.sdk.features.form2.presentation.view.customview.PageIndicatorView;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

/**
 * Binds the Prev/Next buttons to the view model's moves, the Next label to viewModel.nextButtonLabel
 * and one indicator dot to each page of viewModel.pages. The appearances and fromListOrConfirm are
 * only stored.
 */
public class FragmentForm2InputPagerBindingImpl extends FragmentForm2InputPagerBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    /**
     * Maps each layout id to its slot in the bindings array filled by mapBindings; slot 0 is the
     * root and slot 13 is the Next label, which has no field in the base class.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 1);
        sViewsWithIds.put(R.id.bottom_sheet_content, 2);
        sViewsWithIds.put(R.id.bottom_sheet_dummy, 3);
        sViewsWithIds.put(R.id.bottom_sheet_knob, 4);
        sViewsWithIds.put(R.id.bottom_sheet_pager, 5);
        sViewsWithIds.put(R.id.bottom_sheet_tabs, 6);
        sViewsWithIds.put(R.id.bottom_sheet_touch_region, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
        sViewsWithIds.put(R.id.btn_prev, 9);
        sViewsWithIds.put(R.id.keyboard_accessory_view_container, 10);
        sViewsWithIds.put(R.id.page_indicator, 11);
        sViewsWithIds.put(R.id.view_pager, 12);
        sViewsWithIds.put(R.id.next_button_label, 13);
    }
    // views
    @NonNull
    private final TextView mboundView13;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Listener id 2 reaches _internalCallbackOnClick as sourceId 2 and moves to the next input;
     * mCallback1 uses id 1 for the previous input.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentForm2InputPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private FragmentForm2InputPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: slot 0 for nextButtonLabel and slot 1 for pages, matching the
        // updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (li.yapp.sdk.features.form2.presentation.view.customview.PageIndicatorView) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[12]
            );
        this.mboundView13 = (android.widget.TextView) bindings[13];
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x47 sets bits 0, 1, 2 and 6 (0x1 + 0x2 + 0x4 + 0x40), so the first
                // executeBindings after construction fills the label and dots and attaches the
                // click listeners.
                mDirtyFlags = 0x47L;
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
        if (BR.viewModel == variableId) {
            setViewModel((Form2ViewModel) variable);
        }
        else if (BR.appearance == variableId) {
            setAppearance((InputScreenAppearance) variable);
        }
        else if (BR.bottomSheetAppearance == variableId) {
            setBottomSheetAppearance((BottomSheetAppearance) variable);
        }
        else if (BR.fromListOrConfirm == variableId) {
            setFromListOrConfirm((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable Form2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside the 0x7 mask in executeBindings, so the new view model's
            // LiveData are fetched and registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAppearance(@Nullable InputScreenAppearance Appearance) {
        this.mAppearance = Appearance;
    }
    @Override
    public void setBottomSheetAppearance(@Nullable BottomSheetAppearance BottomSheetAppearance) {
        this.mBottomSheetAppearance = BottomSheetAppearance;
    }
    @Override
    public void setFromListOrConfirm(boolean FromListOrConfirm) {
        this.mFromListOrConfirm = FromListOrConfirm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData changes arrive with BR._all; any other field id is ignored and reported as no
        // change.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Local field 0 sets 0x1 and field 1 sets 0x2, both inside the 0x7 mask; returning
            // true lets the base class schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /** One dot per page; the selected dot stays selected when the pages are replaced. */
    private static void setPages(PageIndicatorView indicator, @Nullable List<?> pages) {
        // -1 means no dot was selected; if several were, the last one wins.
        int selected = -1;
        for (int i = 0; i < indicator.getChildCount(); i++) {
            if (indicator.getChildAt(i).isSelected()) selected = i;
        }
        indicator.removeAllViews();
        // Dot size is 8dp in whole pixels: at density 2.0 that is 16 px with 8 px margins on each
        // side, so each dot takes 32 px of width.
        int size = (int) (8 * indicator.getResources().getDisplayMetrics().density);
        // A null list, from a missing view model or an unset value, leaves the indicator empty;
        // the null check sits in the loop condition.
        for (int i = 0; pages != null && i < pages.size(); i++) {
            View dot = new View(indicator.getContext());
            dot.setBackgroundResource(R.drawable.form2_page_indicator_dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(dot, params);
        }
        // Re-applies the earlier selection to the new dots by index, passing -1 when none was
        // selected.
        indicator.setSelectIndex(selected);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter running during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Form2ViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<String> viewModelNextButtonLabel = null;
        androidx.lifecycle.LiveData<List<li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo.Page>> viewModelPages = null;
        // Any of 0x1, 0x2 or 0x4: a label change, a pages change or a new view model each redo
        // both the label and the dots.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelNextButtonLabel = viewModel.getNextButtonLabel();
                viewModelPages = viewModel.getPages();
            }
            // Passing null drops the old registration when there is no view model; otherwise
            // observation moves to the current view model's LiveData.
            updateLiveDataRegistration(0, viewModelNextButtonLabel);
            updateLiveDataRegistration(1, viewModelPages);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13,
                viewModelNextButtonLabel != null ? viewModelNextButtonLabel.getValue() : null);
            setPages(this.pageIndicator, viewModelPages != null ? viewModelPages.getValue() : null);
        }
        // Only invalidateAll sets bit 0x40, so listeners are attached on the first pass and after
        // each full invalidation, not on every change.
        if ((dirtyFlags & 0x40L) != 0) {
            this.btnPrev.setOnClickListener(mCallback1);
            this.btnNext.setOnClickListener(mCallback2);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time, so a later setViewModel redirects clicks without
        // new listeners; with no view model the click is dropped.
        Form2ViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 1: viewModel.moveToPrevInput(); break;
            case 2: viewModel.moveToNextInput(); break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nextButtonLabel
        flag 1 (0x2L): viewModel.pages
        flag 2 (0x4L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
