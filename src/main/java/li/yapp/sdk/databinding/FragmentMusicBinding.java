/*
 * Abstract binding that keeps the layout's RecyclerView as a final field and inflates the music
 * layout through the data binding library.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.R;

/**
 * Base binding for the music screen: the list of an album's tracks.
 */
public abstract class FragmentMusicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView musicList;

  public FragmentMusicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView musicList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicList = musicList;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes no binding component; when attachToRoot is false the view only takes root's layout
    // params and is not added to it.
    return ViewDataBinding.<FragmentMusicBinding>inflateInternal(inflater, R.layout.fragment_music, root, attachToRoot, null);
  }
}
