// Stand-in for BlurView (not on Maven Central), a renderer of blurred backgrounds: here a plain
// container that keeps the settings it is given and draws no blur.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

interface BlurAlgorithm

class RenderScriptBlur(context: Context) : BlurAlgorithm

interface BlurViewFacade {
    fun setBlurAlgorithm(algorithm: BlurAlgorithm): BlurViewFacade
    fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean): BlurViewFacade
}

class BlurView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var blurRoot: ViewGroup? = null
        private set
    var blurAlgorithm: BlurAlgorithm? = null
        private set

    /** Blurs what [root] draws behind this view. */
    fun setupWith(root: ViewGroup): BlurViewFacade {
        blurRoot = root
        return object : BlurViewFacade {
            override fun setBlurAlgorithm(algorithm: BlurAlgorithm) = apply { blurAlgorithm = algorithm }
            override fun setHasFixedTransformationMatrix(hasFixedTransformationMatrix: Boolean) = this
        }
    }
}
