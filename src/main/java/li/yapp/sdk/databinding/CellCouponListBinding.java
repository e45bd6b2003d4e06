/*
 * Base binding for the coupon list cell layout. It keeps final references to 19 views of that
 * layout, together with the YLCouponCell they show. setCell is abstract and left to the concrete
 * binding, while getCell returns the stored mCell. All four inflate overloads reach
 * inflateInternal with R.layout.cell_coupon_list. Both bind overloads reach the base bind with
 * that id, so a binding is obtained either by inflating the layout or from a view already inflated
 * from it.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.model.data.YLCouponCell;
import li.yapp.sdk.view.custom.YLLottieSwitchView;

public abstract class CellCouponListBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout couponContainer;

  @NonNull
  public final RelativeLayout expirationContainer;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final TextView expirationDateLabel;

  @NonNull
  public final TextView expirationUsedDate;

  @NonNull
  public final TextView expirationUsedLabel;

  @NonNull
  public final YLLottieSwitchView favorite;

  @NonNull
  public final FrameLayout favoriteContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final ImageView imageTitleBackground;

  @NonNull
  public final RelativeLayout imageTitleContainer;

  @NonNull
  public final FrameLayout mask;

  @NonNull
  public final CardView registrationContainer;

  @NonNull
  public final TextView registrationLink;

  @NonNull
  public final TextView registrationMessage;

  @NonNull
  public final TextView title;

  @Bindable
  public YLCouponCell mCell;

  /**
   * Views are matched by position only. Several parameters share a type (two CardViews, three
   * RelativeLayouts, three FrameLayouts, seven TextViews), so a caller that swaps two of them
   * still compiles but wires the wrong view into a field.
   */
  public CellCouponListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, RelativeLayout couponContainer, RelativeLayout expirationContainer,
      TextView expirationDate, TextView expirationDateLabel, TextView expirationUsedDate,
      TextView expirationUsedLabel, YLLottieSwitchView favorite, FrameLayout favoriteContainer,
      ImageView image, FrameLayout imageContainer, TextView imageTitle,
      ImageView imageTitleBackground, RelativeLayout imageTitleContainer, FrameLayout mask,
      CardView registrationContainer, TextView registrationLink, TextView registrationMessage,
      TextView title) {
    // The base class takes the root and local field count before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.couponContainer = couponContainer;
    this.expirationContainer = expirationContainer;
    this.expirationDate = expirationDate;
    this.expirationDateLabel = expirationDateLabel;
    this.expirationUsedDate = expirationUsedDate;
    this.expirationUsedLabel = expirationUsedLabel;
    this.favorite = favorite;
    this.favoriteContainer = favoriteContainer;
    this.image = image;
    this.imageContainer = imageContainer;
    this.imageTitle = imageTitle;
    this.imageTitleBackground = imageTitleBackground;
    this.imageTitleContainer = imageTitleContainer;
    this.mask = mask;
    this.registrationContainer = registrationContainer;
    this.registrationLink = registrationLink;
    this.registrationMessage = registrationMessage;
    this.title = title;
  }

  /**
   * Implemented by the concrete binding; getCell only reads back what it stores in mCell.
   */
  public abstract void setCell(@Nullable YLCouponCell cell);

  @Nullable
  public YLCouponCell getCell() {
    return mCell;
  }

  @NonNull
  public static CellCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static CellCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, so the layout is inflated with no parent
    // and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static CellCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here, passing the cell_coupon_list layout id together with the
    // caller's parent and attach choice.
    return ViewDataBinding.<CellCouponListBinding>inflateInternal(inflater, R.layout.cell_coupon_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CellCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellCouponListBinding>inflateInternal(inflater, R.layout.cell_coupon_list, null, false, component);
  }

  public static CellCouponListBinding bind(@NonNull View view) {
    // The view passed in must be the root of a cell_coupon_list layout.
    return bind(view, null);
  }

  @Deprecated
  public static CellCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by the cell_coupon_list layout id, and the result is cast
    // to this type.
    return (CellCouponListBinding)bind(component, view, R.layout.cell_coupon_list);
  }
}
