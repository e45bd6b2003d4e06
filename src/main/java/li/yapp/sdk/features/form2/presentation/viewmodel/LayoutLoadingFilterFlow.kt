package li.yapp.sdk.features.form2.presentation.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LayoutLoadingFilterFlow(
    private val delegate: Flow<Form2ViewModel.State>
) : Flow<Form2ViewModel.State> {
    /**
     * Each collect re-collects delegate through a fresh LayoutLoadingFilterCollector wrapping the
     * caller's collector.
     */
    override suspend fun collect(collector: FlowCollector<Form2ViewModel.State>) {
        delegate.collect(LayoutLoadingFilterCollector(collector))
    }
}
