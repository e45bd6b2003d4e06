/*
 * When a layout arrives, resets the screen to the List screen if the layout shows a list,
 * otherwise to the first Input page with no origin screen, and then refreshes the next-button
 * enabled state.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo

internal class ScreenFromLayoutObserver(
    private val liveData: MutableLiveData<Form2ViewModel.Screen>,
    private val owner: Form2ViewModel
) : Observer<FormLayoutInfo> {
    override fun onChanged(value: FormLayoutInfo) {
        liveData.value = when {
            value.appearance.showList ->
                Form2ViewModel.Screen.List(value.appearance.list)
            else ->
                Form2ViewModel.Screen.Input(value.appearance.input, 0, null)
        }
        owner.updateNextButtonEnabled()
    }
}
