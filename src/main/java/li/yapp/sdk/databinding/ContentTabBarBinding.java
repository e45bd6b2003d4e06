package li.yapp.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the tab bar layout: its root is the tab bar, no variables.
 */
public abstract class ContentTabBarBinding extends ViewDataBinding {
  public ContentTabBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
