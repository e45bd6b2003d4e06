package li.yapp.sdk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import li.yapp.sdk.R
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.databinding.FragmentRootBindingImpl
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * The root screen: one tab per entry of the activated app's tabbar; the chosen tab's screen shows
 * in the content above the tab bar. It opens with the launch's allowed deep link, else the first tab.
 */
class YLRootFragment : Fragment() {
    private lateinit var binding: FragmentRootBindingImpl

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_root, container, false)
        val entries = (requireActivity().application as YLApplication).tabbarJson?.feed?.entry.orEmpty()
        val tabBar = binding.mboundView10.root as TabLayout
        entries.forEach { tabBar.addTab(tabBar.newTab().setText(it.title)) }
        tabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = open(entries[tab.position])
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        if (savedInstanceState == null) {
            val deepLink = deepLinkUrl()
            when {
                deepLink != null && YLRouter.isAllowedDeepLink(deepLink) ->
                    open(YLEntry().apply { link = listOf(YLLink().apply { _href = deepLink }) })
                entries.isNotEmpty() -> open(entries[0])
            }
        }
        return binding.root
    }

    /** The URL the app was opened for: a notification's link, or a web link. */
    private fun deepLinkUrl(): String? {
        val intent = requireActivity().intent
        return intent.getStringExtra("url") ?: intent.getStringExtra("notificationIdentifier")
            ?: intent.data?.takeIf { it.scheme == "http" || it.scheme == "https" }?.toString()
    }

    private fun open(entry: YLEntry) {
        YLRedirectConfig.from(activity, this).entry(entry).redirect()
    }

    fun showContent(screen: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.content_fragment, screen).commit()
    }
}
