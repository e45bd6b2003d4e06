/*
 * Checks what the main screen shows and does after an activation code is entered, and how tab
 * taps, deep links and YLRouter route URLs. launchMainFromSplash starts the splash with a "code"
 * extra and then launches whatever activity the splash started. storeTabbar skips the splash for
 * tests that only need a stored tab set. tabBar and contentScreen read the YLRootFragment's view
 * and child fragments, so both need the main activity's fragments to exist.
 */
package li.yapp.sdk.view

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.material.tabs.TabLayout
import li.yapp.sdk.AppTest
import li.yapp.sdk.R
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment
import li.yapp.sdk.fragment.YLRootFragment
import li.yapp.sdk.service.YLBeaconJobService
import li.yapp.sdk.view.activity.YLMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class YLMainActivityTest : AppTest() {
    /**
     * The tab bar is found by position, as the second child of the content container's parent. A
     * change in that layout's child order breaks the cast below.
     */
    private fun tabBar(activity: YLMainActivity): TabLayout {
        val root = activity.supportFragmentManager.fragments.first { it is YLRootFragment }
        return root.requireView().findViewById<android.view.ViewGroup>(R.id.content_fragment).let {
            (it.parent as android.view.ViewGroup).getChildAt(1) as TabLayout
        }
    }

    /**
     * The fragment now shown in the root fragment's content container, or null if none is there.
     */
    private fun contentScreen(activity: YLMainActivity) =
        activity.supportFragmentManager.fragments.first { it is YLRootFragment }.childFragmentManager
            .findFragmentById(R.id.content_fragment)

    private fun launchMainFromSplash(code: String): YLMainActivity {
        launch(YLSplashActivity::class.java, Intent().putExtra("code", code))
        return launch(YLMainActivity::class.java, nextStartedActivity()).get()
    }

    @Test
    fun afterActivation_showsTheCodesTabsWithTheFirstTabsScreen() {
        val demo = launchMainFromSplash("demo")
        // Lets pending main-looper work, such as fragment transactions, run before the tabs and
        // content are read.
        shadowOf(demo.mainLooper).idle()
        val tabs = tabBar(demo)
        assertEquals(listOf("Music", "Point Card", "Picture Book", "Web", "Member Registration"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(contentScreen(demo) is YLMusicFragment)

        // A second activation with another code must show that code's tabs, here two instead of
        // five.
        val shop = launchMainFromSplash("shop")
        val shopTabs = tabBar(shop)
        assertEquals(listOf("Albums", "Store"), (0 until shopTabs.tabCount).map { shopTabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun afterActivation_theBeaconJobIsPending() {
        launchMainFromSplash("demo")

        // single() fails if no job or more than one job is pending.
        val job = (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs.single()
        assertEquals(YLBeaconJobService::class.java.name, job.service.className)
        // Zero minimum latency: the job may run at once. The extra marks it as started in the
        // foreground.
        assertEquals(0, job.minLatencyMillis)
        assertTrue(job.extras.getBoolean("isForeground"))
    }

    @Test
    fun choosingATab_opensItsScreen_orLeavesTheAppForAnExternalLink() {
        storeTabbar("demo")
        val main = launch(YLMainActivity::class.java).get()
        val tabs = tabBar(main)

        // Tab 2 ("Picture Book") opens the reader as an activity with the link in "entry", not as
        // a tab fragment.
        tabs.getTabAt(2)!!.select()
        val book = shadowOf(main).nextStartedActivity
        assertEquals(YLBookReaderActivity::class.java.name, book.component?.className)
        assertTrue(book.getStringExtra("entry")!!.contains("https://localhost:443/api/ebook/picture-book"))

        // Tab 3 ("Web") leaves the app with an ACTION_VIEW intent for the link.
        tabs.getTabAt(3)!!.select()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals(Uri.parse("https://www.example.com/"), web.data)

        tabs.getTabAt(0)!!.select()
        // Selecting tab 0 swaps fragments through the main looper, so it is idled before the
        // check.
        shadowOf(main.mainLooper).idle()
        assertTrue(contentScreen(main) is YLMusicFragment)
    }

    @Test
    fun deepLink_opensOnlyAllowedUrls() {
        storeTabbar("demo")
        // A link on the local server's API is allowed and opens the reader at once.
        val allowed = Intent().putExtra("url", "https://localhost:443/api/ebook/manga")
        val main = launch(YLMainActivity::class.java, allowed).get()
        assertEquals(YLBookReaderActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // A link on another host starts nothing; the screen stays on the first tab's music
        // fragment.
        val refused = launch(YLMainActivity::class.java, Intent().putExtra("url", "https://www.example.org/")).get()
        shadowOf(refused.mainLooper).idle()
        assertEquals(null, shadowOf(refused).nextStartedActivity)
        assertTrue(contentScreen(refused) is YLMusicFragment)
    }

    @Test
    fun router_tellsMemberLogoutFromOtherLinks() {
        assertEquals(YLRouter.Action.MEMBER_LOGOUT, YLRouter.getAction(app, "https://localhost:443/api/point_card/member/logout"))
        assertEquals(YLRouter.Action.MUSIC, YLRouter.getAction(app, "https://localhost/api/music/city-lights"))
        assertEquals(YLRouter.Action.NONE, YLRouter.getAction(app, "https://www.example.com/member/logout"))
        assertEquals(YLRouter.Action.NONE, YLRouter.getAction(app, ""))
        assertEquals(YLRouter.Action.NONE, YLRouter.getAction(app, null))
    }
}
