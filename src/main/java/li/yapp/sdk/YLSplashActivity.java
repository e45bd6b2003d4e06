/*
 * Splash activity that picks the activation code and SKU to launch with, may register the device
 * first, then activates the app and hands off to a sign-in check. onResume takes the code from an
 * intent extra, a VIEW-intent URI or stored state; when there is no code, preview builds open an
 * activation screen for result. When a tracker reports it is enabled, a device-id request and a
 * bootstrap request run first. fetchTabbarAndStart either activates directly or, when the stored
 * code differs, fetches the tab bar so billing can decide which code to activate. activateWithCode
 * passes the tab bar to activationCenterDidFinishActivating, which stores it and starts the
 * sign-in check, or clears the code and finishes.
 */
package li.yapp.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.squareup.moshi.KotlinJsonAdapterFactory;
import com.squareup.moshi.Moshi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;

import app.lambda.common.SignInCheckCallback;

import li.yapp.sdk.application.YLApplication;
import li.yapp.sdk.config.YLActivationCodeManager;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.core.presentation.extension.ContextExtKt;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;
import li.yapp.sdk.features_y4c.auth.AuthenticationManager;
import li.yapp.sdk.misc.YLAmostyleUtil;
import li.yapp.sdk.model.YLActivationCenter;
import li.yapp.sdk.model.api.YLService;
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON;
import li.yapp.sdk.repository.activity.YLBigBangLocalDataSource;
import li.yapp.sdk.repository.activity.YLBigBangRemoteDataSource;
import li.yapp.sdk.repository.activity.YLBigBangRepository;
import li.yapp.sdk.rx.request.RequestObservable;
import li.yapp.sdk.support.YLBillingClient;
import li.yapp.sdk.support.YLFirebase;
import li.yapp.sdk.support.YLKarteTracker;
import li.yapp.sdk.support.YLMarketingCloud;
import li.yapp.sdk.util.YLAPIUtil;
import li.yapp.sdk.util.YLNetworkUtil;
import li.yapp.sdk.view.activity.YLMainActivity;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * アクティベーションコードを読み込み、アプリを起動するActivity
 */
public class YLSplashActivity extends Hilt_YLSplashActivity {

    public static final String TAG = YLSplashActivity.class.getSimpleName();

    // Hiltによって注入される
    @javax.inject.Inject
    public AuthenticationManager authenticationManager;

