/*
 * Forwards a layout URL and its query parameters to the service's music layout request.
 */
package li.yapp.sdk.features.music.data

import li.yapp.sdk.model.api.YLService

class YLMusicRemoteDataSource internal constructor(private val service: YLService) {
    companion object {
        private val TAG = javaClass.simpleName
    }

    fun requestLayout(url: String, queryMap: Map<String, String>) =
        service.requestMusicLayout(url, queryMap)
}
