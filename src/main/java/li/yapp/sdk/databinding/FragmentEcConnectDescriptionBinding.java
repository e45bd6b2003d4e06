/*
 * Abstract base that keeps the four views of the description layout in final fields; a generated
 * subclass locates the views and passes them in, and since the layout has no variables there is
 * nothing further to set.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the EC description screen: a scrolling title and body, no variables.
 */
public abstract class FragmentEcConnectDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView descriptionBody;

  @NonNull
  public final ConstraintLayout descriptionContainer;

  @NonNull
  public final TextView descriptionTitle;

  @NonNull
  public final ScrollView scrollView;

  public FragmentEcConnectDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView descriptionBody, ConstraintLayout descriptionContainer,
      TextView descriptionTitle, ScrollView scrollView) {
    // The local field count comes from the subclass and sizes the observable slots; the view
    // references are assigned only after the base constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionBody = descriptionBody;
    this.descriptionContainer = descriptionContainer;
    this.descriptionTitle = descriptionTitle;
    this.scrollView = scrollView;
  }
}
