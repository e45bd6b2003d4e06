/*
 * Abstract contract for the form input pager binding: it keeps the twelve views found in the
 * layout as final fields, stores the four bindable values and reads them back through getters, and
 * leaves the setters abstract for the generated subclass. In that subclass, setting the view model
 * marks the binding dirty and schedules a rebind that fills the Next label and the page dots,
 * while the other three values are kept for reading back only. bind recovers an instance from an
 * inflated root view.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance;
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance;
import li.yapp.sdk.features.form2.presentation.view.customview.PageIndicatorView;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

/**
 * Base binding for the form's input pages: the pager with its indicator, the Prev/Next buttons,
 * the bottom sheet of a select and the row above the keyboard.
 */
public abstract class FragmentForm2InputPagerBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSheetContent;

  @NonNull
  public final MotionLayout bottomSheet;

  @NonNull
  public final View bottomSheetDummy;

  @NonNull
  public final View bottomSheetKnob;

  @NonNull
  public final ViewPager2 bottomSheetPager;

  @NonNull
  public final TabLayout bottomSheetTabs;

  @NonNull
  public final View bottomSheetTouchRegion;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final LinearLayout btnPrev;

  @NonNull
  public final FrameLayout keyboardAccessoryViewContainer;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The m-prefixed fields back the bindable properties; the subclass setters write them and the
   * getters below return them directly.
   */
  @Bindable
  protected Form2ViewModel mViewModel;

  @Bindable
  protected InputScreenAppearance mAppearance;

  @Bindable
  protected BottomSheetAppearance mBottomSheetAppearance;

  /**
   * A primitive, so it reads false until setFromListOrConfirm is called.
   */
  @Bindable
  protected boolean mFromListOrConfirm;

  /**
   * The parameter order (bottomSheet before bottomSheetContent) differs from the field order; the
   * subclass passes views by binding index in this parameter order, so reordering the parameters
   * would break its casts.
   */
  public FragmentForm2InputPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MotionLayout bottomSheet, View bottomSheetContent, View bottomSheetDummy, View bottomSheetKnob,
      ViewPager2 bottomSheetPager, TabLayout bottomSheetTabs, View bottomSheetTouchRegion,
      LinearLayout btnNext, LinearLayout btnPrev, FrameLayout keyboardAccessoryViewContainer,
      PageIndicatorView pageIndicator, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    this.bottomSheetContent = bottomSheetContent;
    this.bottomSheetDummy = bottomSheetDummy;
    this.bottomSheetKnob = bottomSheetKnob;
    this.bottomSheetPager = bottomSheetPager;
    this.bottomSheetTabs = bottomSheetTabs;
    this.bottomSheetTouchRegion = bottomSheetTouchRegion;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.keyboardAccessoryViewContainer = keyboardAccessoryViewContainer;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable Form2ViewModel viewModel);

  @Nullable
  public Form2ViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The subclass only stores this value; setting it schedules no rebind.
   */
  public abstract void setAppearance(@Nullable InputScreenAppearance appearance);

  @Nullable
  public InputScreenAppearance getAppearance() {
    return mAppearance;
  }

  public abstract void setBottomSheetAppearance(@Nullable BottomSheetAppearance bottomSheetAppearance);

  @Nullable
  public BottomSheetAppearance getBottomSheetAppearance() {
    return mBottomSheetAppearance;
  }

  public abstract void setFromListOrConfirm(boolean fromListOrConfirm);

  public boolean getFromListOrConfirm() {
    return mFromListOrConfirm;
  }

  @NonNull
  public static FragmentForm2InputPagerBinding bind(@NonNull View view) {
    // The cast assumes the view is the root of this layout, so DataBindingUtil returns this
    // binding type.
    return (FragmentForm2InputPagerBinding) DataBindingUtil.bind(view);
  }
}
