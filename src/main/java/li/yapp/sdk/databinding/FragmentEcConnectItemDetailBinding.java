/*
 * Declares the view handles and the view-model slot for the item-detail layout, plus static entry
 * points that inflate or attach that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_ec_connect_item_detail and casts the result to this type. The subclass
 * constructor looks up the views and hands them to this constructor, which only stores them.
 * Callers supply the model through the abstract setViewModel and read it back with getViewModel.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.view.custom.YLScrollViewWithListener;
import li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel;

public abstract class FragmentEcConnectItemDetailBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView buyButton;

  @NonNull
  public final ImageView buyButtonBackground;

  @NonNull
  public final ConstraintLayout buyButtonContainer;

  @NonNull
  public final ImageView cartButton;

  @NonNull
  public final LinearLayout detailContainer;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final YLScrollViewWithListener scrollView;

  @Bindable
  public YLEcConnectDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Each view argument is
   * stored unchanged in the final field of the same name.
   */
  public FragmentEcConnectItemDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView buyButton, ImageView buyButtonBackground,
      ConstraintLayout buyButtonContainer, ImageView cartButton, LinearLayout detailContainer,
      LinearLayout headerContainer, TextView headerText, ProgressBar progressBar,
      YLScrollViewWithListener scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.buyButtonBackground = buyButtonBackground;
    this.buyButtonContainer = buyButtonContainer;
    this.cartButton = cartButton;
    this.detailContainer = detailContainer;
    this.headerContainer = headerContainer;
    this.headerText = headerText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  /**
   * FragmentEcConnectItemDetailBindingImpl stores the model, sets its dirty bit and requests a
   * rebind, and it accepts null.
   */
  public abstract void setViewModel(@Nullable YLEcConnectDetailViewModel viewModel);

  @Nullable
  public YLEcConnectDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEcConnectItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentEcConnectItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with no binding component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_ec_connect_item_detail and builds its binding.
    // The cast relies on that layout's binding being a subclass of this type.
    return (FragmentEcConnectItemDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ec_connect_item_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and attachToRoot false.
    return (FragmentEcConnectItemDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ec_connect_item_detail, null, false, component);
  }

  @NonNull
  public static FragmentEcConnectItemDetailBinding bind(@NonNull View view) {
    // Builds a binding for a view tree already inflated from this layout instead of inflating a
    // new one.
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentEcConnectItemDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind checks the tree against R.layout.fragment_ec_connect_item_detail and
    // returns its binding, cast to this type.
    return (FragmentEcConnectItemDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_ec_connect_item_detail);
  }
}
