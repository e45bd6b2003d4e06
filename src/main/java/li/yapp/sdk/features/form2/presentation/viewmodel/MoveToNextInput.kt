/*
 * Advances from the form page at position once its inputs pass: every input component goes through
 * onComponentLostFocus, then their error messages are read, and only if none has errors does the
 * screen move to the next Input page, the Confirm screen, or sendInputValues on the last page.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.first
import li.yapp.sdk.analytics.YLAnalytics
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo

internal suspend fun Form2ViewModel.moveToNextInput(layout: FormLayoutInfo, pageCount: Int, position: Int, screen: Form2ViewModel.Screen.Input) {
    var hasError = false

    // Composite components are unpacked into their inner input components so each one is checked
    // on its own, while other components are kept as they are.
    val components = mutableListOf<ComponentInfo>().apply {
        layout.pages[position].rows.forEach { row ->
            row.components.forEach {
                if (it is CompositeInputComponentInfo) {
                    addAll(it.inputComponents)
                } else {
                    add(it)
                }
            }
        }
    }

    val inputComponents = components.filterIsInstance<InputComponentInfo>()
    inputComponents.forEach(::onComponentLostFocus)
    if (inputComponents.isNotEmpty()) {
        // any stops at the first component that has errors, and first() suspends until that
        // component's error LiveData holds a value.
        hasError = inputComponents.any { component ->
            val errors = errorMessageForComponent(component).asFlow().first()
            errors.isNotEmpty()
        }
    }

    if(!hasError) {
        // Example: with pageCount 3, position 0 or 1 moves to index 1 or 2, while position 2 is
        // the last page and goes to the else branch.
        if (position < pageCount - 1) {
            mutableScreen.value = Form2ViewModel.Screen.Input(
                appearance = layout.appearance.input,
                index = position + 1,
                from = screen.from
            )
            updateNextButtonEnabled()
            YLAnalytics.sendEventForForm2NextButtonTapped(getApplication(), layout.trackingSettings.eventCategory)
        } else {
            if (layout.appearance.showConfirm) {
                mutableScreen.value = Form2ViewModel.Screen.Confirm(
                    appearance = layout.appearance.list
                )
            } else {
                sendInputValues()
            }
        }
    }
}
