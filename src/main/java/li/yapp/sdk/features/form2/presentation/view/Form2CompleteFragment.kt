/*
 * Shows the completion page as a single TextView, styled from the completion screen's title
 * appearance. newInstance stores the page and appearance as parcelables in the arguments, and
 * onViewCreated reads them back under the same keys.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance

/** The page shown once the answers are registered: its title. */
internal class Form2CompleteFragment : Fragment(R.layout.fragment_form2_complete) {
    companion object {
        fun newInstance(page: FormLayoutInfo.Page, appearance: CompleteScreenAppearance): Form2CompleteFragment {
            return Form2CompleteFragment().apply { arguments = bundleOf(Pair("page", page), Pair("appearance", appearance)) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both arguments are forced non-null, so the fragment has to be created through
        // newInstance.
        val page = requireArguments().getParcelable<FormLayoutInfo.Page>("page")!!
        val title = requireArguments().getParcelable<CompleteScreenAppearance>("appearance")!!.title
        (view as TextView).apply {
            text = page.title
            // TextView's textSize setter takes the size in scaled pixels.
            textSize = title.size
            setTextColor(title.color)
            setTypeface(null, title.weight.viewStyle)
        }
    }
}
