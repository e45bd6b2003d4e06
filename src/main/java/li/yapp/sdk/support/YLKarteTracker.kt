package li.yapp.sdk.support

import android.content.Context
import li.yapp.sdk.core.presentation.extension.appMetaData

class YLKarteTracker {
    companion object {
        /** KARTE is on when the build names its app key (meta-data `li.yapp.sdk.karte_app_key`). */
        fun isEnabled(context: Context): Boolean =
            !context.appMetaData().getString("li.yapp.sdk.karte_app_key").isNullOrEmpty()
    }
}
