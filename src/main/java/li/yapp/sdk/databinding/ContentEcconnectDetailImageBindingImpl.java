/*
 * Wraps the content_ecconnect_detail_image view with no values to keep in step. Each override is a
 * no-op or returns false, and no variable id is ever accepted.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * content_ecconnect_detail_image: only its root is bound; the layout has no variables.
 */
public class ContentEcconnectDetailImageBindingImpl extends ViewDataBinding {

    public ContentEcconnectDetailImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Sets this binding on the root view so it can be fetched back from it.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false: nothing exists that could mark this binding dirty.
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
