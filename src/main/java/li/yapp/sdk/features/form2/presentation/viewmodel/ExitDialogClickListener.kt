/*
 * Dialog listener that runs the exit callback on every click, whichever button was pressed.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import android.content.DialogInterface

internal class ExitDialogClickListener(
    private val onExit: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        onExit()
    }
}
