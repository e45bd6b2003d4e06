/*
 * Hosts the point card: it builds the card's view model, hands it the URL and the tab-bar flag,
 * and adds it as an observer of this fragment's lifecycle. The card itself is drawn by the child
 * content fragment. reload runs at the first layout, on every resume, and whenever the state turns
 * back to Loading, so the size factor must be set by the first layout before that reload.
 * Observers turn the view model's screen events into the login activity, an external link, a
 * bottom-sheet WebView or closing. They also turn state and mode into the status label, and the
 * brightness state into the window's brightness.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentPointCardBinding
import li.yapp.sdk.features.point2.data.YLPointCardRepository
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.BrightnessState
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.Mode
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.Screen
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.State
import li.yapp.sdk.view.activity.YLMainActivity

/**
 * The point card screen: it loads the card of its link and shows it (YLPointCardContentFragment),
 * opens the member login, the cells' links and the brightness the card asks for.
 */
class YLPointCardFragment : Fragment() {
    /**
     * Set in onCreate; the memberLogin callback and every observer read it.
     */
    internal lateinit var viewModel: YLPointCardViewModel
    private lateinit var binding: FragmentPointCardBinding

    /** The member login (a web page of the sign-in service) answers OK once the member signed in. */
    private val memberLogin = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Reports whether the login page answered RESULT_OK and whether the card runs inside
        // YLMainActivity.
        viewModel.finishLogin(it.resultCode == Activity.RESULT_OK, requireActivity() is YLMainActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A factory is needed because the view model takes the repository and the WebView
        // CookieManager. The provider only calls it when no instance is kept, for example not
        // after a rotation.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = YLPointCardViewModel(
                requireActivity().application, YLPointCardRepository(requireContext().applicationContext), CookieManager.getInstance()
            ) as T
        }
        viewModel = ViewModelProvider(this, factory)[YLPointCardViewModel::class.java]
        // A missing URL argument becomes "".
        viewModel.url = requireArguments().getString(ARG_URL).orEmpty()
        viewModel.isInTabBar = requireArguments().getBoolean(ARG_IS_IN_TAB_BAR)
        // The view model then receives this fragment's lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPointCardBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Data binding follows the view's lifecycle, not the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After a restore, the child fragment manager brings back the content fragment itself.
        // Adding it again would stack a second one.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.point_card_content, YLPointCardContentFragment.newInstance()).commit()
        }
        // Width is 0 before layout. For example, a 750 px wide view at density 2 is 375 dp, which
        // gives a sizeFactor of 1.0.
        view.doOnLayout {
            viewModel.sizeFactor = it.width / resources.displayMetrics.density / 375f
            reload()
        }
        // Every state change refreshes the status label, because an error overrides the mode text.
        viewModel.getState().observe(viewLifecycleOwner) {
            if (it is State.Loading) reload()
            showStatus()
        }
        // Refreshes the status label whenever the mode changes.
        viewModel.getMode().observe(viewLifecycleOwner) { showStatus() }
        viewModel.getScreen().observe(viewLifecycleOwner) { screen ->
            when (screen) {
                is Screen.NotLoggedIn ->
                    memberLogin.launch(Intent(Intent.ACTION_VIEW, Uri.parse(screen.authInfo.loginUrl)))
                is Screen.FullScreen -> {
                    // The link leaves the app at once, so the view model is told straight away
                    // that nothing is shown over the card.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(screen.link.url)))
                    viewModel.onClosedFullScreenAndBottomSheet()
                }
                is Screen.BottomSheet -> BottomSheetDialog(requireContext()).apply {
                    // The sheet loads the link in a new WebView, and closing it is reported
                    // through its dismiss listener.
                    setContentView(WebView(context).apply { loadUrl(screen.link.url) })
                    setOnDismissListener { viewModel.onClosedFullScreenAndBottomSheet() }
                }.show()
                is Screen.Exit -> close()
                else -> Unit
            }
        }
        // The window belongs to the whole activity. High sets full brightness (1f), and any other
        // state hands brightness back to the system.
        viewModel.getBrightnessState().observe(viewLifecycleOwner) {
            val window = requireActivity().window
            window.attributes = window.attributes.apply {
                screenBrightness = if (it == BrightnessState.High) 1f else WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
            }
        }
    }

    /**
     * Loads the card again each time the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        reload()
    }

    /**
     * Passes whether the card sits in a scroll menu, and userVisibleHint.
     */
    private fun reload() {
        viewModel.reloadData(requireArguments().getBoolean(ARG_IS_IN_SCROLL_MENU), userVisibleHint)
    }

    /** The status line: a failed load, else the service's mode (offline, maintenance, demo). */
    private fun showStatus() {
        // A load error takes priority over any mode text. An Offline mode shows its own title from
        // the server, and other modes show no text.
        val mode = viewModel.getMode().value
        val text = when {
            viewModel.getState().value is State.Error -> getString(R.string.point_card_error)
            mode is Mode.Offline -> mode.title
            mode == Mode.Maintenance -> getString(R.string.point_card_maintenance)
            mode == Mode.Demo -> getString(R.string.point_card_demo)
            else -> null
        }
        binding.statusLabel.text = text
        // A null or empty text hides the label completely.
        binding.statusLabel.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Closes the card: its own activity, or this screen where it is part of another one. */
    private fun close() {
        // Inside YLMainActivity only this fragment is removed; anywhere else the whole activity
        // ends.
        if (requireActivity() is YLMainActivity) {
            parentFragmentManager.beginTransaction().remove(this).commit()
        } else {
            requireActivity().finish()
        }
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_IS_IN_TAB_BAR = "isInTabBar"
        private const val ARG_IS_IN_SCROLL_MENU = "isInScrollMenu"

        /**
         * The flags default to false, and the URL is required.
         */
        fun newInstance(url: String, isInTabBar: Boolean = false, isInScrollMenu: Boolean = false) =
            YLPointCardFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putBoolean(ARG_IS_IN_TAB_BAR, isInTabBar)
                    putBoolean(ARG_IS_IN_SCROLL_MENU, isInScrollMenu)
                }
            }
    }
}
