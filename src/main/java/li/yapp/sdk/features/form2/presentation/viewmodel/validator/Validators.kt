/*
 * Validators for text, select and date components, each giving messages for a component's current
 * value. validateAtLostFocus replaces the local set with those messages. Each
 * validateAtInputValueChanged goes through revalidate, which empties the server set and keeps only
 * local messages that still apply. So editing can clear a message but never adds one. The caller
 * owns both sets, which are changed in place.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.content.Context
import java.time.DateTimeException
import java.time.LocalDate
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo

/**
 * Checks a component's value: when it loses focus the local messages are set anew; when it is
 * edited the server's messages go (they were about the old value) and the local ones are checked
 * again, so a fixed value clears its message.
 */
abstract class ComponentValidator<T>(protected val context: Context) {
    /** The messages for [component]'s current value. */
    protected abstract fun messages(component: T): Set<String>

    /**
     * The server set is left untouched.
     */
    fun validateAtLostFocus(component: T, serverErrorMessages: MutableSet<String>, localErrorMessages: MutableSet<String>) {
        localErrorMessages.clear()
        localErrorMessages.addAll(messages(component))
    }

    protected fun revalidate(component: T, serverErrorMessages: MutableSet<String>, localErrorMessages: MutableSet<String>) {
        serverErrorMessages.clear()
        // retainAll keeps the intersection. Local {required} on a field that is now filled becomes
        // empty. An empty field that had no message gets none until focus leaves it.
        localErrorMessages.retainAll(messages(component))
    }

    protected fun required(): String = context.getString(R.string.form2_error_required)
}

class InputTextComponentValidator(context: Context) : ComponentValidator<InputTextComponentInfo>(context) {
    /**
     * Only a required component without a value yields the required message.
     */
    override fun messages(component: InputTextComponentInfo): Set<String> =
        if (component.required && !component.hasValue()) setOf(required()) else emptySet()

    fun validateAtInputValueChanged(
        component: InputTextComponentInfo, oldValue: String,
        serverErrorMessages: MutableSet<String>, localErrorMessages: MutableSet<String>
    ) = revalidate(component, serverErrorMessages, localErrorMessages)
}

class InputSelectComponentValidator(context: Context) : ComponentValidator<SelectComponentInfo>(context) {
    override fun messages(component: SelectComponentInfo): Set<String> =
        if (component.required && !component.hasValue()) setOf(required()) else emptySet()

    fun validateAtInputValueChanged(
        component: SelectComponentInfo, oldValue: List<SelectComponentInfo.Item>,
        serverErrorMessages: MutableSet<String>, localErrorMessages: MutableSet<String>
    ) = revalidate(component, serverErrorMessages, localErrorMessages)
}

class InputDateComponentValidator(context: Context) : ComponentValidator<InputDateComponentInfo.Field>(context) {
    /** Required and empty, or year, month and day that make no real date. */
    override fun messages(component: InputDateComponentInfo.Field): Set<String> = when {
        // An empty date is checked only against required; an empty optional date has no message.
        !component.hasValue() -> if (component.required) setOf(required()) else emptySet()
        isDate(component) -> emptySet()
        else -> setOf(context.getString(R.string.form2_error_invalid_date))
    }

    /**
     * A part that is not an integer fails. LocalDate.of throws DateTimeException for impossible
     * dates, so 2023-2-29 fails while 2024-2-29 passes.
     */
    private fun isDate(field: InputDateComponentInfo.Field): Boolean {
        val year = field.year.toIntOrNull() ?: return false
        val month = field.month.toIntOrNull() ?: return false
        val day = field.day.toIntOrNull() ?: return false
        return try {
            LocalDate.of(year, month, day)
            true
        } catch (e: DateTimeException) {
            false
        }
    }

    fun validateAtInputValueChanged(
        component: InputDateComponentInfo.Field, oldValue: Unit,
        serverErrorMessages: MutableSet<String>, localErrorMessages: MutableSet<String>
    ) = revalidate(component, serverErrorMessages, localErrorMessages)
}
