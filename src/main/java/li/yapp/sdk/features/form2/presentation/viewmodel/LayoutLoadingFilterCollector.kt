/*
 * FlowCollector wrapper that forwards only LayoutLoading states to the wrapped collector and drops
 * every other Form2ViewModel state.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class LayoutLoadingFilterCollector(
    private val collector: FlowCollector<Form2ViewModel.State>
) : FlowCollector<Form2ViewModel.State> {
    override suspend fun emit(value: Form2ViewModel.State) {
        if (value is Form2ViewModel.State.LayoutLoading) collector.emit(value)
    }
}
