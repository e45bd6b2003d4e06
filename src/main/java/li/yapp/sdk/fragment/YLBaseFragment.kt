package li.yapp.sdk.fragment

import androidx.fragment.app.Fragment
import app.listener.ReloadClickListener
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.R
import li.yapp.sdk.util.YLNetworkUtil

/** Base of the app's screens: offline, it warns with a snackbar whose action loads the screen again. */
open class YLBaseFragment : Fragment() {
    private var networkWarningSnackbar: Snackbar? = null

    /** Loads the screen's data (again). */
    open fun reloadData() {
    }

    override fun onResume() {
        super.onResume()
        if (!YLNetworkUtil.isOnline(requireContext())) showNetworkWarningSnackbar()
    }

    fun showNetworkWarningSnackbar() {
        val view = view ?: return
        networkWarningSnackbar = Snackbar.make(view, R.string.network_warning_message, Snackbar.LENGTH_INDEFINITE)
            .setAction(R.string.reload, ReloadClickListener(this))
            .apply { show() }
    }

    fun hideNetworkWarningSnackbar() {
        networkWarningSnackbar?.dismiss()
        networkWarningSnackbar = null
    }
}
