package li.yapp.sdk.features.ebook.domain.entity

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import li.yapp.sdk.model.gson.YLLink

/** A loaded book: its description and the URLs of its page images, in reading order. */
data class YLBookPagesData(
    val title: String,
    val id: String,
    val bindingDirection: BindingDirection,
    val recommendBook: RecommendBook?,
    val buyButtonLabel: String,
    val pageUrls: List<String>
) {
    val pageCount: Int get() = pageUrls.size

    /** The image of page [index], from the cache the pages were downloaded into (a software bitmap). */
    fun getPageBitmap(context: Context, index: Int): Bitmap =
        Glide.with(context).asBitmap().load(pageUrls[index]).disallowHardwareConfig().submit().get()

    enum class BindingDirection { LEFT_TO_RIGHT, RIGHT_TO_LEFT }

    data class RecommendBook(val link: YLLink, val imageUrl: String)
}
