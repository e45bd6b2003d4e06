/*
 * Exposes the standardField row as a typed view and holds the InputAddressComponentInfo.Appearance
 * the layout binds to. The subclass implements setAppearance and decides what the appearance
 * changes.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo;

/**
 * Base binding for an address: the zip code, prefecture and city row; the address lines follow
 * it in the root.
 */
public abstract class ItemForm2InputAddressComponentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout standardField;

  /**
   * Null until setAppearance runs; getAppearance returns the last value stored.
   */
  @Bindable
  protected InputAddressComponentInfo.Appearance mAppearance;

  public ItemForm2InputAddressComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout standardField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.standardField = standardField;
  }

  public abstract void setAppearance(@Nullable InputAddressComponentInfo.Appearance appearance);

  @Nullable
  public InputAddressComponentInfo.Appearance getAppearance() {
    return mAppearance;
  }
}
