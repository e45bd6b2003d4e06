/*
 * Loads a book for the reader and reports download progress as it goes. It reads the book's feed
 * through requestCacheObservable on the IO dispatcher and resolves each entry's image URL against
 * the book URL. It then fetches the page images with Glide one after another, sending a percentage
 * after each one. Finally it builds YLBookPagesData, using bookData's title and id wherever the
 * feed lacks them.
 */
package li.yapp.sdk.features.ebook.domain.usecase

import android.app.Activity
import android.net.Uri
import com.bumptech.glide.RequestManager
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.withContext
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.domain.entity.YLBookPagesData
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.rx.request.RequestCacheObservable
import li.yapp.sdk.util.YLGsonUtil

/** Loads a book: its description, then every page image into the image cache. */
class YLBookReaderUseCase @Inject constructor(private val requestCacheObservable: RequestCacheObservable) {

    /** Sends the download progress (0-100) to [progress] as the pages arrive. */
    suspend fun requestBookPages(
        activity: Activity,
        requestManager: RequestManager,
        bookData: YLBookData,
        progress: SendChannel<Int>
    ): YLBookPagesData {
        // The Rx call blocks, so it runs on IO. A null feed turns into an IOException for the
        // caller.
        val feed = withContext(Dispatchers.IO) {
            requestCacheObservable.createObject(activity, bookData.url, BookJSON::class.java).blockingFirst().feed
                ?: throw IOException("no book at ${bookData.url}")
        }
        val base = Uri.parse(bookData.url)
        // With no entries there are no pages, so the loop never runs, nothing is sent and nothing
        // divides by zero.
        val pageUrls = feed.entry.orEmpty().map { resolve(base, it.contentImageUrl) }
        pageUrls.forEachIndexed { i, url ->
            withContext(Dispatchers.IO) { requestManager.downloadOnly().load(url).submit().get() }
            // This is integer division, so 3 pages send 33, 66 and 100. The last value sent is
            // always 100.
            progress.send((i + 1) * 100 / pageUrls.size)
        }
        return YLBookPagesData(
            title = feed.title ?: bookData.title.orEmpty(),
            id = feed.id ?: bookData.id.orEmpty(),
            bindingDirection = if (feed.bindingDirection == "right") {
                YLBookPagesData.BindingDirection.RIGHT_TO_LEFT
            } else {
                YLBookPagesData.BindingDirection.LEFT_TO_RIGHT
            },
            recommendBook = feed.recommend?.let { YLBookPagesData.RecommendBook(it.link, it.imageUrl) },
            buyButtonLabel = feed.buyButtonLabel.orEmpty(),
            pageUrls = pageUrls
        )
    }

    /** [url] resolved against the book's own URL (a page image may be given relative to it). */
    private fun resolve(base: Uri, url: String): String =
        if (Uri.parse(url).isAbsolute) url else base.buildUpon().appendEncodedPath(url).build().toString()

    class BookJSON(val feed: Feed?) {
        class Feed(
            val bindingDirection: String?,
            val buyButtonLabel: String?,
            val recommend: Recommend?
        ) : YLFeed<YLEntry>()

        class Recommend(val imageUrl: String, val link: YLLink)
    }
}
