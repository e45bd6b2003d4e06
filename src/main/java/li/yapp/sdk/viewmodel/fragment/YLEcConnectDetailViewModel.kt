package li.yapp.sdk.viewmodel.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductDetailInfo

/** The EC item detail screen's state; its taps become actions the screen carries out. */
class YLEcConnectDetailViewModel : ViewModel() {
    val itemData = MutableLiveData<ProductDetailInfo>()
    val action = MutableLiveData<Action>()

    fun openCartWeb() {
        action.value = Action.OpenCart
    }

    fun onClickBuyButton(view: View) {
        action.value = Action.Buy
    }

    enum class Action { OpenCart, Buy }
}
