/*
 * Model for the music layout JSON: the feed adds an icon to the shared feed type, and each entry
 * adds a source icon and an author list.
 */
package li.yapp.sdk.features.music.data.api

import androidx.annotation.Keep
import li.yapp.sdk.model.gson.YLAuthor
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLFeed

/**
 * レイアウトJSONのモデルクラス
 */
@Keep
data class YLMusicJSON(
        val feed: Feed
) {
    @Keep
    data class Feed(
            val icon: String
    ) : YLFeed<Entry>()

    @Keep
    data class Entry(
            val source: Source,
            val author: List<YLAuthor>
    ) : YLEntry() {
        @Keep
        data class Source(
                val icon: String
        )
    }
}
