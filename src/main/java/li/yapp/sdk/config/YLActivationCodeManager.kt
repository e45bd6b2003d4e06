package li.yapp.sdk.config

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale
import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.di.ApplicationEntryPoint

/** The app's activation code: the stored one, else the build's own. */
class YLActivationCodeManager private constructor(private val context: Context) {
    private val defaultManager = YLDefaultManager.getInstance(context)
    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** The stored code as saved; "" when none is stored. */
    val originalActivationCode: String
        get() = defaultManager.activationCode.orEmpty()

    /** The stored code, else the build's own (a preview build has none). */
    var activationCode: String?
        get() = defaultManager.activationCode?.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.activation_code).takeUnless { YLApplication.isPreview(context) }
        set(value) {
            defaultManager.activationCode = value
        }

    /** On a locale change, drops the cached responses so that localized content is fetched anew. */
    fun checkChangeLocale() {
        val locale = Locale.getDefault().toLanguageTag()
        val last = prefs.getString(KEY_LOCALE, null)
        if (last != null && last != locale) {
            EntryPointAccessors.fromApplication(context, ApplicationEntryPoint::class.java)
                .requestCacheObservable().okHttpClient.cache?.evictAll()
        }
        prefs.edit().putString(KEY_LOCALE, locale).apply()
    }

    fun clear() {
        defaultManager.activationCode = null
    }

    companion object {
        private const val PREFS = "YLActivationCodeManager"
        private const val KEY_LOCALE = "locale"

        /** Keeps no state of its own: every instance reads and writes the same preferences. */
        @JvmStatic
        fun getInstance(context: Context) = YLActivationCodeManager(context.applicationContext)
    }
}
