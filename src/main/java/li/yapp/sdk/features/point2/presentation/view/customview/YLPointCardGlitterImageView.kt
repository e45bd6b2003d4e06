/*
 * Draws the card background image and, while glitter is on, paints a moving white band over it.
 * Setting glitter replaces any running animator. An infinite 2-second animator then drives sweep
 * from -1 to 2, and each of its frames redraws the view. onDraw turns sweep into a diagonal
 * gradient centred at sweep times the width. Detaching from the window stops the animator.
 */
package li.yapp.sdk.features.point2.presentation.view.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The card's background image; with [glitter], a light sweeps across it again and again. */
class YLPointCardGlitterImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private val paint = Paint()
    private var animator: ValueAnimator? = null
    /**
     * A fraction of the width, from -1 to 2, so the band's centre travels from one width left of
     * the view to one width beyond its right edge.
     */
    private var sweep = 0f

    var glitter: Boolean = false
        set(value) {
            field = value
            // Cancelling first means setting glitter again never leaves two animators running.
            animator?.cancel()
            animator = if (value) {
                ValueAnimator.ofFloat(-1f, 2f).apply {
                    duration = 2000
                    repeatCount = ValueAnimator.INFINITE
                    addUpdateListener { sweep = it.animatedValue as Float; invalidate() }
                    start()
                }
            } else null
            // Redraws once so that turning glitter off clears the band at once.
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With width 0 there is nothing to draw.
        if (!glitter || width == 0) return
        val x = sweep * width
        // A new shader is built every frame. For example, at width 400 and sweep 0.5, x is 200 and
        // the band runs from 100 to 300 across the diagonal, brightest in the middle at alpha 128.
        paint.shader = LinearGradient(
            x - width / 4f, 0f, x + width / 4f, height.toFloat(),
            intArrayOf(Color.TRANSPARENT, Color.argb(128, 255, 255, 255), Color.TRANSPARENT), null, Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }

    /**
     * Stops the repeating animator, so it stops calling invalidate on a detached view.
     */
    override fun onDetachedFromWindow() {
        animator?.cancel()
        animator = null
        super.onDetachedFromWindow()
    }
}
