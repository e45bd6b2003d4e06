package li.yapp.sdk.features.catalog.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The catalog product screen's state: whether its info panel is open. */
class YLProductDetailViewModel : ViewModel() {
    val isInfoOpen = MutableLiveData(false)

    /** The overlay behind the open panel closes it. */
    fun onModalViewClick() {
        isInfoOpen.value = false
    }

    fun onInnerInfoClick() {
        isInfoOpen.value = isInfoOpen.value != true
    }
}
