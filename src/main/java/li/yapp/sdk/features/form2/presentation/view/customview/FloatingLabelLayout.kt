/*
 * A FrameLayout that floats a label over any EditTexts found among its children. Each EditText
 * gets focus and text listeners as it is added, and those listeners and the setters all call
 * update. update reads isCollapsed, then resizes and moves the label to match. The label is added
 * in init, so children added later sit after it.
 */
package li.yapp.sdk.features.form2.presentation.view.customview

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A field with a label over it: the label is large over the field while the field is empty and
 * unfocused, and small at the top when collapsed (locked, focused or filled).
 */
class FloatingLabelLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val label = TextView(context)
    /**
     * Label sizes are in sp: 12 when collapsed and 16 when expanded, until the setters replace
     * them.
     */
    private var collapsedTextSize = 12f
    private var expandTextSize = 16f
    /**
     * While true, the label stays collapsed whatever the focus and text.
     */
    private var lockCollapsed = false

    init {
        // Adding the label runs onViewAdded and so update. That works because the size and lock
        // fields are declared above init and are already set.
        addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /** Whether the label is at the top, small. */
    val isCollapsed: Boolean
        get() = lockCollapsed || hasFocus() || editTexts(this).any { it.text.isNotEmpty() }

    /**
     * Only the text changes; size and position stay as update last set them.
     */
    fun setLabel(text: CharSequence?) {
        label.text = text
    }

    fun setLabelTextColor(color: Int) {
        label.setTextColor(color)
    }

    fun setCollapsedLabelTextSize(size: Float) {
        collapsedTextSize = size
        update()
    }

    fun setExpandLabelTextSize(size: Float) {
        expandTextSize = size
        update()
    }

    fun setLockCollapsed(locked: Boolean) {
        lockCollapsed = locked
        update()
    }

    /**
     * Only EditTexts inside the child at the moment it is added get hooked. The focus listener
     * replaces any one set on that EditText before.
     */
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        editTexts(child).forEach { editText ->
            editText.setOnFocusChangeListener { _, _ -> update() }
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) = update()
            })
        }
        update()
    }

    private fun update() {
        // hasFocus is true when any descendant has focus. An empty, unfocused field gives 16sp
        // centred vertically; typing "a" gives 12sp at the top start.
        val collapsed = isCollapsed
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, if (collapsed) collapsedTextSize else expandTextSize)
        (label.layoutParams as LayoutParams).gravity = if (collapsed) Gravity.TOP or Gravity.START else Gravity.CENTER_VERTICAL or Gravity.START
        label.requestLayout()
    }

    /**
     * Walks the view tree depth-first. The label is a plain TextView, so it never counts.
     */
    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
