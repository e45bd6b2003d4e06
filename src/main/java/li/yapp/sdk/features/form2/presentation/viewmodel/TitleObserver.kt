/*
 * Updates the title whenever the layout changes, passing the new layout and the current Input
 * screen's page index to the combiner; any other screen, or none yet, uses index 0.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo

internal class TitleObserver(
    private val liveData: MediatorLiveData<String>,
    private val combiner: (FormLayoutInfo?, Int) -> String,
    private val owner: Form2ViewModel
) : Observer<FormLayoutInfo> {
    override fun onChanged(value: FormLayoutInfo) {
        val screen = owner.screen.value as? Form2ViewModel.Screen.Input
        liveData.value = combiner(value, screen?.index ?: 0)
    }
}
