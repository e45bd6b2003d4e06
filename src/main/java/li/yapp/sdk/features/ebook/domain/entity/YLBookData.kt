package li.yapp.sdk.features.ebook.domain.entity

/** The book an e-book entry links to: its URL and the optional "via" link; an entry may carry no id or title. */
data class YLBookData(val id: String?, val title: String?, val url: String, val viaUrl: String)
