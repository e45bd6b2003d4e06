/*
 * Base binding for the coupon detail information cell layout. It keeps final references to the
 * layout's title and description text views and their LinearLayout, plus the
 * YLCouponDetailInformationCell they display. setCell is abstract, so the concrete binding decides
 * how a new cell reaches the views; getCell returns whatever mCell last held. Every inflate
 * overload ends in inflateInternal with R.layout.cell_coupon_detail_information. Both bind
 * overloads end in the base bind with that same layout id.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLCouponDetailInformationCell;

public abstract class CellCouponDetailInformationBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout informationContainer;

  @NonNull
  public final TextView title;

  @Bindable
  public YLCouponDetailInformationCell mCell;

  /**
   * The base constructor records the root and the local field count first. The three views are
   * then stored as passed, so they must be the instances taken from this layout.
   */
  public CellCouponDetailInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, LinearLayout informationContainer,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.informationContainer = informationContainer;
    this.title = title;
  }

  public abstract void setCell(@Nullable YLCouponDetailInformationCell cell);

  @Nullable
  public YLCouponDetailInformationCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellCouponDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CellCouponDetailInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the (inflater, component) overload with a null component. That inflates with no
    // parent and attachToRoot false, so the caller must add the root view itself.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CellCouponDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellCouponDetailInformationBinding>inflateInternal(inflater, R.layout.cell_coupon_detail_information, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CellCouponDetailInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellCouponDetailInformationBinding>inflateInternal(inflater, R.layout.cell_coupon_detail_information, null, false, component);
  }

  public static CellCouponDetailInformationBinding bind(@NonNull View view) {
    // The view must be the root of a cell_coupon_detail_information layout, because the base bind
    // resolves the binding by that layout id.
    return bind(view, null);
  }

  @Deprecated
  public static CellCouponDetailInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CellCouponDetailInformationBinding)bind(component, view, R.layout.cell_coupon_detail_information);
  }
}
