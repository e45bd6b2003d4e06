/*
 * Holds the e-book reader's views and its two bindable values, the loaded book state and the
 * reader view model; a subclass fills the views from the inflated layout and does the actual
 * binding. The views are final and set once in the constructor. The two values change only through
 * the abstract setters, which the subclass implements to schedule a rebind, while the getters just
 * return what was last set, null until then.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import eightbitlab.com.blurview.BlurView;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel;

/**
 * Base binding for the e-book reader: the page pager, the header and footer around it, the
 * recommend frame, and the loaded book and the view model they show.
 */
public abstract class ActivityBookReaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView buyButton;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView pagePositionLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final BlurView recommendBackground;

  @NonNull
  public final MotionLayout recommendFrame;

  @NonNull
  public final ImageView recommendImage;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final JazzyViewPager viewPager;

  @Bindable
  protected YLBookReaderViewModel.State.Loaded mLoadedData;

  @Bindable
  protected YLBookReaderViewModel mViewModel;

  public ActivityBookReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buyButton, Button closeButton, LinearLayout footer, LinearLayout header,
      TextView pagePositionLabel, ProgressBar progressBar, BlurView recommendBackground,
      MotionLayout recommendFrame, ImageView recommendImage, SeekBar seekBar, TextView title,
      JazzyViewPager viewPager) {
    // The local field count tells the base how many observable slots the subclass may register;
    // the reader's subclass passes three.
    super(_bindingComponent, _root, _localFieldCount);
    this.buyButton = buyButton;
    this.closeButton = closeButton;
    this.footer = footer;
    this.header = header;
    this.pagePositionLabel = pagePositionLabel;
    this.progressBar = progressBar;
    this.recommendBackground = recommendBackground;
    this.recommendFrame = recommendFrame;
    this.recommendImage = recommendImage;
    this.seekBar = seekBar;
    this.title = title;
    this.viewPager = viewPager;
  }

  public abstract void setLoadedData(@Nullable YLBookReaderViewModel.State.Loaded loadedData);

  /**
   * Null until a book state has been set.
   */
  @Nullable
  public YLBookReaderViewModel.State.Loaded getLoadedData() {
    return mLoadedData;
  }

  public abstract void setViewModel(@Nullable YLBookReaderViewModel viewModel);

  @Nullable
  public YLBookReaderViewModel getViewModel() {
    return mViewModel;
  }
}
