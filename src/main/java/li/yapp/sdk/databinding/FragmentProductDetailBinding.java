/*
 * Holds typed references to the product detail layout's views, among them a JazzyViewPager, a
 * ScrollView and the info panel's layouts, texts and images, plus the YLProductDetailViewModel the
 * layout binds to. A subclass passes all twelve references through the constructor, in
 * alphabetical parameter order, and implements setViewModel. Unlike the point card bases, this
 * class declares no view model getter and no inflate helper.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel;

/**
 * Base binding for the catalog product detail screen: the pager, the info panel and the included
 * toolbar, driven by a YLProductDetailViewModel.
 */
public abstract class FragmentProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView downwardsarrow;

  @NonNull
  public final RelativeLayout info;

  @NonNull
  public final ImageView infoBackground;

  @NonNull
  public final LinearLayout infoInner;

  @NonNull
  public final TextView infoSummary;

  @NonNull
  public final TableLayout infoTable;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final ImageView modalView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as ToolbarProductDetailBinding, not a View, so the included toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarProductDetailBinding toolbar;

  @NonNull
  public final ImageView upwardsarrow;

  @NonNull
  public final JazzyViewPager viewPager;

  @Bindable
  protected YLProductDetailViewModel mViewModel;

  public FragmentProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView downwardsarrow, RelativeLayout info, ImageView infoBackground,
      LinearLayout infoInner, TextView infoSummary, TableLayout infoTable, TextView infoTitle,
      ImageView modalView, ScrollView scrollView, ToolbarProductDetailBinding toolbar,
      ImageView upwardsarrow, JazzyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downwardsarrow = downwardsarrow;
    this.info = info;
    this.infoBackground = infoBackground;
    this.infoInner = infoInner;
    this.infoSummary = infoSummary;
    this.infoTable = infoTable;
    this.infoTitle = infoTitle;
    this.modalView = modalView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.upwardsarrow = upwardsarrow;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable YLProductDetailViewModel viewModel);
}
