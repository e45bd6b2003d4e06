package li.yapp.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the product detail toolbar: its root, no variables.
 */
public abstract class ToolbarProductDetailBinding extends ViewDataBinding {
  public ToolbarProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
