package li.yapp.sdk.features.ebook.presentation.viewmodel

/** A position of the reader's pager (a page, or in landscape a spread, after binding direction). */
data class PagerPosition(val value: Int)

/** A page of the book, counted from its first page. */
data class PagePosition(val value: Int)
