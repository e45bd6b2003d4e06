/*
 * Merges the current error-message sets of several LiveData holders into one flat list, skipping
 * holders that have no value yet.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

internal class CollectErrorMessagesFunction(
    private val messageLiveDataList: List<MutableLiveData<Set<String>>>
): () -> List<String> {
    override fun invoke(): List<String> {
        return messageLiveDataList
            .mapNotNull { it.value }
            .flatten()
    }
}
