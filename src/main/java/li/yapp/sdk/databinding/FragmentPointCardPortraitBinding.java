/*
 * Gives callers typed, non-null references to the portrait point card layout's views and holds the
 * view model the layout binds to. A subclass fills every field once through the constructor, whose
 * parameters run in alphabetical order of the field names, so that order must be kept when a view
 * is added or removed. The subclass also implements setViewModel. The static inflate asks the data
 * binding library for the binding mapped to R.layout.fragment_point_card_portrait.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.features.point2.presentation.view.customview.YLPointCardGlitterImageView;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;

/**
 * Base binding for the portrait point card: the background, the three groups and the code card
 * with its QR code, barcode and pin code.
 */
public abstract class FragmentPointCardPortraitBinding extends ViewDataBinding {
  /**
   * Typed as YLPointCardGlitterImageView rather than ImageView, so that view's own members are
   * reachable without a cast.
   */
  @NonNull
  public final YLPointCardGlitterImageView backgroundImage;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final Space codeAreaSpaceBottom;

  @NonNull
  public final Space codeAreaSpaceCenter;

  @NonNull
  public final Space codeAreaSpaceTop;

  @NonNull
  public final CardView codeCard;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final TextView pinCode;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final LinearLayout thirdContainer;

  @Bindable
  protected YLPointCardViewModel mViewModel;

  public FragmentPointCardPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      YLPointCardGlitterImageView backgroundImage, ImageView barcode, Space codeAreaSpaceBottom,
      Space codeAreaSpaceCenter, Space codeAreaSpaceTop, CardView codeCard,
      LinearLayout firstContainer, TextView pinCode, ImageView qrCode, LinearLayout secondContainer,
      LinearLayout thirdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.barcode = barcode;
    this.codeAreaSpaceBottom = codeAreaSpaceBottom;
    this.codeAreaSpaceCenter = codeAreaSpaceCenter;
    this.codeAreaSpaceTop = codeAreaSpaceTop;
    this.codeCard = codeCard;
    this.firstContainer = firstContainer;
    this.pinCode = pinCode;
    this.qrCode = qrCode;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
  }

  public abstract void setViewModel(@Nullable YLPointCardViewModel viewModel);

  @Nullable
  public YLPointCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPointCardPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root leaves the view unattached whatever attachToRoot says; no binding component is
    // passed.
    return ViewDataBinding.<FragmentPointCardPortraitBinding>inflateInternal(inflater, R.layout.fragment_point_card_portrait, root, attachToRoot, null);
  }
}
