/*
 * Turns the list screen's taps and its pull-to-refresh into values of one action LiveData, which
 * the screen observes. Each gesture overwrites the previous value.
 */
package li.yapp.sdk.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The EC item list screen's state; its gestures become actions the screen carries out. */
class YLEcConnectListViewModel : ViewModel() {
    val totalCountView = MutableLiveData<String>()
    val action = MutableLiveData<Action>()

    /**
     * This single instance is the one the list binding sets on both of its refresh layouts.
     */
    val refreshListener = SwipeRefreshLayout.OnRefreshListener { action.value = Action.Reload }

    fun onClickCart() {
        action.value = Action.OpenCart
    }

    fun onClickSearch() {
        action.value = Action.OpenFilter
    }

    fun onClickUpwardArrow() {
        action.value = Action.ScrollToTop
    }

    enum class Action { Reload, OpenCart, OpenFilter, ScrollToTop }
}
