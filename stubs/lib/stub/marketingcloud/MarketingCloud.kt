// Stand-in for Salesforce Marketing Cloud (its SDK and server cannot be had here): it keeps the
// pushes and the contact data it is handed.
package stub.marketingcloud

object MarketingCloud {
    val messages: MutableList<Map<String, String>> = mutableListOf()
    var contactKey: String? = null
    val attributes: MutableMap<String, String> = mutableMapOf()

    fun handleMessage(data: Map<String, String>) {
        messages.add(data)
    }
}
