/*
 * Lists each answer of the form with its current value and error messages, followed by a register
 * button. It reads the inputs from the parent Form2Fragment's view model, expanding composite
 * components into their children so each date Field gets its own row. Tapping a row asks the view
 * model to move to that input, and the button sends the values while the view model's enabled flag
 * allows it.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.view.binding.setGoneIfEmpty

/**
 * The List and Confirm screens: a row per answer (a tap reopens its page), then the register button.
 */
internal class Form2ListFragment : Fragment(R.layout.fragment_form2_list) {
    companion object {
        fun newInstance(appearance: ListScreenAppearance): Form2ListFragment {
            return Form2ListFragment().apply { arguments = bundleOf(Pair("appearance", appearance)) }
        }
    }

    /**
     * Read once, on first use; the arguments come from newInstance, and the !! fails without them.
     */
    private val appearance by lazy { requireArguments().getParcelable<ListScreenAppearance>("appearance")!! }

    /**
     * Looked up each time, so this fragment works only as a child of Form2Fragment; any other
     * parent makes the cast throw.
     */
    private val viewModel get() = (parentFragment as Form2Fragment).viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Composite components give their children and others stay as they are, e.g. a text plus a
        // date with two Fields gives three answers.
        val answers = viewModel.getInputItems().flatMap { (it as? CompositeInputComponentInfo)?.inputComponents ?: listOf(it) }
        (view as RecyclerView).layoutManager = LinearLayoutManager(view.context)
        // Each row is bound once, so its observers never write into a row reused for another answer.
        view.setItemViewCacheSize(answers.size + 1)
        // The register row always comes after every answer row.
        view.adapter = GroupAdapter<GroupieViewHolder>().apply { update(answers.map { AnswerItem(it) } + RegisterItem()) }
    }

    /**
     * Falls back to the key for any input type not listed here.
     */
    private fun nameOf(answer: InputComponentInfo): String = when (answer) {
        is InputTextComponentInfo -> answer.name
        is SelectComponentInfo -> answer.name
        is InputDateComponentInfo.Field -> answer.name
        else -> answer.key
    }

    /**
     * Empty date parts are dropped before joining, e.g. year "2020", month "" and day "5" give
     * "2020/5", and all parts empty give "".
     */
    private fun valueOf(answer: InputComponentInfo): String = when (answer) {
        is InputTextComponentInfo -> answer.value
        is SelectComponentInfo -> answer.selectedText()
        is InputDateComponentInfo.Field -> listOf(answer.year, answer.month, answer.day).filter { it.isNotEmpty() }.joinToString("/")
        else -> ""
    }

    /**
     * One answer row; it shows the name, value and errors of its input and opens that input on a
     * tap.
     */
    private inner class AnswerItem(private val answer: InputComponentInfo) : Item<GroupieViewHolder>() {
        override fun getLayout(): Int = R.layout.item_form2_list

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            val view = viewHolder.itemView
            view.findViewById<TextView>(R.id.list_name).text = nameOf(answer)
            view.findViewById<TextView>(R.id.list_value).text = valueOf(answer)
            val error = view.findViewById<TextView>(R.id.list_error)
            setGoneIfEmpty(error, true)
            // The observer is tied to the fragment's view lifecycle rather than the row, so it
            // stays until the fragment's view is destroyed.
            viewModel.errorMessageForComponent(answer).observe(viewLifecycleOwner) { messages ->
                error.text = messages.joinToString("\n")
            }
            // The tapped answer goes to the view model, which decides which input screen to move
            // to.
            view.setOnClickListener { viewModel.moveToInput(answer) }
        }
    }

    private inner class RegisterItem : Item<GroupieViewHolder>() {
        override fun getLayout(): Int = R.layout.item_form2_list_footer

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            // The cast requires the footer layout's root view to be a Button.
            val button = viewHolder.itemView as Button
            button.text = appearance.registerButtonString
            // The button's enabled state follows the view model's value for as long as the
            // fragment's view lives.
            viewModel.registerButtonEnabled.observe(viewLifecycleOwner) { button.isEnabled = it }
            // Sending is left to the view model, whose state then drives the progress view and any
            // error snackbar in Form2Fragment.
            button.setOnClickListener { viewModel.sendInputValues() }
        }
    }
}
