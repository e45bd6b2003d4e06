package app.lambda.common

import android.content.Intent
import li.yapp.sdk.YLSplashActivity

/**
 * The splash's answer to the sign-in check: signed in (or sign-in off) opens the main screen with
 * the launch intent's extras and closes the splash. No welcome screen exists, so [hasWelcome]
 * changes nothing.
 */
class ErrorLogHelper(
    private val activity: YLSplashActivity,
    private val hasWelcome: Boolean,
    private val launchIntent: Intent
) : (Boolean) -> Unit {
    override fun invoke(signedIn: Boolean) {
        if (signedIn) {
            activity.startActivity(YLSplashActivity.createMainActivityIntent(activity, launchIntent, false))
            activity.finish()
        }
    }
}
