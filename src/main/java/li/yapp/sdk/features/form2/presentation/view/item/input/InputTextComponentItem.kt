package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * A text input: what is typed goes into [componentInfo]'s value; its messages show under it; the
 * barcode button asks for a scan, whose code comes back through the same value.
 */
internal class InputTextComponentItem(
    private val componentInfo: InputTextComponentInfo,
    private val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val contentRootView: ViewGroup
) : BaseInputComponentItem<ItemForm2InputTextComponentBinding>(componentInfo) {
    /** The view (in the page) that the keyboard's "next" focuses, if not the following field. */
    var nextFocus: Int = View.NO_ID
    var onValueChangeListener: ((old: String, new: String) -> Unit)? = null
    var onFocusChangeListener: View.OnFocusChangeListener? = null

    private var viewBinding: ItemForm2InputTextComponentBinding? = null

    override fun getLayout(): Int = R.layout.item_form2_input_text_component

    override fun bind(viewBinding: ItemForm2InputTextComponentBinding) {
        this.viewBinding = viewBinding
        val layout = viewBinding.textInputLayout
        val editText = layout.editText ?: return
        layout.hint = componentInfo.name
        layout.placeholderText = componentInfo.placeholder
        editText.setText(componentInfo.value)
        editText.imeOptions = if (hasNextInputComponent) EditorInfo.IME_ACTION_NEXT else EditorInfo.IME_ACTION_DONE
        editText.setOnEditorActionListener { _, actionId, _ ->
            val next = contentRootView.findViewById<View>(nextFocus)
            actionId == EditorInfo.IME_ACTION_NEXT && next != null && next.requestFocus()
        }
        editText.doAfterTextChanged { text ->
            val old = componentInfo.value
            val new = text.toString()
            if (old != new) {
                componentInfo.value = new
                viewModel.onComponentValueChanged(componentInfo, old)
                onValueChangeListener?.invoke(old, new)
            }
        }
        editText.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) viewModel.onComponentLostFocus(componentInfo)
            onFocusChangeListener?.onFocusChange(view, hasFocus)
        }
        viewModel.errorMessageForComponent(componentInfo).observe(lifecycleOwner) { messages ->
            layout.error = messages.joinToString("\n").ifEmpty { null }
        }
        // The parts of an address (placed by their address before binding) are typed, not scanned.
        viewBinding.btnScan.visibility = if (viewBinding.root.parent == null) View.VISIBLE else View.GONE
        viewBinding.btnScan.setOnClickListener { viewModel.scanBarCode(componentInfo) }
        // A finished scan has written the code into the value.
        viewModel.viewAction.observe(lifecycleOwner) { action ->
            if (action == null && editText.text.toString() != componentInfo.value) editText.setText(componentInfo.value)
        }
    }

    fun updateText(text: String) {
        viewBinding?.textInputLayout?.editText?.setText(text)
    }

    fun requestFocus() {
        viewBinding?.textInputLayout?.editText?.requestFocus()
    }
}
