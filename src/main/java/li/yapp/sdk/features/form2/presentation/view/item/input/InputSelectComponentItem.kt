/*
 * Shows a select component as a focusable text box. Gaining focus asks the view model for a bottom
 * sheet with one GroupAdapter of ChoiceItems per item group; losing focus hides the sheet and runs
 * the lost-focus check. A tapped ChoiceItem calls updateSelections. That rewrites the component's
 * selection ids in place, refreshes the shown text, tells the listener and reports the earlier
 * items to the view model. viewBinding keeps the last bound views so the text can be refreshed
 * outside bind.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.View
import android.widget.CheckedTextView
import androidx.lifecycle.LifecycleOwner
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.view.binding.setBackgroundShape
import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.view.binding.setGoneIfEmpty
import li.yapp.sdk.view.binding.setMarginsRelative2

/**
 * A select: focusing it opens its choices in the bottom sheet, a page per item group. The choice is
 * written into the component's own selection list, which every copy of the component shares.
 */
internal class InputSelectComponentItem(
    private val componentInfo: SelectComponentInfo,
    private val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BaseInputComponentItem<ItemForm2SelectorComponentBinding>(componentInfo) {
    /**
     * Receives the selected items after each updateSelections.
     */
    var onSelectedItemsChangeListener: ((List<SelectComponentInfo.Item>) -> Unit)? = null

    /**
     * Null until the first bind, so showSelection does nothing before then.
     */
    private var viewBinding: ItemForm2SelectorComponentBinding? = null

    /**
     * The cast holds only if the component's list is mutable. It is changed in place, so every
     * holder of that list sees the new ids.
     */
    private val selectionIds get() = componentInfo.selectionIds as MutableList<String>

    override fun getLayout(): Int = R.layout.item_form2_selector_component

    override fun bind(viewBinding: ItemForm2SelectorComponentBinding) {
        this.viewBinding = viewBinding
        val appearance = componentInfo.appearance
        // Inside an address the floating label names it.
        viewBinding.selectorName.text = componentInfo.name
        // The check is made at bind time: the name shows unless the row's parent is a
        // FloatingLabelLayout.
        viewBinding.selectorName.visibility = if (viewBinding.root.parent is FloatingLabelLayout) View.GONE else View.VISIBLE
        setMarginsRelative2(viewBinding.root, null, appearance.margin.top, null, appearance.margin.bottom)
        viewBinding.selectedItems.apply {
            // With a null tint, the box has only its background shape and no selected look.
            setBackgroundShape(this, appearance.background, null)
            hint = componentInfo.placeholder
            setTextColor(appearance.text.color)
            setHintTextColor(appearance.placeholderTextColor)
            textSize = appearance.text.size
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    showChoices()
                } else {
                    viewModel.hideBottomSheet()
                    viewModel.onComponentLostFocus(componentInfo)
                }
            }
            // A tap on an unfocused box focuses it, and the focus listener then opens the sheet. A
            // tap while focused opens the sheet again, for example after a choice closed it.
            setOnClickListener { if (hasFocus()) showChoices() else requestFocus() }
        }
        showSelection()
        setGoneIfEmpty(viewBinding.errorMessage, true)
        viewModel.errorMessageForComponent(componentInfo).observe(lifecycleOwner) { messages ->
            viewBinding.errorMessage.text = messages.joinToString("\n")
        }
    }

    private fun showSelection() {
        viewBinding?.selectedItems?.text = componentInfo.selectedText()
    }

    /**
     * Labels and adapters are two parallel lists, matched by group index. The sheet gets the box's
     * background colour and text appearance.
     */
    private fun showChoices() {
        val appearance = componentInfo.appearance
        viewModel.showBottomSheet(
            componentInfo.itemGroups.map { it.label },
            componentInfo.itemGroups.map { group ->
                GroupAdapter<GroupieViewHolder>().apply { update(group.items.map { ChoiceItem(it) }) }
            },
            BottomSheetAppearance(appearance.background.backgroundColor, appearance.text)
        )
    }

    fun updateSelections(selectionIds: List<String>) {
        // The old items are captured before the ids change, so the view model gets the earlier
        // selection.
        val old = componentInfo.selectedItems()
        // Copying first matters when the argument is the component's own list: clear would
        // otherwise empty the source before addAll reads it.
        val ids = selectionIds.toList()
        this.selectionIds.clear()
        this.selectionIds.addAll(ids)
        showSelection()
        onSelectedItemsChangeListener?.invoke(componentInfo.selectedItems())
        viewModel.onComponentValueChanged(componentInfo, old)
    }

    /** One choice in the sheet; choosing it replaces the selection and closes the sheet. */
    private inner class ChoiceItem(private val item: SelectComponentInfo.Item) : Item<GroupieViewHolder>() {
        override fun getLayout(): Int = R.layout.item_form2_selector_component_bottom_sheet

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            (viewHolder.itemView as CheckedTextView).apply {
                text = item.description
                setTextColor(componentInfo.appearance.text.color)
                // Marks are read at bind time. A tap replaces the whole list with one id, so
                // ["a","b"] becomes ["b"] when "b" is chosen.
                isChecked = item.id in componentInfo.selectionIds
                setOnClickListener {
                    updateSelections(listOf(item.id))
                    viewModel.hideBottomSheet()
                }
            }
        }
    }
}
