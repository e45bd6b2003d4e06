/*
 * Connects each view of the sign-in layout to one of 34 LiveData values on YLAuthViewModel and
 * sends user actions back to it. A LiveData change reaches onFieldChange, which sets one bit per
 * field in mDirtyFlags; setViewModel and invalidateAll set wider masks, and executeBindings later
 * takes and clears the bits under the lock and applies the values. When the model bit is set,
 * executeBindings refetches all 34 LiveData through getLiveDataOf and re-registers them, so a
 * field's index, flag bit and mLiveData slot are the same number. Clicks go through eight numbered
 * callbacks to _internalCallbackOnClick, and text watchers write the three inputs back.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.features_y4c.auth.presentation.viewmodel.YLAuthViewModel;

/**
 * Binds every view of the sign-in screen to the view model's LiveData (34 of them, one local field
 * each), keeps the three inputs two-way, and forwards the clicks to the view model's actions.
 */
public class FragmentAuthBindingImpl extends FragmentAuthBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    /**
     * mapBindings walks the root and collects 23 views into an array by binding position; the
     * private constructor then picks each view by its index, and index 0 is the root FrameLayout
     * that becomes container.
     */
    public FragmentAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, null));
    }
    private FragmentAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 34 is the number of observable local fields, one per case in getLiveDataOf; the array
        // indices do not follow field order, for example backToLogin comes from bindings[21].
        super(bindingComponent, root, 34
            , (android.widget.TextView) bindings[21]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.EditText) bindings[17]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.Button) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.container.setTag(null);
        this.backToLogin.setTag(null);
        this.emailDelete.setTag(null);
        this.emailInput.setTag(null);
        this.forgetContainer.setTag(null);
        this.forgetLink.setTag(null);
        this.idDelete.setTag(null);
        this.idInput.setTag(null);
        this.idLabel.setTag(null);
        this.idUnderline.setTag(null);
        this.inputContainer.setTag(null);
        this.loading.setTag(null);
        this.loginButton.setTag(null);
        this.logo.setTag(null);
        this.passwordDelete.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordLabel.setTag(null);
        this.passwordUnderline.setTag(null);
        this.sendButton.setTag(null);
        this.sendMailCompleteContainer.setTag(null);
        this.sendMailContainer.setTag(null);
        this.splashContainer.setTag(null);
        this.splashLogo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new li.yapp.sdk.generated.callback.OnClickListener(this, 1);
        mCallback2 = new li.yapp.sdk.generated.callback.OnClickListener(this, 2);
        mCallback3 = new li.yapp.sdk.generated.callback.OnClickListener(this, 3);
        mCallback4 = new li.yapp.sdk.generated.callback.OnClickListener(this, 4);
        mCallback5 = new li.yapp.sdk.generated.callback.OnClickListener(this, 5);
        mCallback6 = new li.yapp.sdk.generated.callback.OnClickListener(this, 6);
        mCallback7 = new li.yapp.sdk.generated.callback.OnClickListener(this, 7);
        mCallback8 = new li.yapp.sdk.generated.callback.OnClickListener(this, 8);
        // Sets every mask, including INVALIDATE_FLAG, so the first pass also attaches the
        // listeners and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Apart from the all-ones starting value of mDirtyFlags, this is the only place
                // INVALIDATE_FLAG gets set, so listeners are reattached only after a full
                // invalidate.
                mDirtyFlags = ALL_FIELDS | VIEW_MODEL_FLAG | INVALIDATE_FLAG;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, even a single LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing, and a
        // value that is not a YLAuthViewModel makes the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((YLAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable YLAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks every field plus the model bit, so the next pass refetches the LiveData from
            // the new model and reapplies all values; INVALIDATE_FLAG stays clear because the
            // listeners read mViewModel only when they fire.
            mDirtyFlags |= ALL_FIELDS | VIEW_MODEL_FLAG;
        }
        // Observers of this binding hear about the new model before the rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /** A LiveData of local field [localFieldId] changed. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field; any other id leaves
        // mDirtyFlags unchanged.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            // Example: a change in field 9 (inputId) sets bit 0x200, which lies inside ALL_FIELDS
            // and so triggers the view pass.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    /**
     * Snapshot of the flags for the running pass; has() reads it.
     */
    private long mBindingFlags;

    /**
     * True only when this field's bit is in the current pass and its LiveData holds a non-null
     * value, so a missing value leaves the view untouched instead of unboxing to 0; a pass started
     * by one field re-applies only that field's guarded setters.
     */
    private boolean has(int localFieldId) {
        return (mBindingFlags & (1L << localFieldId)) != 0 && value(localFieldId) != null;
    }

    /**
     * Slot i holds getLiveDataOf(viewModel, i); slots are replaced only in a pass with the model
     * bit set, so until then they still point at the previous model's LiveData.
     */
    private final androidx.lifecycle.LiveData<?>[] mLiveData = new androidx.lifecycle.LiveData<?>[34];

    /**
     * Null when the slot is empty (no model) or the LiveData has no value yet.
     */
    private Object value(int localFieldId) {
        androidx.lifecycle.LiveData<?> liveData = mLiveData[localFieldId];
        return liveData == null ? null : liveData.getValue();
    }

    /**
     * Assumes MarginLayoutParams, since the cast fails otherwise, and calls setLayoutParams only
     * when the top margin differs, which avoids a relayout request on every pass.
     */
    private static void setMarginTop(View view, int marginTop) {
        android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params.topMargin != marginTop) {
            params.topMargin = marginTop;
            view.setLayoutParams(params);
        }
    }

    private static void setTint(View view, java.lang.Integer color) {
        // A null color clears the background tint; otherwise the single color is used for every
        // state.
        androidx.core.view.ViewCompat.setBackgroundTintList(view, color == null ? null : android.content.res.ColorStateList.valueOf(color));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets fresh
        // bits and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLAuthViewModel viewModel = mViewModel;
        // Only a new model or invalidateAll refetches the LiveData; plain value changes reuse
        // mLiveData.
        if ((dirtyFlags & VIEW_MODEL_FLAG) != 0) {
            // read every LiveData of viewModel; each is observed while a lifecycle owner is set
            for (int i = 0; i < 34; i++) {
                // With a null model every slot becomes null, which drops the old registrations and
                // makes has() false for every field.
                mLiveData[i] = viewModel == null ? null : getLiveDataOf(viewModel, i);
                updateLiveDataRegistration(i, mLiveData[i]);
            }
        }
        mBindingFlags = dirtyFlags;
        if ((dirtyFlags & (ALL_FIELDS | VIEW_MODEL_FLAG)) != 0) {
            // Example: when field 0 changes to View.GONE (8), has(0) is true, safeUnbox yields 8
            // and the splash hides.
            if (has(0)) this.splashContainer.setVisibility(safeUnbox((java.lang.Integer) value(0)));
            if (has(1)) this.splashContainer.setAlpha(safeUnbox((java.lang.Float) value(1)));
            // Unguarded, so a null logoText or a missing model empties splashLogo; field 2 also
            // feeds logo below.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.splashLogo, (java.lang.String) value(2));
            if (has(3)) this.inputContainer.setVisibility(safeUnbox((java.lang.Integer) value(3)));
            if (has(4)) this.inputContainer.setAlpha(safeUnbox((java.lang.Float) value(4)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.logo, (java.lang.String) value(2));
            if (has(5)) setMarginTop(this.logo, safeUnbox((java.lang.Integer) value(5)));
            // Field 7 (inputAlpha) fades the form as one: both labels, inputs and underlines, the
            // login button and the forget link.
            if (has(7)) this.idLabel.setAlpha(safeUnbox((java.lang.Float) value(7)));
            if (has(8)) this.idLabel.setVisibility(safeUnbox((java.lang.Integer) value(8)));
            if (has(7)) this.idInput.setAlpha(safeUnbox((java.lang.Float) value(7)));
            if (has(8)) this.idInput.setVisibility(safeUnbox((java.lang.Integer) value(8)));
            if (has(7)) this.idUnderline.setAlpha(safeUnbox((java.lang.Float) value(7)));
            if (has(8)) this.idUnderline.setVisibility(safeUnbox((java.lang.Integer) value(8)));
            if (has(6)) setMarginTop(this.idLabel, safeUnbox((java.lang.Integer) value(6)));
            // The setText adapter leaves the field alone when the text already matches, so this
            // line and the watcher that writes inputId do not keep updating each other.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idInput, (java.lang.String) value(9));
            if (has(10)) setMarginTop(this.idInput, safeUnbox((java.lang.Integer) value(10)));
            if (has(11)) this.idDelete.setVisibility(safeUnbox((java.lang.Integer) value(11)));
            if (has(10)) setMarginTop(this.idDelete, safeUnbox((java.lang.Integer) value(10)));
            if (has(12)) setMarginTop(this.idUnderline, safeUnbox((java.lang.Integer) value(12)));
            if (has(7)) this.passwordLabel.setAlpha(safeUnbox((java.lang.Float) value(7)));
            if (has(14)) this.passwordLabel.setVisibility(safeUnbox((java.lang.Integer) value(14)));
            if (has(7)) this.passwordInput.setAlpha(safeUnbox((java.lang.Float) value(7)));
            if (has(14)) this.passwordInput.setVisibility(safeUnbox((java.lang.Integer) value(14)));
            if (has(7)) this.passwordUnderline.setAlpha(safeUnbox((java.lang.Float) value(7)));
            if (has(14)) this.passwordUnderline.setVisibility(safeUnbox((java.lang.Integer) value(14)));
            if (has(13)) setMarginTop(this.passwordLabel, safeUnbox((java.lang.Integer) value(13)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, (java.lang.String) value(15));
            if (has(16)) setMarginTop(this.passwordInput, safeUnbox((java.lang.Integer) value(16)));
            if (has(17)) this.passwordDelete.setVisibility(safeUnbox((java.lang.Integer) value(17)));
            if (has(16)) setMarginTop(this.passwordDelete, safeUnbox((java.lang.Integer) value(16)));
            if (has(18)) setMarginTop(this.passwordUnderline, safeUnbox((java.lang.Integer) value(18)));
            // safeUnbox turns a null loginEnabled into false, so the button stays disabled until
            // the model emits true.
            this.loginButton.setEnabled(safeUnbox((java.lang.Boolean) value(19)));
            // Unguarded: a null loginButtonColor clears the tint through setTint.
            setTint(this.loginButton, (java.lang.Integer) value(20));
            if (has(21)) this.loginButton.setTextColor(safeUnbox((java.lang.Integer) value(21)));
            if (has(7)) this.loginButton.setAlpha(safeUnbox((java.lang.Float) value(7)));
            if (has(7)) this.forgetLink.setAlpha(safeUnbox((java.lang.Float) value(7)));
            if (has(22)) this.forgetContainer.setVisibility(safeUnbox((java.lang.Integer) value(22)));
            if (has(23)) this.forgetContainer.setAlpha(safeUnbox((java.lang.Float) value(23)));
            if (has(24)) this.sendMailContainer.setVisibility(safeUnbox((java.lang.Integer) value(24)));
            if (has(25)) this.sendMailContainer.setAlpha(safeUnbox((java.lang.Float) value(25)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, (java.lang.String) value(26));
            if (has(27)) this.emailDelete.setVisibility(safeUnbox((java.lang.Integer) value(27)));
            // As with login, a null sendEnabled disables the button and a null color clears its
            // tint.
            this.sendButton.setEnabled(safeUnbox((java.lang.Boolean) value(28)));
            setTint(this.sendButton, (java.lang.Integer) value(29));
            if (has(30)) this.sendButton.setTextColor(safeUnbox((java.lang.Integer) value(30)));
            if (has(31)) this.sendMailCompleteContainer.setVisibility(safeUnbox((java.lang.Integer) value(31)));
            if (has(32)) this.sendMailCompleteContainer.setAlpha(safeUnbox((java.lang.Float) value(32)));
            if (has(33)) this.loading.setVisibility(safeUnbox((java.lang.Integer) value(33)));
        }
        // Runs only on a full invalidation; the listeners and watchers look up mViewModel each
        // time they fire, so a later setViewModel needs no reattachment.
        if ((dirtyFlags & INVALIDATE_FLAG) != 0) {
            this.container.setOnClickListener(mCallback1);
            this.idDelete.setOnClickListener(mCallback2);
            this.passwordDelete.setOnClickListener(mCallback3);
            this.loginButton.setOnClickListener(mCallback4);
            this.forgetLink.setOnClickListener(mCallback5);
            this.emailDelete.setOnClickListener(mCallback6);
            this.sendButton.setOnClickListener(mCallback7);
            this.backToLogin.setOnClickListener(mCallback8);
            // On each text change the current text is copied into inputId; that LiveData is field
            // 9, so the change returns through onFieldChange and the setText above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.idInput, null, null, null, () -> {
                YLAuthViewModel current = mViewModel;
                if (current != null) current.getInputId().setValue(this.idInput.getText().toString());
            });
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, () -> {
                YLAuthViewModel current = mViewModel;
                if (current != null) current.getInputPassword().setValue(this.passwordInput.getText().toString());
            });
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, () -> {
                YLAuthViewModel current = mViewModel;
                if (current != null) current.getInputEmail().setValue(this.emailInput.getText().toString());
            });
        }
    }

    /**
     * The case number must match the flag bit and the mLiveData slot; adding a LiveData needs a
     * new case, a larger array, and VIEW_MODEL_FLAG and INVALIDATE_FLAG moved up. Ids outside 0 to
     * 33 give null.
     */
    private static androidx.lifecycle.LiveData<?> getLiveDataOf(YLAuthViewModel viewModel, int localFieldId) {
        switch (localFieldId) {
            case 0: return viewModel.getSplashContainerVisibility();
            case 1: return viewModel.getSplashContainerAlpha();
            case 2: return viewModel.getLogoText();
            case 3: return viewModel.getInputContainerVisibility();
            case 4: return viewModel.getInputContainerAlpha();
            case 5: return viewModel.getLogoMarginTop();
            case 6: return viewModel.getIdLabelMarginTop();
            case 7: return viewModel.getInputAlpha();
            case 8: return viewModel.getIdVisibility();
            case 9: return viewModel.getInputId();
            case 10: return viewModel.getIdInputMarginTop();
            case 11: return viewModel.getIdDeleteVisibility();
            case 12: return viewModel.getIdUnderlineMarginTop();
            case 13: return viewModel.getPasswordLabelMarginTop();
            case 14: return viewModel.getPasswordVisibility();
            case 15: return viewModel.getInputPassword();
            case 16: return viewModel.getPasswordInputMarginTop();
            case 17: return viewModel.getPasswordDeleteVisibility();
            case 18: return viewModel.getPasswordUnderlineMarginTop();
            case 19: return viewModel.getLoginEnabled();
            case 20: return viewModel.getLoginButtonColor();
            case 21: return viewModel.getLoginButtonTextColor();
            case 22: return viewModel.getForgetContainerVisibility();
            case 23: return viewModel.getForgetContainerAlpha();
            case 24: return viewModel.getSendMailContainerVisibility();
            case 25: return viewModel.getSendMailContainerAlpha();
            case 26: return viewModel.getInputEmail();
            case 27: return viewModel.getEmailDeleteVisibility();
            case 28: return viewModel.getSendEnabled();
            case 29: return viewModel.getSendButtonColor();
            case 30: return viewModel.getSendButtonTextColor();
            case 31: return viewModel.getSendMailCompleteContainerVisibility();
            case 32: return viewModel.getSendMailCompleteContainerAlpha();
            case 33: return viewModel.getLoadingVisibility();
            default: return null;
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        YLAuthViewModel viewModel = mViewModel;
        // Clicks before a model is set, or after it is cleared, do nothing.
        if (viewModel == null) {
            return;
        }
        // Source ids are the numbers given to mCallback1 through mCallback8; an unknown id matches
        // no case and does nothing.
        switch(sourceId) {
            case 1: viewModel.onContainerClick(); break;
            case 2: viewModel.onIdDeleteClick(); break;
            case 3: viewModel.onPasswordDeleteClick(); break;
            case 4: viewModel.onLoginClick(); break;
            case 5: viewModel.onForgetClick(); break;
            case 6: viewModel.onEmailDeleteClick(); break;
            case 7: viewModel.onSendClick(); break;
            case 8: viewModel.onBackToLoginClick(); break;
        }
    }
    // dirty flag
    private static final long ALL_FIELDS = (1L << 34) - 1;
    /**
     * Bit 34: the model object changed, so every LiveData must be refetched.
     */
    private static final long VIEW_MODEL_FLAG = 1L << 34;
    /**
     * Bit 35: reattach the click listeners and text watchers.
     */
    private static final long INVALIDATE_FLAG = 1L << 35;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the three
     * masks combined.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.splashContainerVisibility
        flag 1 (0x2L): viewModel.splashContainerAlpha
        flag 2 (0x4L): viewModel.logoText
        flag 3 (0x8L): viewModel.inputContainerVisibility
        flag 4 (0x10L): viewModel.inputContainerAlpha
        flag 5 (0x20L): viewModel.logoMarginTop
        flag 6 (0x40L): viewModel.idLabelMarginTop
        flag 7 (0x80L): viewModel.inputAlpha
        flag 8 (0x100L): viewModel.idVisibility
        flag 9 (0x200L): viewModel.inputId
        flag 10 (0x400L): viewModel.idInputMarginTop
        flag 11 (0x800L): viewModel.idDeleteVisibility
        flag 12 (0x1000L): viewModel.idUnderlineMarginTop
        flag 13 (0x2000L): viewModel.passwordLabelMarginTop
        flag 14 (0x4000L): viewModel.passwordVisibility
        flag 15 (0x8000L): viewModel.inputPassword
        flag 16 (0x10000L): viewModel.passwordInputMarginTop
        flag 17 (0x20000L): viewModel.passwordDeleteVisibility
        flag 18 (0x40000L): viewModel.passwordUnderlineMarginTop
        flag 19 (0x80000L): viewModel.loginEnabled
        flag 20 (0x100000L): viewModel.loginButtonColor
        flag 21 (0x200000L): viewModel.loginButtonTextColor
        flag 22 (0x400000L): viewModel.forgetContainerVisibility
        flag 23 (0x800000L): viewModel.forgetContainerAlpha
        flag 24 (0x1000000L): viewModel.sendMailContainerVisibility
        flag 25 (0x2000000L): viewModel.sendMailContainerAlpha
        flag 26 (0x4000000L): viewModel.inputEmail
        flag 27 (0x8000000L): viewModel.emailDeleteVisibility
        flag 28 (0x10000000L): viewModel.sendEnabled
        flag 29 (0x20000000L): viewModel.sendButtonColor
        flag 30 (0x40000000L): viewModel.sendButtonTextColor
        flag 31 (0x80000000L): viewModel.sendMailCompleteContainerVisibility
        flag 32 (0x100000000L): viewModel.sendMailCompleteContainerAlpha
        flag 33 (0x200000000L): viewModel.loadingVisibility
        flag 34 (0x400000000L): viewModel
        flag 35 (0x800000000L): null
    flag mapping end*/
}