    // The device-id and bootstrap requests; dropped on pause, as onResume starts them again.
    private Disposable bootstrapDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs the Hilt injection first, so authenticationManager is set before any
        // later callback uses it.
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android fixes window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);
    }

    @Override
    public void onResume() {
        super.onResume();
        // All launch work is in onResume, so it repeats each time the activity returns to the
        // foreground, for example after the activation screen closes or after onPause dropped the
        // bootstrap requests.
        Intent intent = getIntent();
        YLActivationCodeManager manager = YLActivationCodeManager.getInstance(this);
        YLDefaultManager ylDefaultManager = YLDefaultManager.getInstance(this);
        manager.checkChangeLocale();
        // The code stored before this launch; fetchTabbarAndStart compares it with the chosen code
        // to detect a switch.
        String original = manager.getOriginalActivationCode();
        String activationCode = intent.getStringExtra("code");
        // A non-empty code extra wins over the URI and the stored code and clears the caches; an
        // empty extra becomes null so the URI check below still runs.
        if (activationCode != null && !activationCode.isEmpty()) {
            clearCache(this, getOkHttpClient());
        } else {
            activationCode = null;
        }
        String sku = intent.getStringExtra("sku");
        if (TextUtils.isEmpty(sku)) {
            sku = null;
        }

        // The URI is read only when no code extra came and the intent is a VIEW action; opaque
        // URIs are skipped because getQueryParameter throws on non-hierarchical URIs.
        if (activationCode == null &&
                Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null && uri.isHierarchical()) {
                activationCode = uri.getQueryParameter("code");
                // The caches are cleared even when the URI has no code parameter; activationCode
                // then stays null and falls back to the stored code below.
                clearCache(this, getOkHttpClient());
                String skuParam = uri.getQueryParameter("sku");
                // A sku extra, when present, keeps priority over the URI's sku parameter.
                if (TextUtils.isEmpty(sku)) {
                    if (!TextUtils.isEmpty(skuParam))
                        sku = skuParam;
                }
            }
        }
        // Code fallback order: extra, then URI, then the stored code.
        if (activationCode == null || activationCode.isEmpty()) {
            activationCode = manager.getActivationCode();
        }
        // SKU fallback: preview builds reuse the stored SKU, others the sku string resource; the
        // result is saved either way, so the device-id query below sends it.
        if (TextUtils.isEmpty(sku)) {
            if (YLApplication.isPreview(this)) {
                sku = ylDefaultManager.getSku();
            } else {
                sku = getString(R.string.sku);
            }
        }
        ylDefaultManager.setSku(sku);
        // With no code at all, a preview build opens the activation screen; a non-preview build
        // starts nothing and stays on the splash screen.
        if (activationCode == null || activationCode.isEmpty()) {
            if (YLApplication.isPreview(this)) {
                try {
                    // The activation screen is loaded by name through reflection, so a build
                    // without that class logs and shows a toast instead of failing at startup.
                    Class<?> activationActivity
                            = Class.forName("li.yapp.sdk.view.activity.YLActivationActivity");
                    Intent activationIntent = new Intent(this, activationActivity);
                    // Request code 0 is the value onActivityResult checks to finish on cancel.
                    startActivityForResult(activationIntent, 0);
                } catch (ClassNotFoundException e) {
                    Log.e(TAG, "[applicationDidBecomeActive] e.message=" + e.getMessage());
                    Toast.makeText(YLSplashActivity.this, getString(R.string.splash_message_preview_login_error), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            final String code = activationCode;

            // With the tracker off, the device-id and bootstrap steps are skipped and the launch
            // goes straight on.
            if (!YLKarteTracker.Companion.isEnabled(this)) {
                fetchTabbarAndStart(manager, original, code);
                return;
            }

            // BigBang
            YLAPIUtil.Endpoint endpoint = YLAPIUtil.endpoint(this);
            // A separate Retrofit instance for the two requests below: HTTPS to the endpoint host,
            // Moshi with Kotlin model support, and RxJava2 call adapters for the observable return
            // types.
            Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
            YLService service = new Retrofit.Builder()
                    .baseUrl("https://" + endpoint.getHost() + "/")
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(YLService.class);

            YLBigBangLocalDataSource bigBangLocalDataSource = new YLBigBangLocalDataSource(ylDefaultManager);
            YLBigBangRemoteDataSource bigBangRemoteDataSource = new YLBigBangRemoteDataSource(service, ylDefaultManager);
            YLBigBangRepository bigBangRepository = new YLBigBangRepository(
                    getApplication(),
                    bigBangLocalDataSource,
                    bigBangRemoteDataSource);

            String uuid = ylDefaultManager.getUUID(false);
            String udid = ylDefaultManager.getUdid();

            HashMap<String, String> query = new HashMap<>();
            query.put("X-UUID", uuid);
            query.put("X-UDID", udid);
            query.put("X-SKU", ylDefaultManager.getSku());

            // The device-id request is retried up to 5 more times on any error. Its adid is then
            // sent as the X-ADID header of the bootstrap request, and the launch continues only
            // after bootstrap completes.
            bootstrapDisposable = bigBangRepository.requestApplicationDeviceId(query)
                    .retry(5, Functions.alwaysTrue())
                    .flatMapCompletable(bigBangJSON -> {
                        HashMap<String, String> header = new HashMap<>();
                        header.put("X-ADID", bigBangJSON.getAdid());

                        return bigBangRepository.requestBootstrap(header);
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> fetchTabbarAndStart(manager, original, code),
                            throwable -> {
                                // On error the flow stops on the splash screen; it runs again only
                                // when onResume is called again.
                                Log.e(TAG, "[applicationDidBecomeActive][requestBootstrap][error] throwable.message=" + throwable.getMessage(), throwable);
                                Toast.makeText(YLSplashActivity.this, getString(R.string.boot_connection_error_message), Toast.LENGTH_LONG).show();
                            }
                    );
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The field is null until a tracker-enabled resume has run, and disposing an already
        // finished Disposable is a no-op.
        if (bootstrapDisposable != null) bootstrapDisposable.dispose();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Backing out of the activation screen (request 0, RESULT_CANCELED) closes the splash
        // screen; any other result lets onResume run the launch again.
        if (requestCode == 0 && resultCode == RESULT_CANCELED) {
            finish();
        }
    }

    public void clearCache(Context context, OkHttpClient client) {
        // client may be null, and evictAll can throw IOException; that error is only logged, so
        // the database and temp directory are still cleared.
        if (client != null) {
            try {
                if (client.cache() != null) client.cache().evictAll();
            } catch (IOException e) {
                Log.e(TAG, "[clearCache][client] e.message=" + e.getMessage(), e);
            }
        }
        context.deleteDatabase("notification_log.sqlite");
        ContextExtKt.clearTmpCacheDir(context);
    }

    @SuppressLint("CheckResult")
    public final void activateWithCode(final String activationCode) {
        YLActivationCenter activationCenter = YLActivationCenter.defaultCenter(YLSplashActivity.this);
        // Being offline does not stop activation; it only sets the application's isTabbarWarning
        // flag first.
        if (!YLNetworkUtil.isOnline(this)) {
            ((YLApplication) getApplication()).isTabbarWarning = true;
        }
        // The Disposable is not kept, hence the CheckResult suppression, so onPause does not
        // cancel activation. On success the tab bar goes to activationCenterDidFinishActivating;
        // on error a no-data toast shows and the splash screen stays.
        activationCenter.activateWithActivationCodeObservable(activationCode)
                .subscribe(
                        this::activationCenterDidFinishActivating
                        , throwable -> {
                            Log.e(TAG, "[activationCenter][error] e.message=" + throwable.getMessage(), throwable);
                            Toast.makeText(YLSplashActivity.this, R.string.no_data_found, Toast.LENGTH_LONG).show();
                        },
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer());

    }

    public void activationCenterDidFinishActivating(YLTabbarJSON tabbarJSON) {
        // A null tab bar counts as failure, so the stored code is cleared and the next launch does
        // not reuse it.
        if (tabbarJSON != null) {
            ((YLApplication) getApplication()).setTabbarJson(tabbarJSON);

            // Whether a welcome screen applies is decided from the feed link of the tab bar just
            // stored on the application.
            boolean hasWelcome = new WelcomeUseCase().hasWelcome(
                    this, tabbarJSON.feed.link);

            Intent intent = getIntent();

            // The sign-in check receives the welcome flag and the launch intent through
            // SignInCheckCallback.
            authenticationManager.isSignedIn(new SignInCheckCallback(this,
                    hasWelcome,
                    intent));
        } else {
            // エラーが起こったらアクティベーションコードをクリアしておく
            YLActivationCodeManager manager = YLActivationCodeManager.getInstance(this);
            manager.clear();
            finish();
        }
    }

    /**
     * Builds the main-activity intent, copying the notification identifier extra, the data URI and
     * any marketing deep-link extras from the launch intent. clearTop starts a fresh task with
     * NEW_TASK and CLEAR_TASK, so the old task is replaced, not just cleared above the target.
     */
    public static Intent createMainActivityIntent(Context context, Intent intent, boolean clearTop) {
        Intent mainActivity = new Intent(context, YLMainActivity.class);
        // Copied even when absent, which puts a null string under this key.
        mainActivity.putExtra("notificationIdentifier", intent.getStringExtra("notificationIdentifier"));
        mainActivity.setData(intent.getData());
        if (clearTop) {
            mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        Bundle deepLink = YLMarketingCloud.INSTANCE.getDeepLink(intent);
        if (deepLink != null) {
            mainActivity.putExtras(deepLink);
        }
        return mainActivity;
    }

    /**
     * Sends the push token and UUID on every call, then branches. Only when a stored code exists
     * and differs from the new one does it save the new code, clear the caches and fetch the tab
     * bar for a billing check; otherwise it activates at once. For example, an empty original on
     * first launch activates the new code with no check.
     */
    public final void fetchTabbarAndStart(YLActivationCodeManager manager, final String original, final String activationCode) {
        // Firebaseにトークンを送信
        YLFirebase.INSTANCE.sendToken(this, getRequestCacheObservable(), activationCode);
        // YLAmostyleにUUIDを送信
        YLAmostyleUtil.INSTANCE.sendUuid(this);

        // アクティベーションコードに変更があった場合
        if (!original.equals(activationCode) && !original.isEmpty()) {

            // タブバーを取得してオブジェクトをデコード
            String urlString = YLAPIUtil.getAbsoluteUrl(this, "api/tabbar");
            // Saved before the tab-bar request and the billing check, so it stays stored whatever
            // they return.
            manager.setActivationCode(activationCode);

            clearCache(this, getOkHttpClient());

            RequestObservable<YLTabbarJSON> observable = new RequestObservable<>(
                    urlString,
                    YLTabbarJSON.class,
                    tabbarJSON -> {
                        // A null tab bar does nothing further, leaving the splash screen up.
                        if (tabbarJSON != null) {
                            // The deep-link allow list is taken from the fetched tab bar before
                            // billing decides.
                            YLRouter.Companion.setDeepLinkAllowUrlList(tabbarJSON.feed.getSetting().getDeepLinkAllowList());
                            // shouldSwitch true activates the original code and false the new one;
                            // an error shows a dialog and activates neither.
                            YLBillingClient.Companion.shouldSwitchApp(YLSplashActivity.this, tabbarJSON, activationCode, (shouldSwitch, throwable) -> {
                                if (throwable == null) {
                                    if (shouldSwitch) {
                                        YLSplashActivity.this.activateWithCode(original);
                                    } else {
                                        YLSplashActivity.this.activateWithCode(activationCode);
                                    }
                                } else {
                                    Log.e(TAG, "[startNextActivity][shouldSwitchApp][onError] throwable.message" + throwable.getMessage(), throwable);
                                    String msg = "エラーが発生しました: " + throwable.getMessage();
                                    // エラーダイアログを表示
                                    new AlertDialog.Builder(YLSplashActivity.this).setMessage(msg).setPositiveButton("OK", null).create().show();
                                }
                                // The callback's interface expects a return value, and this one is
                                // unused.
                                return null;
                            });
                        }
                    },
                    throwable -> Log.e(TAG, "[RequestObservable][error] e.message=" + throwable.getMessage(), throwable)

            );

            // The fetch goes through the shared request cache observable; its failures are only
            // logged and leave the splash screen up.
            observable.request(this, getRequestCacheObservable());
        } else {
            // アクティベーションコードに変更が無い場合
            activateWithCode(activationCode);
        }
    }
}
