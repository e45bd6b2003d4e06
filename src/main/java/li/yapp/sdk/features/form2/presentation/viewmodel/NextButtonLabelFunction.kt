/*
 * Gives the send string when list and confirm are both off and index is on the last page, e.g.
 * index 2 of 3 pages; otherwise the layout's next-button string, or empty when layout is null.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import android.app.Application
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo

internal class NextButtonLabelFunction(
    private val application: Application
) : (FormLayoutInfo?, Int) -> String {
    override fun invoke(layout: FormLayoutInfo?, index: Int): String = layout?.run {
        if (!appearance.showList &&
            !appearance.showConfirm &&
            index >= pages.size - 1) {
            application.getString(R.string.send)
        } else {
            appearance.input.nextButtonString
        }
    } ?: ""
}
