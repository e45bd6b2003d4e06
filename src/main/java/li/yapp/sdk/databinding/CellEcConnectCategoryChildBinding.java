/*
 * Base binding for the EC connect category child cell layout. It holds the layout's icon and name
 * views and the YLEcConnectCategoryChildCell bound to them. setChild is abstract, so the concrete
 * binding defines how a new child reaches the views; getChild returns the stored mChild. Every
 * inflate overload ends in inflateInternal with R.layout.cell_ec_connect_category_child, and both
 * bind overloads use that id with the base bind.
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
import li.yapp.sdk.model.data.YLEcConnectCategoryChildCell;

public abstract class CellEcConnectCategoryChildBinding extends ViewDataBinding {
  @NonNull
  public final ImageView childIcon;

  @NonNull
  public final TextView childName;

  @Bindable
  public YLEcConnectCategoryChildCell mChild;

  /**
   * The icon and name are stored in this order after the base constructor records the root. They
   * must be the views from this layout.
   */
  public CellEcConnectCategoryChildBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView childIcon, TextView childName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childIcon = childIcon;
    this.childName = childName;
  }

  public abstract void setChild(@Nullable YLEcConnectCategoryChildCell child);

  @Nullable
  public YLEcConnectCategoryChildCell getChild() {
    return mChild;
  }

  @NonNull
  public static CellEcConnectCategoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies a null component and lets the four-argument overload inflate.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CellEcConnectCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the (inflater, component) overload, which inflates without a parent and with
    // attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CellEcConnectCategoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellEcConnectCategoryChildBinding>inflateInternal(inflater, R.layout.cell_ec_connect_category_child, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CellEcConnectCategoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellEcConnectCategoryChildBinding>inflateInternal(inflater, R.layout.cell_ec_connect_category_child, null, false, component);
  }

  public static CellEcConnectCategoryChildBinding bind(@NonNull View view) {
    // The view must be the root of a cell_ec_connect_category_child layout.
    return bind(view, null);
  }

  @Deprecated
  public static CellEcConnectCategoryChildBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by this layout id before the cast.
    return (CellEcConnectCategoryChildBinding)bind(component, view, R.layout.cell_ec_connect_category_child);
  }
}
