package li.yapp.sdk.support

/**
 * interfaceName: String interfaceName
 * obj: Any interfaceを持つObject
 */
internal data class ModuleWebViewJavascriptInterface(
        val interfaceName: String,
        val obj: Any
)
