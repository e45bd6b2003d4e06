/*
 * A builder. from() takes the activity or fragment to act from, entry() or fakeEntry() sets the
 * entry, and redirect() acts on the entry's first link. YLRouter picks the action from that URL.
 * E-books start YLBookReaderActivity with the whole entry as JSON. Music, point card and form
 * screens replace the root screen's content. Any other action opens the URL with ACTION_VIEW.
 */
package li.yapp.sdk.model

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.music.presentation.view.YLMusicFragment
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment
import li.yapp.sdk.fragment.YLRootFragment
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.util.YLGsonUtil

/**
 * Opens an entry's link: the screen its URL path names (YLRouter), in the root screen's content
 * for a fragment; any other link goes to the system.
 */
class YLRedirectConfig private constructor(private val activity: Activity?, private val fragment: Fragment?) {
    private var entry: YLEntry? = null

    fun entry(entry: YLEntry) = apply { this.entry = entry }

    /** An entry holding only [link]. */
    fun fakeEntry(link: YLLink) = entry(YLEntry().apply { this.link = listOf(link) })

    fun redirect() {
        // The given activity wins over the fragment's. With neither, or with no first link or
        // href, nothing happens.
        val activity = activity ?: fragment?.activity ?: return
        val url = entry?.link?.firstOrNull()?._href ?: return
        when (YLRouter.getAction(activity, url)) {
            YLRouter.Action.EBOOK -> activity.startActivity(
                Intent(activity, YLBookReaderActivity::class.java).putExtra("entry", YLGsonUtil.gson().toJson(entry))
            )
            YLRouter.Action.MUSIC -> show(activity, YLMusicFragment.newInstance(url), url)
            YLRouter.Action.POINT_CARD -> show(activity, YLPointCardFragment.newInstance(url, isInTabBar = true), url)
            // The form id is the URL's last path segment: for example, a path ending in /form2/42
            // gives "42", and a URL with no path gives "".
            YLRouter.Action.FORM2 -> show(activity, Form2Fragment.newInstance(Uri.parse(url).lastPathSegment.orEmpty()), url)
            else -> openInSystem(activity, url)
        }
    }

    private fun openInSystem(activity: Activity, url: String) {
        // If no app can handle the URL, startActivity throws ActivityNotFoundException.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Shows [screen] in the root screen's content; outside the main screen the link goes to the system. */
    private fun show(activity: Activity, screen: Fragment, url: String) {
        // Uses the fragment itself when it is the root screen. Otherwise it takes the first
        // YLRootFragment among the activity's top-level fragments, which only a FragmentActivity
        // can search.
        val root = fragment as? YLRootFragment
            ?: (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.firstOrNull { it is YLRootFragment }
        if (root is YLRootFragment) {
            root.showContent(screen)
        } else {
            openInSystem(activity, url)
        }
    }

    companion object {
        fun from(activity: Activity?, fragment: Fragment?) = YLRedirectConfig(activity, fragment)
    }
}
