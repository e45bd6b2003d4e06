/*
 * Declares the abstract binding for one music track row: two text views for the track number and
 * title, plus the cell it shows. A concrete subclass implements setCell. inflate builds the row
 * from the cell_music_list layout with the default binding component.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.features.music.domain.model.YLMusicCell;

/**
 * Base binding for one track of a music album: its number and title.
 */
public abstract class CellMusicListBinding extends ViewDataBinding {
  /**
   * This field is set once by the constructor from the view the subclass found for the number
   * label.
   */
  @NonNull
  public final TextView indexLabel;

  @NonNull
  public final TextView title;

  /**
   * The cell last given to setCell; it is null until one is set.
   */
  @Bindable
  protected YLMusicCell mCell;

  /**
   * The subclass passes in the views it found, along with how many observable fields it tracks.
   */
  public CellMusicListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView indexLabel, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexLabel = indexLabel;
    this.title = title;
  }

  /**
   * Subclasses store the cell here and schedule a rebind.
   */
  public abstract void setCell(@Nullable YLMusicCell cell);

  @NonNull
  public static CellMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing null as the component makes inflation use the default binding component;
    // attachToRoot decides whether the row is added to root.
    return ViewDataBinding.<CellMusicListBinding>inflateInternal(inflater, R.layout.cell_music_list, root, attachToRoot, null);
  }
}
