/*
 * Each call builds a new default Gson with no custom adapters.
 */
package li.yapp.sdk.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object YLGsonUtil {
    @JvmStatic
    fun gson(): Gson = GsonBuilder().create()
}
