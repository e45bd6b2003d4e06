/*
 * Whatever source fires, the emitted value is ignored and the button state is recomputed from the
 * owner's local and server error maps, combined with the fixed enabled flag given at construction.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class RegisterButtonEnabledObserver(
    private val liveData: MediatorLiveData<Boolean>,
    private val owner: Form2ViewModel,
    private val enabled: Boolean,
    private val list: List<*>
) : Observer<Any> {
    override fun onChanged(value: Any) {
        // Enabled only when no component has any error message
        val noMessages = owner.localErrorMessages.values.all { it.value.isNullOrEmpty() } &&
                owner.serverErrorMessages.values.all { it.value.isNullOrEmpty() }
        liveData.value = enabled && noMessages
    }
}
