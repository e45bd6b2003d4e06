package li.yapp.sdk.view.binding

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** With [display], the keyboard opens whenever the field gains focus. */
fun setDisplayKeyboardWhenGettingFocus(editText: EditText, display: Boolean) {
    editText.setOnFocusChangeListener { view, hasFocus ->
        if (display && hasFocus) {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
        }
    }
}
