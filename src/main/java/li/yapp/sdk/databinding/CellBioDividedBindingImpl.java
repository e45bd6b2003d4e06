/*
 * Wraps the cell_bio_divided view tree in a binding that has no variables and observes nothing, so
 * no binding is ever pending.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * cell_bio_divided: only its root is bound; the layout has no variables.
 */
public class CellBioDividedBindingImpl extends ViewDataBinding {

    /**
     * The 0 reserves no observable field slots. setRootTag links this binding to the root view so
     * that it can be found from that view.
     */
    public CellBioDividedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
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
        // Returns false for every id because there is nothing here to set.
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
