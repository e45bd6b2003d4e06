/*
 * Keeps the scan button and the Material TextInputLayout of item_form2_input_text_component,
 * stored as passed in after ViewDataBinding records the root and the watched-field count.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import li.yapp.sdk.R;

/**
 * Base binding for a text input: the field under its floating label, and the barcode button.
 */
public abstract class ItemForm2InputTextComponentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnScan;

  @NonNull
  public final TextInputLayout textInputLayout;

  public ItemForm2InputTextComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnScan, TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScan = btnScan;
    this.textInputLayout = textInputLayout;
  }

  /**
   * Takes only an inflater and inflates with no parent and unattached, so the caller must attach
   * the root and give it layout params; null selects the default binding component.
   */
  @NonNull
  public static ItemForm2InputTextComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ItemForm2InputTextComponentBinding>inflateInternal(inflater, R.layout.item_form2_input_text_component, null, false, null);
  }
}
