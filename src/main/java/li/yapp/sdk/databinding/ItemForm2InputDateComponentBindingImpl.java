/*
 * Binds a date-input form item to five variables: showDay, showMonth, showYear, appearance and
 * fieldInfo. The item has day, month and year EditTexts with labels, error and info messages, and
 * a floating-label container. Each setter stores its value, ORs one dirty bit under the object
 * lock and requests a rebind. executeBindings then snapshots and clears the bits and updates only
 * the view groups whose masks match. Bit 0x20, set only by invalidateAll, makes every group run
 * and also does one-time wiring of keyboard behaviour and text watchers. Text typed into the three
 * fields flows back through the inverse listeners into fieldInfo's day, month or year.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance;
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance;
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance;
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance;
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance;
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo;
import li.yapp.sdk.features.form2.presentation.view.binding.ViewBindingAdapterKt;
import li.yapp.sdk.view.binding.EditTextBindingAdapterKt;
import li.yapp.sdk.view.binding.TextViewBindingAdapterKt;
import li.yapp.sdk.view.binding.YLBindingAdapterKt;

public class ItemForm2InputDateComponentBindingImpl extends ItemForm2InputDateComponentBinding  {

    /**
     * mapBindings uses this map to find views that have an id but no bound expression. They land
     * in slots 10 and 11 and are handed to the super constructor as the edit container and
     * sub-components layouts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_container, 10);
        sViewsWithIds.put(R.id.sub_components, 11);
    }
    // views
    public final LinearLayout mboundView0;

    public ItemForm2InputDateComponentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 12 slots: indices 0–9 hold views that carry bound expressions and 10–11
        // hold the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ItemForm2InputDateComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the super constructor in its parameter order, not slot order. For example,
        // editDay comes from slot 7, editMonth from 5 and editYear from 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            );
        // These tags served only to let mapBindings locate each bound view, so they are cleared
        // once the views are held in fields.
        this.editDay.setTag(null);
        this.editMonth.setTag(null);
        this.editYear.setTag(null);
        this.errorMessage.setTag(null);
        this.floatingLabelLayout.setTag(null);
        this.infoMessage.setTag(null);
        this.labelDay.setTag(null);
        this.labelMonth.setTag(null);
        this.labelYear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Sets bit 0x20 so the first executeBindings pass pushes every value and performs the
        // one-time wiring.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but no pending work is lost. Every mask in
                // executeBindings (0x21, 0x22, 0x24, 0x28, 0x30) includes 0x20, so every group is
                // rebound. It also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; before the constructor's
            // invalidateAll the field holds all ones, which also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.showDay == variableId) {
            setShowDay((boolean) variable);
        }
        else if (BR.showMonth == variableId) {
            setShowMonth((boolean) variable);
        }
        else if (BR.appearance == variableId) {
            setAppearance((li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo.Appearance) variable);
        }
        else if (BR.showYear == variableId) {
            setShowYear((boolean) variable);
        }
        else if (BR.fieldInfo == variableId) {
            setFieldInfo((li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo.Field) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowDay(boolean ShowDay) {
        // The field is written before the lock is taken. The same lock guards the copy-and-clear
        // in executeBindings, so the bit set here either lands in the current snapshot or starts
        // another pass. The rebind is requested rather than run here, so several setters called in
        // a row share one executeBindings pass.
        this.mShowDay = ShowDay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.showDay);
        super.requestRebind();
    }
    @Override
    public void setShowMonth(boolean ShowMonth) {
        // Same pattern as setShowDay, with bit 0x2.
        this.mShowMonth = ShowMonth;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showMonth);
        super.requestRebind();
    }
    @Override
    public void setAppearance(li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo.Appearance Appearance) {
        // Bit 0x4 drives the whole appearance group. Changing any style value means passing a new
        // or mutated Appearance through this setter; nothing observes the object itself.
        this.mAppearance = Appearance;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.appearance);
        super.requestRebind();
    }
    @Override
    public void setShowYear(boolean ShowYear) {
        // Same pattern as setShowDay, with bit 0x8.
        this.mShowYear = ShowYear;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showYear);
        super.requestRebind();
    }
    @Override
    public void setFieldInfo(li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo.Field FieldInfo) {
        // Bit 0x10 refreshes text, hints, enabled state and the label. The inverse listeners read
        // mFieldInfo at the moment of each edit, so swapping it redirects where later typing is
        // written.
        this.mFieldInfo = FieldInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.fieldInfo);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields or objects are registered, so no change inside a bound object ever
        // marks this binding dirty on its own.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called during this pass sets fresh
        // bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read after the lock is released, so a setter racing with this pass can
        // show its new value here and again in the next pass.
        boolean showDay = mShowDay;
        boolean showMonth = mShowMonth;
        InputDateComponentInfo.Appearance appearance = mAppearance;
        boolean showYear = mShowYear;
        InputDateComponentInfo.Field fieldInfo = mFieldInfo;
        // These defaults are applied whenever the source object or one of its parts is null. For
        // example, a null appearance pushes text size 0.0f and color 0 to every styled view.
        int showDayVisibility = 0;
        int showMonthVisibility = 0;
        int showYearVisibility = 0;
        int appearanceTextTintColor = 0;
        int appearancePlaceholderTextColor = 0;
        int appearanceMarginBottom = 0;
        int appearanceMarginTop = 0;
        int appearanceItemTitleColor = 0;
        float appearanceItemTitleSize = 0.0f;
        int appearancePaddingLeft = 0;
        int appearancePaddingTop = 0;
        int appearancePaddingRight = 0;
        int appearancePaddingBottom = 0;
        BackgroundShapeAppearance appearanceBackgroundShape = null;
        BackgroundShapeAppearance appearanceBackgroundTintShape = null;
        int appearanceTextColor = 0;
        float appearanceTextSize = 0.0f;
        int appearanceTextWeightViewStyle = 0;
        int appearanceErrorTextColor = 0;
        float appearanceErrorTextSize = 0.0f;
        int appearanceErrorTextWeightViewStyle = 0;
        int appearanceErrorTextAlignViewTextAlign = 0;
        java.lang.String fieldInfoDay = null;
        java.lang.String fieldInfoMonth = null;
        java.lang.String fieldInfoYear = null;
        java.lang.String fieldInfoDayPlaceholder = null;
        java.lang.String fieldInfoMonthPlaceholder = null;
        java.lang.String fieldInfoYearPlaceholder = null;
        java.lang.String fieldInfoName = null;
        boolean fieldInfoEditable = false;

        // 0x21 is the showDay bit plus the full-invalidate bit, so visibility is recomputed on
        // either event.
        if ((dirtyFlags & 0x21L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                dirtyFlags |= showDay ? 0x80L : 0x40L;
            }
            // GONE rather than INVISIBLE, so a hidden day field and its label take no space in the
            // row.
            showDayVisibility = showDay ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= showMonth ? 0x800L : 0x400L;
            }
            showMonthVisibility = showMonth ? View.VISIBLE : View.GONE;
        }
        // 0x24 combines the appearance bit with the full-invalidate bit; all style values are
        // recomputed together even if only one changed.
        if ((dirtyFlags & 0x24L) != 0) {
            MarginAppearance appearanceMargin = null;
            TextAppearance appearanceItemTitle = null;
            PaddingAppearance appearancePadding = null;
            ErrorAppearance appearanceError = null;
            TextAppearance appearanceText = null;
            TextAppearance appearanceErrorText = null;
            TextAppearance.Weight appearanceTextWeight = null;
            TextAppearance.Align appearanceErrorTextAlign = null;
            TextAppearance.Weight appearanceErrorTextWeight = null;

            // Each nested part is null-checked on its own, so a missing margin or error section
            // leaves only its own values at the defaults.
            if (appearance != null) {
                appearanceMargin = appearance.getMargin();
                appearanceItemTitle = appearance.getItemTitle();
                appearancePadding = appearance.getPadding();
                appearanceError = appearance.getError();
                appearanceBackgroundShape = appearance.getBackgroundShape();
                appearanceText = appearance.getText();
                appearanceTextTintColor = appearance.getTextTintColor();
                appearanceBackgroundTintShape = appearance.getBackgroundTintShape();
                appearancePlaceholderTextColor = appearance.getPlaceholderTextColor();
            }
            if (appearanceMargin != null) {
                appearanceMarginBottom = appearanceMargin.getBottom();
                appearanceMarginTop = appearanceMargin.getTop();
            }
            if (appearanceItemTitle != null) {
                appearanceItemTitleSize = appearanceItemTitle.getSize();
                appearanceItemTitleColor = appearanceItemTitle.getColor();
            }
            if (appearancePadding != null) {
                appearancePaddingTop = appearancePadding.getTop();
                appearancePaddingRight = appearancePadding.getRight();
                appearancePaddingBottom = appearancePadding.getBottom();
                appearancePaddingLeft = appearancePadding.getLeft();
            }
            if (appearanceError != null) {
                appearanceErrorText = appearanceError.getText();
            }
            if (appearanceText != null) {
                appearanceTextSize = appearanceText.getSize();
                appearanceTextWeight = appearanceText.getWeight();
                appearanceTextColor = appearanceText.getColor();
            }
            if (appearanceErrorText != null) {
                appearanceErrorTextAlign = appearanceErrorText.getAlign();
                appearanceErrorTextColor = appearanceErrorText.getColor();
                appearanceErrorTextSize = appearanceErrorText.getSize();
                appearanceErrorTextWeight = appearanceErrorText.getWeight();
            }
            // Weights and alignment are turned into view constants through their own getters. A
            // null weight yields style 0, and a null alignment yields 0.
            if (appearanceTextWeight != null) {
                appearanceTextWeightViewStyle = appearanceTextWeight.getViewStyle();
            }
            if (appearanceErrorTextAlign != null) {
                appearanceErrorTextAlignViewTextAlign = appearanceErrorTextAlign.getViewTextAlign();
            }
            if (appearanceErrorTextWeight != null) {
                appearanceErrorTextWeightViewStyle = appearanceErrorTextWeight.getViewStyle();
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= showYear ? 0x200L : 0x100L;
            }
            showYearVisibility = showYear ? View.VISIBLE : View.GONE;
        }
        // 0x30 is the fieldInfo bit plus the full-invalidate bit.
        if ((dirtyFlags & 0x30L) != 0) {
            boolean fieldInfoReadonly = false;
            if (fieldInfo != null) {
                fieldInfoDayPlaceholder = fieldInfo.getDayPlaceholder();
                fieldInfoYearPlaceholder = fieldInfo.getYearPlaceholder();
                fieldInfoDay = fieldInfo.getDay();
                fieldInfoName = fieldInfo.getName();
                fieldInfoYear = fieldInfo.getYear();
                fieldInfoReadonly = fieldInfo.getReadonly();
                fieldInfoMonth = fieldInfo.getMonth();
                fieldInfoMonthPlaceholder = fieldInfo.getMonthPlaceholder();
            }
            // Editable is the inverse of readonly. With fieldInfo null, readonly stays false, so
            // all three fields are enabled with null text and hints.
            fieldInfoEditable = !fieldInfoReadonly;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.editDay.setEnabled(fieldInfoEditable);
            this.editDay.setHint(fieldInfoDayPlaceholder);
            // TextViewBindingAdapter.setText skips the call when the text is unchanged. This
            // prevents the watcher from writing the same value back into fieldInfo and keeps the
            // cursor in place.
            TextViewBindingAdapter.setText(this.editDay, fieldInfoDay);
            this.editMonth.setEnabled(fieldInfoEditable);
            this.editMonth.setHint(fieldInfoMonthPlaceholder);
            TextViewBindingAdapter.setText(this.editMonth, fieldInfoMonth);
            this.editYear.setEnabled(fieldInfoEditable);
            this.editYear.setHint(fieldInfoYearPlaceholder);
            TextViewBindingAdapter.setText(this.editYear, fieldInfoYear);
            // The floating label shows the field's name.
            this.floatingLabelLayout.setLabel(fieldInfoName);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The three inputs share one style. Placeholder color goes to the hint, and text color
            // is combined with the tint color; the error and info messages below get no tint.
            this.editDay.setHintTextColor(appearancePlaceholderTextColor);
            TextViewBindingAdapterKt.setTypeFace(this.editDay, appearanceTextWeightViewStyle);
            this.editDay.setTextSize(appearanceTextSize);
            TextViewBindingAdapterKt.setTextColor(this.editDay, appearanceTextColor, appearanceTextTintColor, null);
            this.editMonth.setHintTextColor(appearancePlaceholderTextColor);
            TextViewBindingAdapterKt.setTypeFace(this.editMonth, appearanceTextWeightViewStyle);
            this.editMonth.setTextSize(appearanceTextSize);
            TextViewBindingAdapterKt.setTextColor(this.editMonth, appearanceTextColor, appearanceTextTintColor, null);
            this.editYear.setHintTextColor(appearancePlaceholderTextColor);
            TextViewBindingAdapterKt.setTypeFace(this.editYear, appearanceTextWeightViewStyle);
            this.editYear.setTextSize(appearanceTextSize);
            TextViewBindingAdapterKt.setTextColor(this.editYear, appearanceTextColor, appearanceTextTintColor, null);
            // The info message reuses the error text weight, size, color and alignment, so both
            // message lines look alike.
            TextViewBindingAdapterKt.setTypeFace(this.errorMessage, appearanceErrorTextWeightViewStyle);
            this.errorMessage.setTextSize(appearanceErrorTextSize);
            TextViewBindingAdapterKt.setTextColor(this.errorMessage, appearanceErrorTextColor, null, null);
            ViewBindingAdapter.setPaddingLeft(this.floatingLabelLayout, appearancePaddingLeft);
            ViewBindingAdapter.setPaddingTop(this.floatingLabelLayout, appearancePaddingTop);
            ViewBindingAdapter.setPaddingRight(this.floatingLabelLayout, appearancePaddingRight);
            ViewBindingAdapter.setPaddingBottom(this.floatingLabelLayout, appearancePaddingBottom);
            // The label is sized from the item title when collapsed and from the input text size
            // when expanded. Its color always comes from the item title.
            this.floatingLabelLayout.setCollapsedLabelTextSize(appearanceItemTitleSize);
            this.floatingLabelLayout.setExpandLabelTextSize(appearanceTextSize);
            this.floatingLabelLayout.setLabelTextColor(appearanceItemTitleColor);
            ViewBindingAdapterKt.setBackgroundShape(this.floatingLabelLayout, appearanceBackgroundShape, appearanceBackgroundTintShape);
            TextViewBindingAdapterKt.setTypeFace(this.infoMessage, appearanceErrorTextWeightViewStyle);
            this.infoMessage.setTextSize(appearanceErrorTextSize);
            TextViewBindingAdapterKt.setTextColor(this.infoMessage, appearanceErrorTextColor, null, null);
            TextViewBindingAdapterKt.setTextColor(this.labelDay, appearanceTextColor, null, null);
            TextViewBindingAdapterKt.setTextColor(this.labelMonth, appearanceTextColor, null, null);
            TextViewBindingAdapterKt.setTextColor(this.labelYear, appearanceTextColor, null, null);
            // Only the top and bottom margins come from the appearance; null is passed for the
            // other two sides.
            YLBindingAdapterKt.setMarginsRelative2(this.mboundView0, null, appearanceMarginTop, null, appearanceMarginBottom);
            // text alignment needs API 17
            if (ViewDataBinding.getBuildSdkInt() >= 17) {
                this.errorMessage.setTextAlignment(appearanceErrorTextAlignViewTextAlign);
                this.infoMessage.setTextAlignment(appearanceErrorTextAlignViewTextAlign);
            }
        }
        // A day field and its label are always shown or hidden together, and likewise for month
        // and year below.
        if ((dirtyFlags & 0x21L) != 0) {
            this.editDay.setVisibility(showDayVisibility);
            this.labelDay.setVisibility(showDayVisibility);
        }
        // Runs only after invalidateAll. From then on, every text change in a date field calls its
        // inverse listener, which writes into whatever mFieldInfo is at that moment.
        if ((dirtyFlags & 0x20L) != 0) {
            EditTextBindingAdapterKt.setDisplayKeyboardWhenGettingFocus(this.editDay, true);
            TextViewBindingAdapter.setTextWatcher(this.editDay, null, null, null, editDayInverseListener);
            EditTextBindingAdapterKt.setDisplayKeyboardWhenGettingFocus(this.editMonth, true);
            TextViewBindingAdapter.setTextWatcher(this.editMonth, null, null, null, editMonthInverseListener);
            EditTextBindingAdapterKt.setDisplayKeyboardWhenGettingFocus(this.editYear, true);
            TextViewBindingAdapter.setTextWatcher(this.editYear, null, null, null, editYearInverseListener);
            // Both message views are passed true for setGoneIfEmpty here, once, rather than on
            // each style or data change.
            TextViewBindingAdapterKt.setGoneIfEmpty(this.errorMessage, true);
            TextViewBindingAdapterKt.setGoneIfEmpty(this.infoMessage, true);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.editMonth.setVisibility(showMonthVisibility);
            this.labelMonth.setVisibility(showMonthVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.editYear.setVisibility(showYearVisibility);
            this.labelYear.setVisibility(showYearVisibility);
        }
    }
    /**
     * Reads the day text as a String and stores it through fieldInfo.setDay. If fieldInfo is null
     * the input is dropped. No dirty bit is set, so typing never triggers a rebind of this view.
     */
    public InverseBindingListener editDayInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fieldInfo.day
            //         is fieldInfo.setDay(((java.lang.String) callbackArg_0))
            java.lang.String fieldInfoDay = TextViewBindingAdapter.getTextString(editDay);
            // fieldInfo
            li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo.Field fieldInfo = mFieldInfo;
            // fieldInfo != null
            boolean fieldInfoJavaLangObjectNull = false;



            fieldInfoJavaLangObjectNull = (fieldInfo) != (null);
            if (fieldInfoJavaLangObjectNull) {


                fieldInfo.setDay(((java.lang.String) (fieldInfoDay)));
            }
        }
    };
    /**
     * Same as the day listener, writing the month text through setMonth; nothing is stored while
     * fieldInfo is null.
     */
    public InverseBindingListener editMonthInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fieldInfo.month
            //         is fieldInfo.setMonth(((java.lang.String) callbackArg_0))
            java.lang.String fieldInfoMonth = TextViewBindingAdapter.getTextString(editMonth);
            // fieldInfo
            li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo.Field fieldInfo = mFieldInfo;
            // fieldInfo != null
            boolean fieldInfoJavaLangObjectNull = false;



            fieldInfoJavaLangObjectNull = (fieldInfo) != (null);
            if (fieldInfoJavaLangObjectNull) {


                fieldInfo.setMonth(((java.lang.String) (fieldInfoMonth)));
            }
        }
    };
    /**
     * Same as the day listener, writing the year text through setYear; nothing is stored while
     * fieldInfo is null.
     */
    public InverseBindingListener editYearInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of fieldInfo.year
            //         is fieldInfo.setYear(((java.lang.String) callbackArg_0))
            java.lang.String fieldInfoYear = TextViewBindingAdapter.getTextString(editYear);
            // fieldInfo
            li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo.Field fieldInfo = mFieldInfo;
            // fieldInfo != null
            boolean fieldInfoJavaLangObjectNull = false;



            fieldInfoJavaLangObjectNull = (fieldInfo) != (null);
            if (fieldInfoJavaLangObjectNull) {


                fieldInfo.setYear(((java.lang.String) (fieldInfoYear)));
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showDay
        flag 1 (0x2L): showMonth
        flag 2 (0x4L): appearance
        flag 3 (0x8L): showYear
        flag 4 (0x10L): fieldInfo
        flag 5 (0x20L): null
    flag mapping end*/
}
