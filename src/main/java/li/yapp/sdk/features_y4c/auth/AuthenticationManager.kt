package li.yapp.sdk.features_y4c.auth

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.presentation.extension.appMetaData
import li.yapp.sdk.features_y4c.auth.domain.entity.AuthData
import stub.signin.SignInService

/** The app's sign-in state. Sign-in is off unless the build turns it on (meta-data). */
@Singleton
class AuthenticationManager @Inject constructor(@ApplicationContext private val context: Context) {
    private val prefs = context.getSharedPreferences("AuthenticationManager", Context.MODE_PRIVATE)

    fun isAuthEnabled(): Boolean = context.appMetaData().getBoolean(META_AUTH_ENABLED, false)

    /** Calls back whether the app may open: sign-in off, or somebody signed in. */
    fun isSignedIn(callback: (Boolean) -> Unit) {
        callback(!isAuthEnabled() || prefs.getBoolean(KEY_SIGNED_IN, false))
    }

    /** The sign-in screen's design, from the sign-in service. */
    suspend fun getAuthData(): AuthData? = withContext(Dispatchers.IO) {
        AuthData(AuthData.Design(SignInService.BUTTON_COLOR, context.applicationInfo.loadLabel(context.packageManager).toString()))
    }

    /** Signs in with the service; a success is kept. */
    suspend fun signIn(id: String, password: String): Boolean = withContext(Dispatchers.IO) {
        SignInService.signIn(id, password).also { if (it) prefs.edit().putBoolean(KEY_SIGNED_IN, true).apply() }
    }

    suspend fun sendPasswordResetMail(email: String): Boolean = withContext(Dispatchers.IO) {
        SignInService.requestPasswordReset(email)
    }

    companion object {
        const val META_AUTH_ENABLED = "li.yapp.sdk.auth_enabled"
        private const val KEY_SIGNED_IN = "signedIn"
    }
}
