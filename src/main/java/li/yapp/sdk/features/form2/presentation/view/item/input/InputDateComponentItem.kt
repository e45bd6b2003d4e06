/*
 * Binds a date component's fields to rows of year, month and day edits. bind reuses the item's own
 * layout for the first field and appends one inflated row for each further field. bindField wires
 * each row: its bound values, a keyboard accessory whose buttons move focus between the parts,
 * change reports to the view model, and error messages observed from it. The accessory shows when
 * focus enters a field's edits and hides, with a lost-focus check, when focus leaves them.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.LayoutInflater
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2InputDateComponentBinding
import li.yapp.sdk.databinding.ItemForm2InputDateComponentKeyboardAccessoryBinding
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * A date input: a year/month/day row per field (the first in the item's layout, the others under
 * it). While a part has focus, the row above the keyboard moves between the parts.
 */
internal class InputDateComponentItem(
    private val componentInfo: InputDateComponentInfo,
    private val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BaseInputComponentItem<ItemForm2InputDateComponentBinding>(componentInfo) {

    override fun getLayout(): Int = R.layout.item_form2_input_date_component

    override fun bind(viewBinding: ItemForm2InputDateComponentBinding) {
        val inflater = LayoutInflater.from(viewBinding.root.context)
        // A recycled holder still holds the rows of its last bind; they are built again below.
        viewBinding.subComponents.removeAllViews()
        // Three fields give the root row plus two rows in subComponents. With no fields the root
        // row stays unbound.
        componentInfo.fields.forEachIndexed { index, field ->
            val binding = if (index == 0) viewBinding else ItemForm2InputDateComponentBinding.inflate(inflater, viewBinding.subComponents, true)
            // Each field gets its own accessory, inflated without a parent; the view model shows
            // and hides it.
            bindField(binding, field, ItemForm2InputDateComponentKeyboardAccessoryBinding.inflate(inflater, null, false))
        }
    }

    private fun bindField(
        binding: ItemForm2InputDateComponentBinding,
        field: InputDateComponentInfo.Field,
        accessory: ItemForm2InputDateComponentKeyboardAccessoryBinding
    ) {
        binding.fieldInfo = field
        binding.appearance = componentInfo.appearance
        binding.showYear = componentInfo.showYear
        binding.showMonth = componentInfo.showMonth
        binding.showDay = componentInfo.showDay
        // Bindings run now, so the edits' visibility from the show flags is set before the buttons
        // copy it below.
        binding.executePendingBindings()

        val edits = listOf(binding.editYear, binding.editMonth, binding.editDay)
        // zip pairs the year, month and day buttons with the year, month and day edits by
        // position. Visibility is copied once and does not follow later changes.
        listOf(accessory.btnSelectYear, accessory.btnSelectMonth, accessory.btnSelectDay).zip(edits) { button, edit ->
            button.visibility = edit.visibility
            button.setOnClickListener { edit.requestFocus() }
        }
        // Unit stands for the old value, which is the type the date validator takes.
        edits.forEach { edit -> edit.doAfterTextChanged { viewModel.onComponentValueChanged(field, Unit) } }
        // The listener sees every focus move in the window. It acts only when focus crosses the
        // edge of this field's three edits, so moving from year to month neither hides nor
        // re-shows the accessory.
        binding.editContainer.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
            when {
                newFocus in edits && oldFocus !in edits -> viewModel.showKeyboardAccessoryView(accessory.root)
                oldFocus in edits && newFocus !in edits -> {
                    viewModel.hideKeyboardAccessoryView(accessory.root)
                    viewModel.onComponentLostFocus(field)
                }
            }
        }
        // Messages are shown one per line; an empty list clears the text.
        viewModel.errorMessageForComponent(field).observe(lifecycleOwner) { messages ->
            binding.errorMessage.text = messages.joinToString("\n")
        }
    }
}
