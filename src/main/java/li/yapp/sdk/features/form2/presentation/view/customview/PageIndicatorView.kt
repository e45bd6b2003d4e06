package li.yapp.sdk.features.form2.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row with one child a page; the shown page's child is selected. */
class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    fun setSelectIndex(index: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }
}
