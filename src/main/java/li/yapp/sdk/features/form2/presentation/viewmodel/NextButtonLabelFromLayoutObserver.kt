/*
 * Recomputes the next-button label when the layout changes, pairing the new layout with the
 * current Input screen's page index, or 0 if the screen is not an Input screen.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo

internal class NextButtonLabelFromLayoutObserver(
    private val liveData: MediatorLiveData<String>,
    private val combiner: (FormLayoutInfo?, Int) -> String,
    private val owner: Form2ViewModel
) : Observer<FormLayoutInfo> {
    override fun onChanged(value: FormLayoutInfo) {
        val screen = owner.screen.value as? Form2ViewModel.Screen.Input
        liveData.value = combiner(value, screen?.index ?: 0)
    }
}
