/*
 * On each location update, including a null one, rebuilds the pages through createModifiedPages
 * and sets the MediatorLiveData only if the result differs, which spares observers a redundant
 * notification for an equal list.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import android.location.Location
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo

internal class PagesOnLocationObserver(
    private val liveData: MediatorLiveData<List<FormLayoutInfo.Page>?>,
    private val owner: Form2ViewModel
) : Observer<Location?> {
    override fun onChanged(value: Location?) {
        val pages = owner.createModifiedPages()
        if (pages != liveData.value) {
            liveData.value = pages
        }
    }
}
