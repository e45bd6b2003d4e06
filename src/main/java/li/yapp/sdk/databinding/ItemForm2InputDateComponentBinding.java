/*
 * Holds the views of one date input row from item_form2_input_date_component: year, month and day
 * edit texts, three label texts, a container for the edits, a floating label wrapper, error and
 * info texts, and a sub components container. The constructor only stores views already found in
 * the inflated tree. Five bindable properties (three show flags, an appearance and field info) are
 * written through abstract setters and read back by plain getters.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo;
import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout;

/**
 * Base binding for one date of a date item: year, month and day fields under a floating label,
 * with its messages.
 */
public abstract class ItemForm2InputDateComponentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final EditText editDay;

  @NonNull
  public final EditText editMonth;

  @NonNull
  public final EditText editYear;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final FloatingLabelLayout floatingLabelLayout;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final TextView labelDay;

  @NonNull
  public final TextView labelMonth;

  @NonNull
  public final TextView labelYear;

  @NonNull
  public final LinearLayout subComponents;

  /**
   * The show flags start false, so each getter returns false until a subclass setter stores a
   * value.
   */
  @Bindable
  protected boolean mShowDay;

  @Bindable
  protected boolean mShowMonth;

  @Bindable
  protected boolean mShowYear;

  /**
   * Appearance and field info start null, and their setters accept null, so callers of the getters
   * must handle null.
   */
  @Bindable
  protected InputDateComponentInfo.Appearance mAppearance;

  @Bindable
  protected InputDateComponentInfo.Field mFieldInfo;

  public ItemForm2InputDateComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editContainer, EditText editDay, EditText editMonth, EditText editYear,
      TextView errorMessage, FloatingLabelLayout floatingLabelLayout, TextView infoMessage,
      TextView labelDay, TextView labelMonth, TextView labelYear, LinearLayout subComponents) {
    // _localFieldCount goes straight to ViewDataBinding, which sizes its table of watched
    // observables from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.editContainer = editContainer;
    this.editDay = editDay;
    this.editMonth = editMonth;
    this.editYear = editYear;
    this.errorMessage = errorMessage;
    this.floatingLabelLayout = floatingLabelLayout;
    this.infoMessage = infoMessage;
    this.labelDay = labelDay;
    this.labelMonth = labelMonth;
    this.labelYear = labelYear;
    this.subComponents = subComponents;
  }

  /**
   * Setters are abstract, so how a value reaches the views is up to the subclass; each getter
   * reads only its field, never the view state.
   */
  public abstract void setShowDay(boolean showDay);

  public boolean getShowDay() {
    return mShowDay;
  }

  public abstract void setShowMonth(boolean showMonth);

  public boolean getShowMonth() {
    return mShowMonth;
  }

  public abstract void setShowYear(boolean showYear);

  public boolean getShowYear() {
    return mShowYear;
  }

  public abstract void setAppearance(@Nullable InputDateComponentInfo.Appearance appearance);

  @Nullable
  public InputDateComponentInfo.Appearance getAppearance() {
    return mAppearance;
  }

  public abstract void setFieldInfo(@Nullable InputDateComponentInfo.Field fieldInfo);

  @Nullable
  public InputDateComponentInfo.Field getFieldInfo() {
    return mFieldInfo;
  }

  /**
   * Passing null as the binding component selects the default one; root supplies layout params,
   * and it receives the row only when attachToRoot is true.
   */
  @NonNull
  public static ItemForm2InputDateComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemForm2InputDateComponentBinding>inflateInternal(inflater, R.layout.item_form2_input_date_component, root, attachToRoot, null);
  }
}
