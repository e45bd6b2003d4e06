package li.yapp.sdk.core.data

import android.content.Context

/** Keeps the settings web forms auto-complete with, as the form API hands them over. */
class WebFormAutoCompleteRepository(context: Context) {
    private val prefs = context.getSharedPreferences("WebFormAutoComplete", Context.MODE_PRIVATE)

    /** The encryption settings (JSON); null removes them. */
    fun setEncryptionSettings(settings: String?) {
        prefs.edit().putString(KEY_ENCRYPTION, settings).apply()
    }

    /** The auto-complete items (each a JSON object). */
    fun saveSettings(items: List<String>) {
        prefs.edit().putStringSet(KEY_ITEMS, items.toSet()).apply()
    }

    companion object {
        private const val KEY_ENCRYPTION = "encryptionSettings"
        private const val KEY_ITEMS = "items"
    }
}
