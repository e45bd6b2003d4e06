/*
 * Holds the sign-in layout's views as final fields and a bindable view model, and leaves to a
 * subclass how that model reaches the views. The constructor only stores the views it is handed,
 * in parameter order; the subclass locates them and passes them in. setViewModel is abstract,
 * while getViewModel returns whatever mViewModel currently holds. The static bind looks the view
 * up against the fragment_auth layout and casts the result to this type.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.features_y4c.auth.presentation.viewmodel.YLAuthViewModel;

/**
 * Base binding for the sign-in screen: the splash, the id/password form, the reset-mail form and
 * the loading indicator, all driven by a YLAuthViewModel.
 */
public abstract class FragmentAuthBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView backToLogin;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.widget.ImageView emailDelete;

  @NonNull
  public final android.widget.EditText emailInput;

  @NonNull
  public final android.widget.FrameLayout forgetContainer;

  @NonNull
  public final android.widget.TextView forgetLink;

  @NonNull
  public final android.widget.ImageView idDelete;

  @NonNull
  public final android.widget.EditText idInput;

  @NonNull
  public final android.widget.TextView idLabel;

  @NonNull
  public final android.view.View idUnderline;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout inputContainer;

  @NonNull
  public final android.widget.ProgressBar loading;

  @NonNull
  public final android.widget.Button loginButton;

  @NonNull
  public final android.widget.TextView logo;

  @NonNull
  public final android.widget.ImageView passwordDelete;

  @NonNull
  public final android.widget.EditText passwordInput;

  @NonNull
  public final android.widget.TextView passwordLabel;

  @NonNull
  public final android.view.View passwordUnderline;

  @NonNull
  public final android.widget.Button sendButton;

  @NonNull
  public final android.widget.LinearLayout sendMailCompleteContainer;

  @NonNull
  public final android.widget.LinearLayout sendMailContainer;

  @NonNull
  public final android.widget.FrameLayout splashContainer;

  @NonNull
  public final android.widget.TextView splashLogo;

  /**
   * Subclasses read this when they apply bindings; it is null until a model is stored, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected YLAuthViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will track; every
   * view argument is assigned unchanged to the field of the same name.
   */
  public FragmentAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView backToLogin, android.widget.FrameLayout container, android.widget.ImageView emailDelete, android.widget.EditText emailInput, android.widget.FrameLayout forgetContainer, android.widget.TextView forgetLink, android.widget.ImageView idDelete, android.widget.EditText idInput, android.widget.TextView idLabel, android.view.View idUnderline, androidx.constraintlayout.widget.ConstraintLayout inputContainer, android.widget.ProgressBar loading, android.widget.Button loginButton, android.widget.TextView logo, android.widget.ImageView passwordDelete, android.widget.EditText passwordInput, android.widget.TextView passwordLabel, android.view.View passwordUnderline, android.widget.Button sendButton, android.widget.LinearLayout sendMailCompleteContainer, android.widget.LinearLayout sendMailContainer, android.widget.FrameLayout splashContainer, android.widget.TextView splashLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToLogin = backToLogin;
    this.container = container;
    this.emailDelete = emailDelete;
    this.emailInput = emailInput;
    this.forgetContainer = forgetContainer;
    this.forgetLink = forgetLink;
    this.idDelete = idDelete;
    this.idInput = idInput;
    this.idLabel = idLabel;
    this.idUnderline = idUnderline;
    this.inputContainer = inputContainer;
    this.loading = loading;
    this.loginButton = loginButton;
    this.logo = logo;
    this.passwordDelete = passwordDelete;
    this.passwordInput = passwordInput;
    this.passwordLabel = passwordLabel;
    this.passwordUnderline = passwordUnderline;
    this.sendButton = sendButton;
    this.sendMailCompleteContainer = sendMailCompleteContainer;
    this.sendMailContainer = sendMailContainer;
    this.splashContainer = splashContainer;
    this.splashLogo = splashLogo;
  }

  /**
   * Abstract so the subclass decides how a new model, or null, is pushed into the views.
   */
  public abstract void setViewModel(@Nullable YLAuthViewModel viewModel);

  @Nullable
  public YLAuthViewModel getViewModel() {
    // No copy or check: null means no model has been set or it was cleared.
    return mViewModel;
  }

  /**
   * Uses a null binding component and the fragment_auth layout id; the cast assumes the view was
   * inflated from that layout.
   */
  public static FragmentAuthBinding bind(@NonNull View view) {
    return (FragmentAuthBinding) bind(null, view, R.layout.fragment_auth);
  }
}
