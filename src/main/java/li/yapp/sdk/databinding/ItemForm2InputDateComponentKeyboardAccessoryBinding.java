/*
 * Holds three buttons of item_form2_input_date_component_keyboard_accessory, for day, month and
 * year going by their ids. The layout has no variables, so apart from the buttons the binding
 * keeps only what ViewDataBinding stores from the constructor.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Base binding for the row above the keyboard that moves between a date's year, month and day.
 */
public abstract class ItemForm2InputDateComponentKeyboardAccessoryBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelectDay;

  @NonNull
  public final Button btnSelectMonth;

  @NonNull
  public final Button btnSelectYear;

  public ItemForm2InputDateComponentKeyboardAccessoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSelectDay, Button btnSelectMonth, Button btnSelectYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectDay = btnSelectDay;
    this.btnSelectMonth = btnSelectMonth;
    this.btnSelectYear = btnSelectYear;
  }

  /**
   * root and attachToRoot go straight to the inflater: with attachToRoot false, root only lends
   * layout params and the caller adds the row itself. The null binding component selects the
   * default one.
   */
  @NonNull
  public static ItemForm2InputDateComponentKeyboardAccessoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemForm2InputDateComponentKeyboardAccessoryBinding>inflateInternal(inflater, R.layout.item_form2_input_date_component_keyboard_accessory, root, attachToRoot, null);
  }
}
