/*
 * Fetches a music layout from the remote source and, when asked, merges in tracks found on the
 * device. The local query takes the feed's first author name as artist and the feed title as
 * album, so it can only start after the layout arrives. Matching entries have their audio links
 * rewritten in place to device content URIs.
 */
package li.yapp.sdk.features.music.data

import android.net.Uri
import android.provider.MediaStore
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import li.yapp.sdk.features.music.data.api.YLMusicJSON

/**
 * 楽曲レイアウトと端末内の楽曲を取り扱うRepository
 */
class YLMusicRepository internal constructor(
        private val remoteDataSource: YLMusicRemoteDataSource,
        private val localDataSource: YLMusicLocalDataSource
) {
    companion object {
        private val TAG = javaClass.simpleName
    }

    /**
     * レイアウトJSON取得APIをリクエストするメソッド
     *
     * @param url レイアウトURL
     * @param queryMap クエリパラメータ
     * @param includeLocalMusic ローカル楽曲を含むかどうか
     */
    fun reloadData(url: String, queryMap: Map<String, String>, includeLocalMusic: Boolean) =
            remoteDataSource.requestLayout(url, queryMap).flatMap { layout ->
                when (includeLocalMusic) {
                    // Without local music, the layout passes through unchanged.
                    false -> Single.just(layout)
                    true -> {
                        val author = layout.feed.author
                        // A null or empty author list gives an empty artist, which the local query
                        // then has to match literally.
                        val artist: String = if (author.isNullOrEmpty()) "" else author[0].name
                        val albumTitle = layout.feed.title.orEmpty()

                        // zip emits only after both sources succeed; an error from the local query
                        // fails the whole result.
                        Single.zip(
                                Single.just(layout),
                                localDataSource.requestLocalMusic(artist, albumTitle),
                                BiFunction { musicLayout: YLMusicJSON, localTracks: List<Map<String, String>> ->
                                    // 同じタイトルの端末内楽曲があれば、音声リンクを端末内のURIに差し替える
                                    musicLayout.feed.entry?.forEach { entry ->
                                        val musicList = localTracks.filter { it["title"] == entry.title }
                                        // Titles must match exactly; when several local tracks
                                        // share a title, the first row returned wins.
                                        if (musicList.isNotEmpty()) {
                                            entry.link?.forEach { link ->
                                                if (link._type == "audio/mp4") {
                                                    // Example: a local track with _id 42 turns each
                                                    // audio/mp4 href into the external audio URI with
                                                    // /42 appended; other link types keep their href.
                                                    link._href = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, musicList[0]["_id"]).toString()
                                                }
                                            }
                                        }
                                    }
                                    // The same layout object is returned, now mutated.
                                    musicLayout
                                })
                    }
                }
            }
}
