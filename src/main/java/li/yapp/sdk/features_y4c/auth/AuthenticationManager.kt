package li.yapp.sdk.features_y4c.auth

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import li.yapp.sdk.core.presentation.extension.appMetaData

/** The app's sign-in state. Sign-in is off unless the build turns it on (meta-data). */
@Singleton
class AuthenticationManager @Inject constructor(@ApplicationContext private val context: Context) {
    private val prefs = context.getSharedPreferences("AuthenticationManager", Context.MODE_PRIVATE)

    fun isAuthEnabled(): Boolean = context.appMetaData().getBoolean(META_AUTH_ENABLED, false)

    /** Calls back whether the app may open: sign-in off, or somebody signed in. */
    fun isSignedIn(callback: (Boolean) -> Unit) {
        callback(!isAuthEnabled() || prefs.getBoolean(KEY_SIGNED_IN, false))
    }

    companion object {
        const val META_AUTH_ENABLED = "li.yapp.sdk.auth_enabled"
        private const val KEY_SIGNED_IN = "signedIn"
    }
}
