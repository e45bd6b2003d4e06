package app.lambda.common

import android.content.Intent
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.features_y4c.auth.presentation.view.YLAuthActivity

/**
 * The splash's answer to the sign-in check: signed in (or sign-in off) opens the main screen with
 * the launch intent's extras, otherwise the sign-in screen (which opens the main screen after
 * sign-in); the splash closes. No welcome screen exists, so [hasWelcome] changes nothing.
 */
class SignInCheckCallback(
    private val activity: YLSplashActivity,
    private val hasWelcome: Boolean,
    private val launchIntent: Intent
) : (Boolean) -> Unit {
    override fun invoke(signedIn: Boolean) {
        if (signedIn) {
            activity.startActivity(YLSplashActivity.createMainActivityIntent(activity, launchIntent, false))
        } else {
            activity.startActivity(Intent(activity, YLAuthActivity::class.java).putExtras(launchIntent).setData(launchIntent.data))
        }
        activity.finish()
    }
}
