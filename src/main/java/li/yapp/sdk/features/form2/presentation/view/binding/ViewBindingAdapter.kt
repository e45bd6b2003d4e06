/*
 * Builds a view's background from shape appearances. setBackgroundShape puts the tint shape under
 * the selected state and the plain background as the fallback, both in one StateListDrawable.
 * shape turns each appearance into a GradientDrawable with fill, border and rounding on the listed
 * corners only.
 */
package li.yapp.sdk.features.form2.presentation.view.binding

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance.Corner

/** The view's background: [background], and [tint] while the view is selected. */
fun setBackgroundShape(view: View, background: BackgroundShapeAppearance?, tint: BackgroundShapeAppearance?) {
    view.background = StateListDrawable().apply {
        // The selected entry must be added before the empty state set, because a StateListDrawable
        // takes the first entry that matches and an empty set matches every state. If both
        // arguments are null, the drawable has no entries and draws nothing.
        tint?.let { addState(intArrayOf(android.R.attr.state_selected), shape(it)) }
        background?.let { addState(intArrayOf(), shape(it)) }
    }
}

private fun shape(appearance: BackgroundShapeAppearance) = GradientDrawable().apply {
    setColor(appearance.backgroundColor)
    setStroke(appearance.borderLine.width, appearance.borderLine.color)
    // Only a Pixel corner radius passes this cast. For example, radius 8 with corners {TOP_LEFT,
    // BOTTOM_RIGHT} gives cornerRadii [8,8,0,0,8,8,0,0].
    val radius = (appearance.cornerRadius as BackgroundShapeAppearance.CornerRadius.Pixel).radius.toFloat()
    // Two values a corner, clockwise from the top left.
    cornerRadii = listOf(Corner.TOP_LEFT, Corner.TOP_RIGHT, Corner.BOTTOM_RIGHT, Corner.BOTTOM_LEFT)
        .flatMap { corner -> if (corner in appearance.corners) listOf(radius, radius) else listOf(0f, 0f) }
        .toFloatArray()
}
