package li.yapp.sdk.support

import android.content.Context
import li.yapp.sdk.core.presentation.extension.appMetaData

object YLTangerine {
    /** Whether the Tangerine SDK handles beacons (meta-data `li.yapp.sdk.tangerine`). */
    fun useTangerine(context: Context): Boolean = context.appMetaData().getBoolean("li.yapp.sdk.tangerine", false)
}
