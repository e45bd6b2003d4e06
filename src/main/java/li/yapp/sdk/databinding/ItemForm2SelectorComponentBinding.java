/*
 * Keeps three text views of item_form2_selector_component (the error message, the selected items
 * and the selector name), stored as handed in after ViewDataBinding records the root and the
 * watched-field count.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Base binding for a select: its name, the chosen items (focusing them opens the choices) and
 * its error.
 */
public abstract class ItemForm2SelectorComponentBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView selectedItems;

  @NonNull
  public final TextView selectorName;

  public ItemForm2SelectorComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMessage, TextView selectedItems, TextView selectorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMessage = errorMessage;
    this.selectedItems = selectedItems;
    this.selectorName = selectorName;
  }

  /**
   * Inflates with no parent and unattached, so the root's layout_ attributes are ignored until the
   * caller adds it with its own params; null selects the default binding component.
   */
  @NonNull
  public static ItemForm2SelectorComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemForm2SelectorComponentBinding>inflateInternal(inflater, R.layout.item_form2_selector_component, null, false, null);
  }
}
