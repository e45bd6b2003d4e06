package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the root screen: the tab bar (in the Impl) and the container of the chosen
 * tab's screen.
 */
public abstract class FragmentRootBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFragment;

  public FragmentRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFragment = contentFragment;
  }
}
