/*
 * Recomputes the next-button label when the screen changes, combining the view model's current
 * layout, which may be null, with the new screen's index; non-Input screens count as index 0.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo

internal class NextButtonLabelFromScreenObserver(
    private val liveData: MediatorLiveData<String>,
    private val combiner: (FormLayoutInfo?, Int) -> String,
    private val owner: Form2ViewModel
) : Observer<Form2ViewModel.Screen> {
    override fun onChanged(value: Form2ViewModel.Screen) {
        val layout = owner.data.value
        val screen = value as? Form2ViewModel.Screen.Input
        liveData.value = combiner(layout, screen?.index ?: 0)
    }
}
