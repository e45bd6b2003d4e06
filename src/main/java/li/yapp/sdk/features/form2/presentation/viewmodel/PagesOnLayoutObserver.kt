/*
 * On each layout change, rebuilds the pages through the owner's createModifiedPages and assigns
 * them only when they differ from the current value, so equal results do not notify observers.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo

internal class PagesOnLayoutObserver(
    private val liveData: MediatorLiveData<List<FormLayoutInfo.Page>?>,
    private val owner: Form2ViewModel
) : Observer<FormLayoutInfo> {
    override fun onChanged(value: FormLayoutInfo) {
        val pages = owner.createModifiedPages()
        if (pages != liveData.value) {
            liveData.value = pages
        }
    }
}
