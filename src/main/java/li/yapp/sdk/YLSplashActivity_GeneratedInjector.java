package li.yapp.sdk;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

/** Hand-written in Hilt's generated form: Hilt_YLSplashActivity injects the splash through it. */
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface YLSplashActivity_GeneratedInjector {
  void injectYLSplashActivity(YLSplashActivity activity);
}
