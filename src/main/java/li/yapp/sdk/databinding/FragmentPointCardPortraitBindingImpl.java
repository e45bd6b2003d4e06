/*
 * Binds the portrait point-card layout to a YLPointCardViewModel. It observes the view model's
 * card, barcode and QR-code LiveData and turns their values into the background image's glitter
 * and blur, the code card's corner radius, the PIN text, and the visibility of the barcode, the QR
 * code and three spacer views. Setting the view model, invalidating, or a LiveData change each
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock and refreshes only the views whose inputs are marked. The constructor ends
 * with invalidateAll so that the first pass sets every view.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.features.point2.domain.entity.BarcodeAppearance;
import li.yapp.sdk.features.point2.domain.entity.EntryAppearance;
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout;
import li.yapp.sdk.features.point2.domain.value.CodeType;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragmentKt;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;
import li.yapp.sdk.view.binding.CardViewBindingAdapterKt;

public class FragmentPointCardPortraitBindingImpl extends FragmentPointCardPortraitBinding  {

    /**
     * Maps the three container ids to slots 9 to 11 of the bindings array so mapBindings finds
     * them by id; slots 0 to 8 hold the root and the views located by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_container, 9);
        sViewsWithIds.put(R.id.second_container, 10);
        sViewsWithIds.put(R.id.third_container, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPointCardPortraitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 12 entries from the inflated tree: the root and the bound views by tag, plus
        // the containers listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private FragmentPointCardPortraitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: slots 0, 1 and 2 are the card, barcode and
        // QR-code LiveData registered in executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (li.yapp.sdk.features.point2.presentation.view.customview.YLPointCardGlitterImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Space) bindings[8]
            , (android.widget.Space) bindings[5]
            , (android.widget.Space) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Drops the tags that were used to locate these views, now that each view is held in a
        // field.
        this.backgroundImage.setTag(null);
        this.barcode.setTag(null);
        this.codeAreaSpaceBottom.setTag(null);
        this.codeAreaSpaceCenter.setTag(null);
        this.codeAreaSpaceTop.setTag(null);
        this.codeCard.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pinCode.setTag(null);
        this.qrCode.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x10 set, and every mask in executeBindings includes it, so the first
        // pass reads all three LiveData and sets every view.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x10 instead of adding to them; since 0x10 is in every
     * executeBindings mask, the next pass redoes all of the work anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Accepts only BR.viewModel and returns false for any other id, so a caller can tell the
     * variable is not part of this layout; a value of the wrong type fails in the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x8, which is in every executeBindings mask, so a new or null view model reloads
     * card, barcode and QR data and re-registers slots 0 to 2 against the new instance's LiveData.
     */
    public void setViewModel(@Nullable li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateLiveDataRegistration, so 0, 1 and 2 route to card,
     * barcode and QR code; any other slot reports no change and requests no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCard(fieldId);
            case 1 :
                return onChangeViewModelBarcode(fieldId);
            case 2 :
                return onChangeViewModelQrCode(fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks bit 0x1 and returns true, which requests a rebind;
     * other field ids are ignored.
     */
    public final boolean onChangeViewModelCard(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeViewModelCard, applied to the barcode LiveData and bit 0x2.
     */
    public final boolean onChangeViewModelBarcode(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeViewModelCard, applied to the QR-code LiveData and bit 0x4.
     */
    public final boolean onChangeViewModelQrCode(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so a change arriving while the
        // views are being updated sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLPointCardViewModel viewModel = mViewModel;
        // Every input starts at a default (null, false, 0f or 0) and keeps it when the view model,
        // a LiveData or its value is null. For example, with no card the background gets no
        // glitter, no blur and a null image URL, and the corner radius is 0.
        LiveData<PointCardLayout.Entry> viewModelCardData = null;
        PointCardLayout.Entry viewModelCard = null;
        PointCardLayout.BarcodeContent viewModelCardBarcodeContent = null;
        EntryAppearance viewModelCardAppearance = null;
        BarcodeAppearance viewModelCardBarcodeContentAppearance = null;
        boolean viewModelCardAppearanceBlur = false;
        String viewModelCardAppearanceImageUrl = null;
        boolean ViewModelCardAppearanceGlitter = false;
        float viewModelCardBarcodeContentAppearanceCornerRadius = 0f;
        LiveData<PointCardLayout.Barcode> viewModelBarcodeData = null;
        PointCardLayout.Barcode viewModelBarcode = null;
        boolean viewModelBarcodePinCodeVisibility = false;
        String viewModelBarcodePinCode = null;
        int viewModelPinCodeVisibility = 0;
        CodeType viewModelBarcodeType = null;
        boolean viewModelBarcodeTypeKnown = false;
        int codeTypeUNKNOWNbarcodeTypeViewVISIBLEViewGONE = 0;
        LiveData<PointCardLayout.Barcode> viewModelQrCodeData = null;
        PointCardLayout.Barcode viewModelQrCode = null;
        CodeType viewModelQrCodeType = null;
        boolean viewModelQrCodeTypeKnown = false;
        int viewModelQrCodeVisibility2 = 0;
        boolean barcodeOrQrCodeKnown = false;
        int codeTypeUNKNOWNViewModelBarcodeTypeViewModelQrCodeTypeViewVISIBLEViewGONE = 0;

        // 0x1f covers all five tracked bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 means the card (0x1), the view model (0x8) or a full invalidation (0x10)
            // changed.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.card
                        viewModelCardData = viewModel.getCard();
                    }
                    // Observes the card LiveData under slot 0 so its changes reach
                    // onChangeViewModelCard; passing a null LiveData drops the earlier
                    // registration in that slot.
                    updateLiveDataRegistration(0, viewModelCardData);

                    if (viewModelCardData != null) {
                        // read viewModel.card.getValue()
                        viewModelCard = viewModelCardData.getValue();
                    }
                    if (viewModelCard != null) {
                        // read viewModel.card.barcodeContent
                        viewModelCardBarcodeContent = viewModelCard.getBarcodeContent();
                        // read viewModel.card.appearance
                        viewModelCardAppearance = viewModelCard.getAppearance();
                    }
                    if (viewModelCardBarcodeContent != null) {
                        // read viewModel.card.barcodeContent.appearance
                        viewModelCardBarcodeContentAppearance = viewModelCardBarcodeContent.getAppearance();
                    }
                    if (viewModelCardAppearance != null) {
                        // read viewModel.card.appearance.blur
                        viewModelCardAppearanceBlur = viewModelCardAppearance.getBlur();
                        // read viewModel.card.appearance.imageUrl
                        viewModelCardAppearanceImageUrl = viewModelCardAppearance.getImageUrl();
                        // read viewModel.card.appearance.glitter
                        ViewModelCardAppearanceGlitter = viewModelCardAppearance.getGlitter();
                    }
                    if (viewModelCardBarcodeContentAppearance != null) {
                        // read viewModel.card.barcodeContent.appearance.cornerRadius
                        viewModelCardBarcodeContentAppearanceCornerRadius = viewModelCardBarcodeContentAppearance.getCornerRadius();
                    }
            }

            // 0x1e adds the QR-code bit to the barcode mask, so the barcode type is read even when
            // only the QR code changed, because the center spacer depends on both codes.
            if ((dirtyFlags & 0x1eL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.barcode
                        viewModelBarcodeData = viewModel.getBarcode();
                    }
                    updateLiveDataRegistration(1, viewModelBarcodeData);

                    if (viewModelBarcodeData != null) {
                        // read viewModel.barcode.getValue()
                        viewModelBarcode = viewModelBarcodeData.getValue();
                    }

                    // 0x1a narrows the work to barcode, view model or invalidation changes; the
                    // PIN text, PIN visibility and barcode visibility depend on nothing else.
                    if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModelBarcode != null) {
                            // read viewModel.barcode.pinCode
                            viewModelBarcodePinCode = viewModelBarcode.getPinCode();
                            // read viewModel.barcode.pinCodeVisibility
                            viewModelBarcodePinCodeVisibility = viewModelBarcode.getPinCodeVisibility();
                        }
                        // Bits from 0x20 upward are set only in the local copy, to record which
                        // branch of a condition was taken; of them, only 0x200 is read later in
                        // this method. With no barcode, pinCodeVisibility stays false and the PIN
                        // view is GONE.
                        if (viewModelBarcodePinCodeVisibility) {
                            dirtyFlags |= 0x4000L;
                        }
                        else {
                            dirtyFlags |= 0x2000L;
                        }
                        // read viewModel.barcode.pinCodeVisibility ? View.VISIBLE : View.GONE
                        viewModelPinCodeVisibility = ((viewModelBarcodePinCodeVisibility) ? (View.VISIBLE) : (View.GONE));
                    }

                    // A null barcode leaves the type null, which compares unequal to
                    // CodeType.UNKNOWN and so counts as known, showing the barcode view and the
                    // bottom spacer.
                    if (viewModelBarcode != null) {
                        // read viewModel.barcode.type
                        viewModelBarcodeType = viewModelBarcode.getType();
                    }
                    // read viewModel.barcode.type != CodeType.UNKNOWN
                    viewModelBarcodeTypeKnown = viewModelBarcodeType != CodeType.UNKNOWN;
                    if ((dirtyFlags & 0x1aL) != 0) {
                            if (viewModelBarcodeTypeKnown) {
                                dirtyFlags |= 0x40L;
                            }
                            else {
                                dirtyFlags |= 0x20L;
                            }
                    }
                    // Setting 0x200 when the barcode type is UNKNOWN is what makes the pass below
                    // read the QR code's type even if the QR block was skipped.
                    if ((dirtyFlags & 0x1eL) != 0) {
                            if (viewModelBarcodeTypeKnown) {
                                dirtyFlags |= 0x400L;
                            }
                            else {
                                dirtyFlags |= 0x200L;
                            }
                    }
                    // The barcode view and the bottom spacer share this value: VISIBLE for any
                    // type other than CodeType.UNKNOWN, otherwise GONE.
                    if ((dirtyFlags & 0x1aL) != 0) {
                        codeTypeUNKNOWNbarcodeTypeViewVISIBLEViewGONE = ((viewModelBarcodeTypeKnown) ? (View.VISIBLE) : (View.GONE));
                    }
            }

            // 0x1c means the QR code (0x4), the view model or an invalidation changed.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.qrCode
                        viewModelQrCodeData = viewModel.getQrCode();
                    }
                    // Slot 2 ties the QR-code LiveData to onChangeViewModelQrCode.
                    updateLiveDataRegistration(2, viewModelQrCodeData);

                    if (viewModelQrCodeData != null) {
                        // read viewModel.qrCode.getValue()
                        viewModelQrCode = viewModelQrCodeData.getValue();
                    }
                    if (viewModelQrCode != null) {
                        // read viewModel.qrCode.type
                        viewModelQrCodeType = viewModelQrCode.getType();
                    }
                    // read viewModel.qrCode.type != CodeType.UNKNOWN
                    viewModelQrCodeTypeKnown = viewModelQrCodeType != CodeType.UNKNOWN;
                    if ((dirtyFlags & 0x1cL) != 0) {
                            if (viewModelQrCodeTypeKnown) {
                                dirtyFlags |= 0x1000L;
                            }
                            else {
                                dirtyFlags |= 0x800L;
                            }
                    }
                    // read viewModel.qrCode.type != CodeType.UNKNOWN ? View.VISIBLE : View.GONE
                    viewModelQrCodeVisibility2 = ((viewModelQrCodeTypeKnown) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // barcode type is UNKNOWN, so the center space depends on the qrCode type
        if ((dirtyFlags & 0x200L) != 0) {
                    // The block above runs only on 0x1c. For example, if only the barcode LiveData
                    // changed (0x2) and its type became UNKNOWN, viewModelQrCodeTypeKnown would
                    // otherwise stay false, and the center spacer would be hidden even though a QR
                    // code of a known type is present.
                    if (viewModel != null) {
                        // read viewModel.qrCode
                        viewModelQrCodeData = viewModel.getQrCode();
                    }
                    updateLiveDataRegistration(2, viewModelQrCodeData);

                    if (viewModelQrCodeData != null) {
                        // read viewModel.qrCode.getValue()
                        viewModelQrCode = viewModelQrCodeData.getValue();
                    }
                    if (viewModelQrCode != null) {
                        // read viewModel.qrCode.type
                        viewModelQrCodeType = viewModelQrCode.getType();
                    }
                    // read viewModel.qrCode.type != CodeType.UNKNOWN
                    viewModelQrCodeTypeKnown = viewModelQrCodeType != CodeType.UNKNOWN;
                    if ((dirtyFlags & 0x1cL) != 0) {
                            if (viewModelQrCodeTypeKnown) {
                                dirtyFlags |= 0x1000L;
                            }
                            else {
                                dirtyFlags |= 0x800L;
                            }
                    }
        }

        if ((dirtyFlags & 0x1eL) != 0) {

            // The center spacer shows when either code is usable: a barcode of type UNKNOWN with a
            // QR code of any other type gives VISIBLE, and both UNKNOWN gives GONE. The QR result
            // is consulted only when the barcode type is UNKNOWN, and in that case 0x200 made sure
            // it was read.
            barcodeOrQrCodeKnown = ((viewModelBarcodeTypeKnown) ? (true) : (viewModelQrCodeTypeKnown));
            if (barcodeOrQrCodeKnown) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            codeTypeUNKNOWNViewModelBarcodeTypeViewModelQrCodeTypeViewVISIBLEViewGONE = ((barcodeOrQrCodeKnown) ? (View.VISIBLE) : (View.GONE));
        }
        // Card-derived values reach the views only on card, view model or invalidation bits;
        // setBlur receives the image URL along with the blur flag, and the corner radius is passed
        // unchanged to setCardCornerRadiusPercent.
        if ((dirtyFlags & 0x19L) != 0) {

            this.backgroundImage.setGlitter(ViewModelCardAppearanceGlitter);
            YLPointCardContentFragmentKt.setBlur(this.backgroundImage, viewModelCardAppearanceBlur, viewModelCardAppearanceImageUrl);
            CardViewBindingAdapterKt.setCardCornerRadiusPercent(this.codeCard, viewModelCardBarcodeContentAppearanceCornerRadius);
        }
        // The bottom spacer follows the barcode's visibility, and the PIN text is set through
        // TextViewBindingAdapter.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.barcode.setVisibility(codeTypeUNKNOWNbarcodeTypeViewVISIBLEViewGONE);
            this.codeAreaSpaceBottom.setVisibility(codeTypeUNKNOWNbarcodeTypeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pinCode, viewModelBarcodePinCode);
            this.pinCode.setVisibility(viewModelPinCodeVisibility);
        }
        // Uses 0x1e rather than 0x1a or 0x1c because the center spacer depends on both the barcode
        // and the QR code.
        if ((dirtyFlags & 0x1eL) != 0) {

            this.codeAreaSpaceCenter.setVisibility(codeTypeUNKNOWNViewModelBarcodeTypeViewModelQrCodeTypeViewVISIBLEViewGONE);
        }
        // The top spacer and the QR view appear together, and only for a QR code whose type is not
        // UNKNOWN.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.codeAreaSpaceTop.setVisibility(viewModelQrCodeVisibility2);
            this.qrCode.setVisibility(viewModelQrCodeVisibility2);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.card
        flag 1 (0x2L): viewModel.barcode
        flag 2 (0x4L): viewModel.qrCode
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
