/*
 * Finds the error message, selected items and selector name views in an inflated tree and passes
 * them to its base class. Its overrides are all inert, so it holds no variables and never writes
 * to the views.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * item_form2_selector_component: no variables; its item fills the views.
 */
public class ItemForm2SelectorComponentBindingImpl extends ItemForm2SelectorComponentBinding {

    /**
     * Static and shared by every instance, this table is built once before any instance and maps
     * error_message, selected_items and selector_name to slots 1, 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_message, 1);
        sViewsWithIds.put(R.id.selected_items, 2);
        sViewsWithIds.put(R.id.selector_name, 3);
    }

    public ItemForm2SelectorComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 slots, one more than the highest index in the table; slot 0 is not
        // read here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ItemForm2SelectorComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tagging the root lets the view lead back to this binding.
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
