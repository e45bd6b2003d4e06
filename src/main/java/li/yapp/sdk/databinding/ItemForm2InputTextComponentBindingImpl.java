/*
 * Looks up the scan button and the text input layout in an inflated tree and passes them to its
 * base class. All five overrides are inert, so the binding never writes to views itself.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * item_form2_input_text_component: no variables; its item fills the field.
 */
public class ItemForm2InputTextComponentBindingImpl extends ItemForm2InputTextComponentBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_scan, 1);
        sViewsWithIds.put(R.id.text_input_layout, 2);
    }

    public ItemForm2InputTextComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must be built inside the argument of this(...), since a constructor call has
        // to come first. mapBindings returns 3 slots and puts btn_scan in slot 1 and
        // text_input_layout in slot 2, as sViewsWithIds maps them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemForm2InputTextComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts read slots in the order set by sViewsWithIds; renumbering one side alone would
        // hand the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            );
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
