/*
 * Declares the four views of a point card cell and two bindable variables, a point card view model
 * and a layout component, for a concrete binding to fill. The subclass finds the views and hands
 * them to the constructor. It also implements both setters, and the getters return whatever value
 * was last stored.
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
 * Base binding for one cell of a point card group: its image and its point text.
 */
public abstract class CellPointCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout cellContainer;

  @NonNull
  public final android.widget.FrameLayout contentContainer;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.LinearLayout pointContainer;

  /**
   * This field and mComponent are written only by subclass setters and are null until a setter
   * runs.
   */
  @Bindable
  protected li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel mViewModel;

  @Bindable
  protected li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Component mComponent;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the implementation shown
   * passes 0.
   */
  public CellPointCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout cellContainer, android.widget.FrameLayout contentContainer, android.widget.ImageView image, android.widget.LinearLayout pointContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cellContainer = cellContainer;
    this.contentContainer = contentContainer;
    this.image = image;
    this.pointContainer = pointContainer;
  }

  public abstract void setViewModel(@Nullable li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel viewModel);

  /**
   * Returns the stored reference as is; it may be null if setViewModel was never called or was
   * called with null.
   */
  @Nullable
  public li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setComponent(@Nullable li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Component component);

  @Nullable
  public li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Component getComponent() {
    return mComponent;
  }

  @NonNull
  public static CellPointCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates cell_point_card through ViewDataBinding.inflateInternal with no binding component.
    // When attachToRoot is true, the view is added to root.
    return ViewDataBinding.<CellPointCardBinding>inflateInternal(inflater, R.layout.cell_point_card, root, attachToRoot, null);
  }
}
