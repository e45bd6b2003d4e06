/*
 * Forwards the zoom of the library's zoomable image view to one optional listener. Both overrides
 * run the library's own handling first and then pass the same scale on: once for each zoom step,
 * and once when a zoom animation ends.
 */
package li.yapp.sdk.view

import android.content.Context
import android.util.AttributeSet
import it.sephiroth.android.library.imagezoom.ImageViewTouch

/** A zoomable image that reports its zoom. */
class YLImageViewTouch(context: Context, attrs: AttributeSet?) : ImageViewTouch(context, attrs) {
    interface OnZoomListener {
        fun OnZoom(scale: Float)
        fun OnZoomAnimationCompleted(scale: Float)
    }

    /**
     * Null, the default, leaves zooms unreported; setZoomListener(null) stops reporting.
     */
    private var zoomListener: OnZoomListener? = null

    fun setZoomListener(listener: OnZoomListener?) {
        zoomListener = listener
    }

    override fun onZoom(scale: Float) {
        super.onZoom(scale)
        zoomListener?.OnZoom(scale)
    }

    override fun onZoomAnimationCompleted(scale: Float) {
        super.onZoomAnimationCompleted(scale)
        zoomListener?.OnZoomAnimationCompleted(scale)
    }
}
