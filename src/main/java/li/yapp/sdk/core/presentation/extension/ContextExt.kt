package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import com.google.android.material.snackbar.Snackbar
import java.io.File

/** The app's temporary files live here, under the cache dir. */
val Context.tmpCacheDir: File
    get() = File(cacheDir, "tmp")

/** Deletes everything in the app's temporary cache dir. */
fun Context.clearTmpCacheDir() {
    tmpCacheDir.listFiles()?.forEach { it.deleteRecursively() }
}

/** The application's manifest meta-data (build settings); empty when there is none. */
fun Context.appMetaData(): Bundle =
    packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData ?: Bundle()

/**
 * Follows the soft keyboard: compares the window's visible height with the root's height on each
 * layout and reports only changes.
 */
abstract class OnSoftKeyBoardStateChangeListener(private val activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    private var opened = false

    abstract fun onOpened()

    abstract fun onClosed()

    override fun onGlobalLayout() {
        val root = activity.window.decorView
        val visible = Rect().also { root.getWindowVisibleDisplayFrame(it) }
        // A keyboard takes more than a quarter of the screen; less is a bar or a cut-out.
        val nowOpened = root.height - visible.height() > root.height / 4
        if (nowOpened != opened) {
            opened = nowOpened
            if (nowOpened) onOpened() else onClosed()
        }
    }
}

fun Activity.addSoftKeyboardStateChangeListener(listener: OnSoftKeyBoardStateChangeListener) {
    window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
}

fun Activity.removeSoftKeyboardStateChangeListener(listener: OnSoftKeyBoardStateChangeListener) {
    window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
}

/** A snackbar on [view]; none while the activity is finishing. */
fun Activity.makeSnackbar(view: View, text: CharSequence, duration: Int): Snackbar? =
    if (isFinishing) null else Snackbar.make(view, text, duration)
