package li.yapp.sdk.config

import android.content.Context
import android.net.Uri
import li.yapp.sdk.util.YLAPIUtil

/** Tells what a link opens: on the app's own endpoint, its URL path names the screen. */
class YLRouter {
    enum class Action { EBOOK, MUSIC, POINT_CARD, FORM2, MEMBER_LOGOUT, NONE }

    companion object {
        /** The URLs a deep link may open, as the activated app's tabbar lists them. */
        var deepLinkAllowUrlList: List<String> = emptyList()

        fun getAction(context: Context, url: String?): Action {
            if (url.isNullOrEmpty()) return Action.NONE
            val uri = Uri.parse(url)
            val endpoint = YLAPIUtil.endpoint(context)
            val port = if (uri.port == -1) 443 else uri.port
            if (uri.scheme != endpoint.scheme || uri.host != endpoint.host || port != endpoint.port) {
                return Action.NONE
            }
            val path = uri.path.orEmpty()
            return when {
                path.endsWith("/member/logout") -> Action.MEMBER_LOGOUT
                path.startsWith("/api/ebook/") -> Action.EBOOK
                path.startsWith("/api/music/") -> Action.MUSIC
                path.startsWith("/api/point2/") -> Action.POINT_CARD
                path.startsWith("/api/form2/") -> Action.FORM2
                else -> Action.NONE
            }
        }

        /** Whether a deep link may open [url]: it starts with an entry of the allow list. */
        fun isAllowedDeepLink(url: String): Boolean = deepLinkAllowUrlList.any { it.isNotEmpty() && url.startsWith(it) }
    }
}
