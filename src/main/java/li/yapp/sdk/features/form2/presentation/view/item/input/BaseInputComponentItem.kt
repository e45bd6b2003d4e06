package li.yapp.sdk.features.form2.presentation.view.item.input

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo

/** An input row of a form page, bound through its layout's binding. */
internal abstract class BaseInputComponentItem<T : ViewDataBinding>(val inputComponentInfo: InputComponentInfo) : BindableItem<T>() {
    /** Whether another input follows on the page (the keyboard then offers "next"). */
    var hasNextInputComponent: Boolean = false

    abstract fun bind(viewBinding: T)

    override fun bind(viewBinding: T, position: Int) = bind(viewBinding)
}
