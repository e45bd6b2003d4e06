/*
 * Exposes the barcode image and the three LinearLayout groups of
 * fragment_point_card_landscape_barcode as public final fields, and holds the view model slot. A
 * subclass passes the views through the constructor and implements setViewModel. The static
 * inflate asks the data binding library for the binding mapped to that layout.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Base binding for the hybrid point card: three groups beside a large barcode.
 */
public abstract class FragmentPointCardLandscapeBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView barcode;

  @NonNull
  public final android.widget.LinearLayout firstContainer;

  @NonNull
  public final android.widget.LinearLayout secondContainer;

  @NonNull
  public final android.widget.LinearLayout thirdContainer;

  /**
   * Null until setViewModel stores a value; getViewModel returns whatever was stored last.
   */
  @Bindable
  protected li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel mViewModel;

  public FragmentPointCardLandscapeBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView barcode, android.widget.LinearLayout firstContainer, android.widget.LinearLayout secondContainer, android.widget.LinearLayout thirdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
  }

  public abstract void setViewModel(@Nullable li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel viewModel);

  @Nullable
  public li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPointCardLandscapeBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root leaves the inflated view unattached regardless of attachToRoot; no binding
    // component is passed.
    return ViewDataBinding.<FragmentPointCardLandscapeBarcodeBinding>inflateInternal(inflater, R.layout.fragment_point_card_landscape_barcode, root, attachToRoot, null);
  }
}
