/*
 * Gives callers typed, non-null references to the point card layout's named views and holds the
 * view model the layout binds to. A subclass passes the found views to the constructor and
 * implements setViewModel. The static inflate asks the data binding library for the binding of
 * R.layout.fragment_point_card.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;

/**
 * Base binding for the point card screen: the design's background, the card's place, a status
 * line and the close button.
 */
public abstract class FragmentPointCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final FrameLayout pointCardContent;

  @NonNull
  public final TextView statusLabel;

  @Bindable
  protected YLPointCardViewModel mViewModel;

  public FragmentPointCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, Button closeButton, FrameLayout pointCardContent,
      TextView statusLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.pointCardContent = pointCardContent;
    this.statusLabel = statusLabel;
  }

  public abstract void setViewModel(@Nullable YLPointCardViewModel viewModel);

  @Nullable
  public YLPointCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the inflated view is not attached, whatever attachToRoot says; no binding
    // component is passed.
    return ViewDataBinding.<FragmentPointCardBinding>inflateInternal(inflater, R.layout.fragment_point_card, root, attachToRoot, null);
  }
}
