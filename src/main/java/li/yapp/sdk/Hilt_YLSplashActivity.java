/*
 * Base activity that wires Hilt injection into the splash screen. The component manager is built
 * lazily on first use, and injection runs once in onCreate, before the superclass's onCreate. The
 * default ViewModel factory is wrapped with Hilt's activity factory, with the inherited factory as
 * its fallback.
 */
package li.yapp.sdk;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import li.yapp.sdk.view.YLSupportFragmentActivity;

public abstract class Hilt_YLSplashActivity extends YLSupportFragmentActivity implements GeneratedComponentManager {
  /**
   * Volatile, so the double-checked locking in lazyComponentManager hands other threads a fully
   * built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  // Hilt用のViewModelファクトリを返す
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is never reset, so repeated calls on the same instance inject only once.
    if (!injected) {
      injected = true;
      ((YLSplashActivity_GeneratedInjector) generatedComponent()).injectYLSplashActivity((YLSplashActivity) this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Injection comes before super.onCreate, so the injected fields are already set when the
    // superclass's setup runs.
    inject();
    super.onCreate(savedInstanceState);
  }
}
