/*
 * Opens the e-book reader the way the demo app does: it launches the main screen with a book link
 * or a selected tab, then starts the activity that screen requests. Each test opens a book the
 * local server serves and usually waits until the progress bar is gone. It then drives the pager,
 * seek bar and views directly, idling the main looper so animations and posted work finish. Checks
 * cover page and spread counts, right-to-left positions, tap and zoom handling, the recommend
 * frame, and reload after a failed load.
 */
package li.yapp.sdk.features.ebook

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import li.yapp.sdk.AppTest
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ActivityBookReaderBinding
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity
import li.yapp.sdk.features.ebook.presentation.viewmodel.PagePosition
import li.yapp.sdk.features.ebook.presentation.viewmodel.PagerPosition
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel
import li.yapp.sdk.view.activity.YLMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class YLBookReaderActivityTest : AppTest() {
    private lateinit var activity: YLBookReaderActivity
    private lateinit var binding: ActivityBookReaderBinding

    /**
     * Opens the reader with the intent the demo app's main screen starts: for its tab [tab], or for a
     * link to the book the local server serves as [bookId].
     */
    private fun open(bookId: String, waitForLoad: Boolean = true, tab: Int? = null) {
        // The main screen needs the demo tabbar in place before it is launched.
        storeTabbar("demo")
        val link = Intent().putExtra("url", "https://localhost:443/api/ebook/$bookId")
        // With a tab, the main screen starts without the link, and selecting the tab starts the
        // reader instead.
        val main = launch(YLMainActivity::class.java, if (tab == null) link else Intent()).get()
        // The tab bar is the second child of the content fragment's parent.
        tab?.let { ((main.findViewById<View>(R.id.content_fragment).parent as ViewGroup).getChildAt(1) as TabLayout).getTabAt(it)!!.select() }
        // The reader is launched with exactly the intent the main screen asked for.
        activity = launch(YLBookReaderActivity::class.java, shadowOf(main).nextStartedActivity).get()
        // The binding is looked up from the content view's first child.
        binding = DataBindingUtil.findBinding(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // A test that expects the load to fail passes false and waits for its snackbar instead.
        if (waitForLoad) waitUntil { binding.progressBar.visibility == View.GONE }
    }

    private fun page(position: Int) = binding.viewPager.findViewFromObject(position) as ViewGroup

    private fun idleFor(ms: Long) = shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(ms))

    /** A tap on [view] at ([x], [y]) in its own coordinates (by default its centre). */
    private fun tap(view: View, x: Float = view.width / 2f, y: Float = view.height / 2f) {
        // A down and an up at the same point, 10 ms apart, form a tap. The 400 ms idle lets a
        // single-tap confirmation that waits out the double-tap timeout fire before the asserts
        // run.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_UP, x, y, 0))
        idleFor(400)
    }

    @Test
    fun openBook_showsTitleAndOnePagerPagePerPageWithItsImage() {
        // Tab 2 of the demo tabbar opens this book.
        open("picture-book", tab = 2)

        assertEquals("Picture Book", binding.title.text.toString())
        // In portrait each book page is one pager page: 5 pages give a count of 5, a seek bar of
        // 0..4 and the label 1/5.
        assertEquals(5, binding.viewPager.adapter!!.count)
        assertEquals(4, binding.seekBar.max)
        assertEquals("1/5", binding.pagePositionLabel.text.toString())
        val image = page(0).findViewById<ImageView>(R.id.image_view)
        // Images load in the background; the first page's image is 60×80.
        waitUntil { image.drawable != null && image.drawable.intrinsicWidth == 60 }
        assertEquals(80, image.drawable.intrinsicHeight)
        assertEquals(View.INVISIBLE, page(0).findViewById<View>(R.id.progress_bar).visibility)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscape_showsTheFirstPageAloneThenSpreadsOfTwo() {
        open("picture-book")

        // In landscape the first page stands alone and the rest pair up, so 5 pages become 1 + 2 +
        // 2, which is 3 pager pages and a seek max of 2.
        assertEquals(3, binding.viewPager.adapter!!.count)
        assertEquals(2, binding.seekBar.max)
        val spread = page(1).findViewById<ImageView>(R.id.image_view)
        // A spread holds two 60-wide pages, 120 wide in total.
        waitUntil { spread.drawable != null && spread.drawable.intrinsicWidth == 120 }
    }

    @Test
    fun swipeAndSeek_movePagesAndTheLastPageShowsTheRecommendFrame() {
        open("picture-book")

        // Pager position 2 is the third page, so the label reads 3/5; the recommend frame stays
        // hidden before the last page.
        binding.viewPager.currentItem = 2
        idleFor(100)
        assertEquals("3/5", binding.pagePositionLabel.text.toString())
        assertEquals(2, binding.seekBar.progress)
        assertEquals(View.GONE, binding.recommendFrame.visibility)

        // Moving the seek bar moves the pager; position 4 is the last page, which shows the
        // recommend frame.
        binding.seekBar.progress = 4
        idleFor(100)
        assertEquals(4, binding.viewPager.currentItem)
        assertEquals("5/5", binding.pagePositionLabel.text.toString())
        assertEquals(View.VISIBLE, binding.recommendFrame.visibility)
    }

    @Test
    fun rightToLeftBook_startsAtTheLastPagerPosition() {
        open("manga")

        // A right-to-left book starts at the last pager position: 4 pages give position 3, which
        // is labelled 1/4.
        assertEquals(3, binding.viewPager.currentItem)
        assertEquals(3, binding.seekBar.progress)
        assertEquals("1/4", binding.pagePositionLabel.text.toString())
        // It has a buy label but recommends no book.
        val viewModel = ViewModelProvider(activity)[YLBookReaderViewModel::class.java]
        assertEquals(true, viewModel.showBuyButton.value)
        assertEquals(false, viewModel.showRecommendButton.value)
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeRightToLeft_mapsPagerPositionsToSpreadsFromTheEnd() {
        open("manga")
        val viewModel = ViewModelProvider(activity)[YLBookReaderViewModel::class.java]

        // The 4 pages form spreads of page 0, pages 1 and 2, and page 3. Read right to left, pager
        // 0 holds page 3, pager 1 holds pages 1 and 2 (reported as 1), and pager 2 holds page 0,
        // the start.
        assertEquals(3, viewModel.pagerPageCount)
        assertEquals(2, binding.viewPager.currentItem)
        assertEquals(PagePosition(3), viewModel.positionToPagePosition(PagerPosition(0)))
        assertEquals(PagePosition(1), viewModel.positionToPagePosition(PagerPosition(1)))
        assertEquals(PagePosition(0), viewModel.positionToPagePosition(PagerPosition(2)))
        with(viewModel) { assertEquals(PagerPosition(1), PagePosition(2).toPagerPosition()) }
        // Selecting pager 0, which holds the book's last page, sets isLastPage.
        viewModel.selectPage(PagerPosition(0))
        assertEquals(true, viewModel.isLastPage.value)
    }

    @Test
    fun tapOnPage_hidesAndShowsHeaderAndFooter_andZoomStopsPaging() {
        open("picture-book")
        val image = page(0).findViewById<ImageView>(R.id.image_view) as it.sephiroth.android.library.imagezoom.ImageViewTouch
        waitUntil { image.drawable != null }

        // The first tap hides the header and footer, and the second shows them again.
        tap(image)
        assertEquals(View.INVISIBLE, binding.header.visibility)
        assertEquals(View.INVISIBLE, binding.footer.visibility)
        tap(image)
        assertEquals(View.VISIBLE, binding.header.visibility)

        // Once the image is zoomed, the pager does not take a touch down, so it does not start
        // paging.
        image.zoomTo(2f, 0L)
        val time = SystemClock.uptimeMillis()
        assertFalse(binding.viewPager.onTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
    }

    @Test
    fun recommendImageTap_opensTheRecommendedBook() {
        open("picture-book")
        // The recommend frame only appears on the last page.
        binding.seekBar.progress = 4
        val frame = binding.recommendFrame
        waitUntil { frame.isLaidOut }
        // The swipe's end: MotionLayout moves its views as it draws, so the frame is drawn once.
        frame.progress = 1f
        frame.draw(Canvas(Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888)))
        val image = binding.recommendImage
        // Waits until the recommended image is loaded, laid out and fully faded in before tapping
        // it.
        waitUntil { image.drawable != null && image.width > 0 && image.alpha == 1f }

        // The tap is dispatched to the frame at the centre of the image's bounds, so it passes
        // through the frame's own touch handling.
        tap(binding.recommendFrame, (image.left + image.right) / 2f, (image.top + image.bottom) / 2f)

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(YLBookReaderActivity::class.java.name, next.component?.className)
        // The next reader is started with an entry that holds the recommended book's URL.
        assertTrue(next.getStringExtra("entry")!!.contains("https://localhost:443/api/ebook/manga"))
    }

    @Test
    fun closeButton_finishes() {
        open("picture-book")
        binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun loadFailure_showsReloadSnackbarWhoseActionLoadsAgain() {
        // Counted before opening, so that only this test's requests are compared.
        val before = server.requests.count { it == "GET /api/ebook/missing-book" }
        open("missing-book", waitForLoad = false)

        // The load fails, so the progress wait is skipped and the snackbar's action view is
        // awaited instead.
        waitUntil { activity.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        assertEquals(before + 1, server.requests.count { it == "GET /api/ebook/missing-book" })
        // Clicking the snackbar action must send the same request exactly once more.
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitUntil { server.requests.count { it == "GET /api/ebook/missing-book" } == before + 2 }
    }
}
