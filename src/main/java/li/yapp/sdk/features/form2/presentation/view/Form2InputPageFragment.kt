/*
 * Shows one form page as a RecyclerView with a row item per input of the page, built from the page
 * passed in its arguments. The rows share the view model taken from the parent pager, and
 * onSelected scrolls to and focuses the row holding that view model's focus component.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputAddressComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputDateComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem

/** One page of the form: a row per input of the page. */
class Form2InputPageFragment : Fragment() {
    companion object {
        fun newInstance(page: FormLayoutInfo.Page): Form2InputPageFragment {
            return Form2InputPageFragment().apply { arguments = bundleOf(Pair("page", page)) }
        }
    }

    /**
     * Read on first use and then kept, so the page has to be in the arguments before the view is
     * created.
     */
    private val page by lazy { requireArguments().getParcelable<FormLayoutInfo.Page>("page")!! }

    /**
     * Looked up on every use, so it works only while the parent is a Form2InputPagerFragment; any
     * other parent makes the cast throw.
     */
    private val viewModel get() = (parentFragment as Form2InputPagerFragment).viewModel

    /**
     * The adapter outlives the view, and each new view gets the rows rebuilt through update.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@Form2InputPageFragment.adapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Components of all rows are flattened in order; non-input components and input types with
        // no row here are dropped, e.g. a page with a text, a non-input component and a date gives
        // two items.
        val items = page.rows.flatMap { it.components }.filterIsInstance<InputComponentInfo>().mapNotNull { info ->
            when (info) {
                is InputTextComponentInfo -> InputTextComponentItem(info, viewModel, viewLifecycleOwner, view as ViewGroup)
                is SelectComponentInfo -> InputSelectComponentItem(info, viewModel, viewLifecycleOwner)
                is InputDateComponentInfo -> InputDateComponentItem(info, viewModel, viewLifecycleOwner)
                is InputAddressComponentInfo -> InputAddressComponentItem(info, viewModel, viewLifecycleOwner, view as ViewGroup)
                else -> null
            }
        }
        // Only the last item gets false, e.g. three items give true, true, false; an empty page
        // sets nothing.
        items.forEachIndexed { index, item -> item.hasNextInputComponent = index < items.size - 1 }
        // Each row is bound once: rows scrolled away are kept rather than rebound to other inputs.
        (view as RecyclerView).setItemViewCacheSize(items.size)
        // update diffs against the rows the adapter already holds, so rebuilt rows replace the old
        // ones.
        adapter.update(items)
    }

    /** Scrolls to the input the form asks for (one picked on the list) and focuses it. */
    fun onSelected() {
        // Nothing happens when the view model has no component to focus or this page has no view
        // yet.
        val focus = viewModel.focusComponent ?: return
        val recyclerView = view as? RecyclerView ?: return
        // A row matches by its own component or, for a composite one, by any child, so a date
        // Field picked on the list finds its date row.
        val position = (0 until adapter.itemCount).firstOrNull { position ->
            val info = (adapter.getItem(position) as BaseInputComponentItem<*>).inputComponentInfo
            info == focus || (info as? CompositeInputComponentInfo)?.inputComponents?.contains(focus) == true
        } ?: return
        // Scrolling comes first because a row off screen has no view to focus.
        recyclerView.scrollToPosition(position)
        // Posted so the lookup runs after the scroll, when the row's view can exist; if it is
        // still missing, nothing is focused.
        recyclerView.post { recyclerView.layoutManager?.findViewByPosition(position)?.requestFocus() }
    }
}
