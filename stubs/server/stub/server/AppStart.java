// The start command (README): launches the app's launcher, YLSplashActivity, in Robolectric against
// the local server, follows each activity it starts and prints every screen's visible text.
//   mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dcode=CODE] [-Dsku=SKU] [-Duri=URI]
package stub.server;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import li.yapp.sdk.YLSplashActivity;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private static final long WAIT_MS = 10_000;

    @Test
    public void start() throws Exception {
        LocalServer.start();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String uri = System.getProperty("uri");
        if (uri != null && !uri.isEmpty()) intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (System.getProperty("code") != null) intent.putExtra("code", System.getProperty("code"));
        if (System.getProperty("sku") != null) intent.putExtra("sku", System.getProperty("sku"));

        Activity activity = Robolectric.buildActivity(YLSplashActivity.class, intent).setup().get();
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        while (activity != null) {
            Intent next = waitForStart(app);
            print(activity);
            activity = null;
            if (next == null) break;
            if (next.getComponent() == null) {
                System.out.println("== leaves the app: " + next.getAction() + " " + next.getData());
                break;
            }
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
    }

    private static Intent waitForStart(ShadowApplication app) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (app.peekNextStartedActivity() != null) return app.getNextStartedActivity();
            Thread.sleep(20);
        }
        return null;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("(toast) " + toast);
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
