/*
 * Opens the music screen through the main activity's first tab and checks the numbered track rows,
 * the design colours, on-device tracks and tap-to-play. openAlbum stores a tab bar for an app
 * code, launches the main activity, finds the music fragment and waits until both track rows are
 * bound. MediaProvider stands in for the device's media library. The on-device test grants storage
 * permission and registers the provider before openAlbum, so both are in place while the album
 * loads.
 */
package li.yapp.sdk.features.music

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.AppTest
import li.yapp.sdk.R
import li.yapp.sdk.features.music.domain.model.YLMusicCell
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment
import li.yapp.sdk.fragment.YLRootFragment
import li.yapp.sdk.view.activity.YLMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class YLMusicFragmentTest : AppTest() {
    /** The device's music library: one track of the album, as MediaStore answers a query for it. */
    class MediaProvider : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns a cursor with _ID and TITLE columns; it has a row only when the selection
         * arguments equal exactly this pair in this order, and is empty for any other query.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE))
            if (args?.toList() == listOf("The Harbour Band", "City Lights")) cursor.addRow(arrayOf("42", "Night Walk"))
            return cursor
        }
        /**
         * The remaining provider operations are not exercised and return null or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** The music screen the main screen's first tab opens for [code], once its album is listed. */
    private fun openAlbum(code: String): YLMusicFragment {
        // The tab bar must be stored before launch, because the main activity builds its tabs when
        // it starts.
        storeTabbar(code)
        val main = launch(YLMainActivity::class.java).get()
        // The cast fails the test if the first tab's content is not a music screen.
        val screen = main.supportFragmentManager.fragments.first { it is YLRootFragment }.childFragmentManager
            .findFragmentById(R.id.content_fragment) as YLMusicFragment
        // Two bound children means both tracks of the album are on screen, so rows 0 and 1 exist.
        waitUntil { (screen.view?.findViewById<RecyclerView>(R.id.music_list)?.childCount ?: 0) == 2 }
        return screen
    }

    /**
     * Each row is expected to be a LinearLayout holding the number label first and the title
     * second.
     */
    private fun row(screen: YLMusicFragment, index: Int) =
        screen.requireView().findViewById<RecyclerView>(R.id.music_list).getChildAt(index) as LinearLayout

    @Test
    fun openAlbum_listsNumberedTracksInTheDesignColours() {
        val screen = openAlbum("demo")

        val first = row(screen, 0)
        assertEquals("1.", (first.getChildAt(0) as TextView).text.toString())
        assertEquals("Morning Train", (first.getChildAt(1) as TextView).text.toString())
        assertEquals("2.", (row(screen, 1).getChildAt(0) as TextView).text.toString())
        // The title colour in the row matches the design config's playlist title colour, and the
        // screen background is a ColorDrawable of the design's background.
        assertEquals(Color.parseColor("#FF212121"), (first.getChildAt(1) as TextView).currentTextColor)
        assertEquals(Color.parseColor("#FF212121"), screen.viewModel.data.value!!.designConfig.playListTitleColor)
        assertEquals(Color.parseColor("#FFFAFAFA"), (screen.requireView().background as ColorDrawable).color)

        // The shop app's design names no colours: everything stays transparent.
        val plain = openAlbum("shop")
        // A second openAlbum launches a new main activity, so plain is a separate screen from the
        // first.
        assertEquals(Color.TRANSPARENT, (row(plain, 0).getChildAt(1) as TextView).currentTextColor)
    }

    @Test
    fun withOnDeviceTracksAllowed_aMatchingTrackPlaysFromTheDevice() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registering under MediaStore.AUTHORITY routes the app's media queries to MediaProvider.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)

        val items = openAlbum("demo").viewModel.data.value!!.items

        // Only the second item gets a content URI built from the cursor's _ID 42; the first keeps
        // its server URL.
        assertEquals("content://media/external/audio/media/42", items[1].link!!._href)
        assertEquals("https://localhost:443/api/music/city-lights/tracks/1.m4a", items[0].link!!._href)
    }

    @Test
    fun tappingATrack_selectsItAndPlaysItsLink() {
        val screen = openAlbum("demo")
        val items = screen.viewModel.data.value!!.items

        // Taps the second row, not the first, so the assertions can show that selection moves to
        // the tapped item and leaves the other unselected.
        row(screen, 1).performClick()

        assertEquals(YLMusicCell.PlayState.Play, items[1].playState.value)
        assertEquals(YLMusicCell.PlayState.NotSelect, items[0].playState.value)
        val player = screen.viewModel.player
        assertNotNull(player)
        assertEquals(true, player!!.playWhenReady)
        // The player is set to play when ready, and its current item is the tapped track's link.
        assertEquals(Uri.parse(items[1].link!!._href), player.currentMediaItem?.playbackProperties?.uri)
    }
}
