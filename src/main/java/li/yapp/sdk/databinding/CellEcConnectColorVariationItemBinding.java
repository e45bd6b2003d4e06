/*
 * Base binding for the EC connect color variation item layout. It holds three image views and the
 * YLEcConnectVariationCell bound to them. setItem is abstract, and getItem returns what it leaves
 * in mItem. All inflate overloads reach inflateInternal with
 * R.layout.cell_ec_connect_color_variation_item. Both bind overloads reach the base bind with the
 * same id, covering both creating the view tree and attaching to an existing one.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLEcConnectVariationCell;

public abstract class CellEcConnectColorVariationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView noStockImage;

  @NonNull
  public final ImageView variationFrame;

  @NonNull
  public final ImageView variationImage;

  @Bindable
  public YLEcConnectVariationCell mItem;

  /**
   * All three parameters are ImageViews matched only by position. Swapping two still compiles but
   * puts the wrong view in a field.
   */
  public CellEcConnectColorVariationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView noStockImage, ImageView variationFrame,
      ImageView variationImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noStockImage = noStockImage;
    this.variationFrame = variationFrame;
    this.variationImage = variationImage;
  }

  /**
   * Implemented by the concrete binding; getItem only returns the stored mItem.
   */
  public abstract void setItem(@Nullable YLEcConnectVariationCell item);

  @Nullable
  public YLEcConnectVariationCell getItem() {
    return mItem;
  }

  @NonNull
  public static CellEcConnectColorVariationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CellEcConnectColorVariationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches the (inflater, component) overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CellEcConnectColorVariationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here, with the caller's parent and attach flag.
    return ViewDataBinding.<CellEcConnectColorVariationItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_color_variation_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CellEcConnectColorVariationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellEcConnectColorVariationItemBinding>inflateInternal(inflater, R.layout.cell_ec_connect_color_variation_item, null, false, component);
  }

  public static CellEcConnectColorVariationItemBinding bind(@NonNull View view) {
    // The view must be the root of a cell_ec_connect_color_variation_item layout.
    return bind(view, null);
  }

  @Deprecated
  public static CellEcConnectColorVariationItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding by this layout id before the cast to this type.
    return (CellEcConnectColorVariationItemBinding)bind(component, view, R.layout.cell_ec_connect_color_variation_item);
  }
}
