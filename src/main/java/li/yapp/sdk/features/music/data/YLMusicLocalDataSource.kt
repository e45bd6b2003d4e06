/*
 * Queries the device's external audio store for tracks with an exact artist and album match, and
 * emits each track's id and title as one Rx result.
 */
package li.yapp.sdk.features.music.data

import android.content.Context
import android.provider.MediaStore
import io.reactivex.Single

class YLMusicLocalDataSource internal constructor(private val context: Context) {
    companion object {
        private val TAG = YLMusicLocalDataSource::class.simpleName
    }

    fun requestLocalMusic(artist: String, albumTitle: String) =
        Single.create<List<Map<String, String>>> { emitter ->

            val result = mutableListOf<Map<String, String>>()

            // A null cursor skips the loop, so the emitted list is just empty.
            val audioCursor = context.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE), "artist=? and album=?", arrayOf(artist, albumTitle), null)
            audioCursor?.use {
                while (audioCursor.moveToNext()) {
                    val id = audioCursor.getString(audioCursor.getColumnIndex(MediaStore.Audio.Media._ID))
                    val title = audioCursor.getString(audioCursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                    // The repository reads back these "_id" and "title" keys.
                    result.add(mapOf("_id" to id, "title" to title))
                }
            }
            // Emits even when no row matched, giving an empty list.
            emitter.onSuccess(result)
        }
}
