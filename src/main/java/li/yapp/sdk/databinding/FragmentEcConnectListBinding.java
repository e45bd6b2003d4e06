/*
 * Declares the view handles and the view-model slot for the item-list layout, plus static entry
 * points that inflate or attach it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_ec_connect_list
 * and casts the result to this type. The subclass constructor looks up the views and passes them
 * to this constructor, which only stores them. The model is supplied through the abstract
 * setViewModel and read back with getViewModel.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import li.yapp.sdk.R;
import li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel;

public abstract class FragmentEcConnectListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView cartButton;

  /**
   * FragmentEcConnectListBindingImpl gives this layout and refreshLayout the same refresh listener
   * from the view model.
   */
  @NonNull
  public final SwipeRefreshLayout emptyRefreshLayout;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final ImageView headerBackground;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final FrameLayout itemListHeader;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * FragmentEcConnectListBindingImpl fills this from the model's totalCountView LiveData.
   */
  @NonNull
  public final TextView totalCount;

  @NonNull
  public final ImageView upwardsArrow;

  @Bindable
  public YLEcConnectListViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Each view argument is
   * stored unchanged in its matching final field.
   */
  public FragmentEcConnectListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cartButton, SwipeRefreshLayout emptyRefreshLayout,
      TextView filterButton, ImageView headerBackground, ConstraintLayout headerContainer,
      ImageView headerImage, FrameLayout itemListHeader, RecyclerView list,
      SwipeRefreshLayout refreshLayout, TextView totalCount, ImageView upwardsArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartButton = cartButton;
    this.emptyRefreshLayout = emptyRefreshLayout;
    this.filterButton = filterButton;
    this.headerBackground = headerBackground;
    this.headerContainer = headerContainer;
    this.headerImage = headerImage;
    this.itemListHeader = itemListHeader;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.totalCount = totalCount;
    this.upwardsArrow = upwardsArrow;
  }

  /**
   * FragmentEcConnectListBindingImpl stores the model, sets its dirty bit and requests a rebind,
   * and it accepts null.
   */
  public abstract void setViewModel(@Nullable YLEcConnectListViewModel viewModel);

  @Nullable
  public YLEcConnectListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEcConnectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentEcConnectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_ec_connect_list and builds its binding. The cast
    // relies on that layout's binding being a subclass of this type.
    return (FragmentEcConnectListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ec_connect_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return (FragmentEcConnectListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ec_connect_list, null, false, component);
  }

  @NonNull
  public static FragmentEcConnectListBinding bind(@NonNull View view) {
    // Builds a binding for a view tree already inflated from this layout instead of inflating a
    // new one.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind checks the tree against R.layout.fragment_ec_connect_list and returns
    // its binding, cast to this type.
    return (FragmentEcConnectListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_ec_connect_list);
  }
}
