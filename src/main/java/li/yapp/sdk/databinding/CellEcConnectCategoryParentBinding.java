/*
 * Base binding for the EC connect category parent cell layout. It holds the parent icon and name
 * views and a YLEcConnectCategoryChildViewModel rather than a cell object. setViewModel is
 * abstract and is implemented by the concrete binding; getViewModel returns the stored mViewModel.
 * The inflate overloads end in inflateInternal with R.layout.cell_ec_connect_category_parent, and
 * the bind overloads end in the base bind with that id.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel;

public abstract class CellEcConnectCategoryParentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView parentIcon;

  @NonNull
  public final TextView parentName;

  @Bindable
  public YLEcConnectCategoryChildViewModel mViewModel;

  /**
   * The icon comes before the name in the argument order; both must be views from this layout.
   */
  public CellEcConnectCategoryParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView parentIcon, TextView parentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentIcon = parentIcon;
    this.parentName = parentName;
  }

  public abstract void setViewModel(@Nullable YLEcConnectCategoryChildViewModel viewModel);

  @Nullable
  public YLEcConnectCategoryChildViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CellEcConnectCategoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes no component, so the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CellEcConnectCategoryParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Through the (inflater, component) overload, the layout is inflated with no parent and not
    // attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CellEcConnectCategoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellEcConnectCategoryParentBinding>inflateInternal(inflater, R.layout.cell_ec_connect_category_parent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CellEcConnectCategoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellEcConnectCategoryParentBinding>inflateInternal(inflater, R.layout.cell_ec_connect_category_parent, null, false, component);
  }

  public static CellEcConnectCategoryParentBinding bind(@NonNull View view) {
    // The view must be the root of a cell_ec_connect_category_parent layout.
    return bind(view, null);
  }

  @Deprecated
  public static CellEcConnectCategoryParentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by this layout id and the result is cast to this type.
    return (CellEcConnectCategoryParentBinding)bind(component, view, R.layout.cell_ec_connect_category_parent);
  }
}
