package li.yapp.sdk.viewmodel.fragment

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The EC child-category screen's state: its parent row asks the screen to open the parent. */
class YLEcConnectCategoryChildViewModel(val iconVisibility: Int = View.GONE) : ViewModel() {
    /** Set each time the parent-category row is tapped; the screen opens the parent category. */
    val openParentCategory = MutableLiveData<Unit>()

    fun onClickParentCategory() {
        openParentCategory.value = Unit
    }
}
