package li.yapp.sdk.config

class YLRouter {
    companion object {
        /** The URLs a deep link may open, as the activated app's tabbar lists them. */
        var deepLinkAllowUrlList: List<String> = emptyList()
    }
}
