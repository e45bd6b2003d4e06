package li.yapp.sdk.view.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/** The text colour; a tint colours the selection, a disabled colour applies while disabled. */
fun setTextColor(view: TextView, color: Int, tintColor: Int?, disabledColor: Int?) {
    if (disabledColor == null) {
        view.setTextColor(color)
    } else {
        view.setTextColor(
            ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf()),
                intArrayOf(disabledColor, color)
            )
        )
    }
    tintColor?.let { view.highlightColor = it }
}

/** Keeps the typeface and sets its style (Typeface.BOLD, ...). */
fun setTextStyle(textView: TextView, style: Int) {
    textView.setTypeface(textView.typeface, style)
}

/** The name the form bindings use for [setTextStyle]. */
fun setTypeFace(textView: TextView, style: Int) = setTextStyle(textView, style)

/** With [goneIfEmpty], the view is GONE while it has no text. */
fun setGoneIfEmpty(textView: TextView, goneIfEmpty: Boolean) {
    if (!goneIfEmpty) return
    val update = { textView.visibility = if (textView.text.isNullOrEmpty()) View.GONE else View.VISIBLE }
    textView.doAfterTextChanged { update() }
    update()
}
