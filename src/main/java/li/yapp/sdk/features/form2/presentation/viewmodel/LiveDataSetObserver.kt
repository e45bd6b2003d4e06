/*
 * Observer that, on any change to a watched set, ignores the set itself and resets the
 * MediatorLiveData from the supplied function.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

internal class LiveDataSetObserver<T>(
    private val liveData: MediatorLiveData<T>,
    private val function: () -> T
) : Observer<Set<*>> {
    override fun onChanged(value: Set<*>?) {
        liveData.value = function()
    }
}
