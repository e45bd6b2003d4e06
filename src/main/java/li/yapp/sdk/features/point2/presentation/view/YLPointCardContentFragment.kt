/*
 * Shows a point card whose arrangement follows the layout LiveData of the parent fragment's view
 * model. Each emitted layout inflates a portrait, hybrid or landscape binding into a bare
 * FrameLayout and replaces what was there. Each of the binding's three group containers is rebuilt
 * from its group LiveData, one cell per component, with images cropped to the cell and point
 * values that may count up from zero. Barcode and QR image views are drawn with ZXing only once
 * they have a measured size, because the bitmap is encoded at that size. A Glide helper at the end
 * loads an image, optionally softened by scaling down and back up.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.databinding.CellPointCardBinding
import li.yapp.sdk.databinding.FragmentPointCardLandscapeBarcodeBinding
import li.yapp.sdk.databinding.FragmentPointCardLandscapeBinding
import li.yapp.sdk.databinding.FragmentPointCardPortraitBinding
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.entity.TextAppearance
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel
import li.yapp.sdk.module.GlideApp
import li.yapp.sdk.view.binding.loadImage
import li.yapp.sdk.view.binding.setTextStyle
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.min

@AndroidEntryPoint(Fragment::class)
class YLPointCardContentFragment : Hilt_YLPointCardContentFragment() {
    companion object {
        /**
         * Tag for the log entry written when a code image can't be generated.
         */
        val logTag = YLPointCardContentFragment::class.simpleName

        /**
         * Takes no arguments, because everything shown comes from the parent's view model.
         */
        fun newInstance(): YLPointCardContentFragment {
            return YLPointCardContentFragment().apply {}
        }
    }

    /**
     * Binding of the layout now attached to the root, replaced on each layout emission; null until
     * the first one arrives.
     */
    var mBinding: ViewDataBinding? = null
    /**
     * Lazy so the parent is read only on first use, after the fragment is attached; the cast
     * throws ClassCastException if the parent fragment is of any other type.
     */
    private val mViewModel: YLPointCardViewModel by lazy {
        (requireParentFragment() as YLPointCardFragment).viewModel
    }

    /**
     * Returns an empty frame at once; its single child is filled in and swapped later by the
     * layout observer that setupViews registers.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FrameLayout(requireContext()).also { rootLayout ->
            setupViews(inflater, rootLayout)
        }
    }

    private fun setupViews(inflater: LayoutInflater, rootLayout: FrameLayout) {
        // Observed with the view lifecycle, so the observer ends when the view is destroyed and a
        // recreated view registers afresh.
        mViewModel.getLayout().observe(
            viewLifecycleOwner,
            Observer { layout ->
                val binding = when (layout) {
                    is YLPointCardViewModel.Layout.Portrait -> {
                        // Portrait is the one layout with a separate QR code view; the hybrid and
                        // landscape layouts draw only the barcode.
                        FragmentPointCardPortraitBinding.inflate(inflater, rootLayout, false).also { binding ->
                            binding.viewModel = mViewModel
                            val firstGroupContainer: ViewGroup = binding.firstContainer
                            setupGroupView(firstGroupContainer, mViewModel.getFirstGroup())
                            val secondGroupContainer: ViewGroup = binding.secondContainer
                            setupGroupView(secondGroupContainer, mViewModel.getSecondGroup())
                            val thirdGroupContainer: ViewGroup = binding.thirdContainer
                            setupGroupView(thirdGroupContainer, mViewModel.getThirdGroup())
                            val barcodeView: ImageView = binding.barcode
                            setupBarcodeView(barcodeView, mViewModel.getBarcode())
                            val qrCodeView: ImageView = binding.qrCode
                            setupBarcodeView(qrCodeView, mViewModel.getQrCode())
                        }
                    }
                    is YLPointCardViewModel.Layout.Hybrid -> {
                        FragmentPointCardLandscapeBarcodeBinding.inflate(inflater, rootLayout, false)
                            .also { binding ->
                                binding.viewModel = mViewModel
                                val firstGroupContainer: ViewGroup = binding.firstContainer
                                setupGroupView(firstGroupContainer, mViewModel.getFirstGroup())
                                val secondGroupContainer: ViewGroup = binding.secondContainer
                                setupGroupView(secondGroupContainer, mViewModel.getSecondGroup())
                                val thirdGroupContainer: ViewGroup = binding.thirdContainer
                                setupGroupView(thirdGroupContainer, mViewModel.getThirdGroup())
                                val barcodeView: ImageView = binding.barcode
                                setupBarcodeView(barcodeView, mViewModel.getBarcode())
                            }
                    }
                    is YLPointCardViewModel.Layout.Landscape -> {
                        FragmentPointCardLandscapeBinding.inflate(inflater, rootLayout, false)
                            .also { binding ->
                                binding.viewModel = mViewModel
                                val firstGroupContainer: ViewGroup = binding.firstContainer
                                setupGroupView(firstGroupContainer, mViewModel.getFirstGroup())
                                val secondGroupContainer: ViewGroup = binding.secondContainer
                                setupGroupView(secondGroupContainer, mViewModel.getSecondGroup())
                                val thirdGroupContainer: ViewGroup = binding.thirdContainer
                                setupGroupView(thirdGroupContainer, mViewModel.getThirdGroup())
                                val barcodeView: ImageView = binding.barcode
                                setupBarcodeView(barcodeView, mViewModel.getBarcode())
                            }
                    }
                    else -> null
                }
                // A layout of any other kind yields null above, which leaves the current view and
                // binding in place.
                if (binding != null) {
                    // Lets binding expressions that read LiveData from the view model update with
                    // the view's lifecycle.
                    binding.lifecycleOwner = viewLifecycleOwner
                    // Clearing first keeps exactly one layout in the root, so a layout change
                    // doesn't stack bindings.
                    rootLayout.removeAllViews()
                    rootLayout.addView(binding.root)
                    mBinding = binding
                }
            }
        )
    }

    /**
     * Turns a group into cells inside container and rebuilds all of them each time the group
     * emits; a null group leaves the container empty.
     */
    private fun setupGroupView(container: ViewGroup, group: LiveData<PointCardLayout.Group>) {
        // A new layout replaces the containers; the observer of the one it replaced goes with it.
        group.removeObservers(viewLifecycleOwner)
        group.observe(viewLifecycleOwner, Observer { group ->
            container.removeAllViews()
            group?.components?.forEach { component ->
                val inflater = LayoutInflater.from(container.context)
                // Each cell gets the view model and its component for its binding expressions; the
                // cell is made clickable only when the component's link has a non-empty URL, and a
                // click is passed to the view model.
                val cell = CellPointCardBinding.inflate(inflater, container, false).also { cell ->
                    cell.viewModel = mViewModel
                    cell.component = component

                    val existsURL = component.link.url.isNotEmpty()
                    if (existsURL) {
                        cell.cellContainer.setOnClickListener {
                            mViewModel.onCellClick(component)
                        }
                    }
                }
                // The image is set first; then, for point components only, the point text is added
                // before the cell joins the group.
                setCellImage(cell, component)
                (component as? PointCardLayout.PointComponent)?.let {
                    addPointTextView(cell, it)
                }
                container.addView(cell.root)
            }
        })
    }

    /**
     * Encodes the emitted barcode into a bitmap sized to imageView; the encoder is given the
     * view's measured width and height, so encoding waits until the view has been laid out.
     */
    private fun setupBarcodeView(imageView: ImageView, liveData: LiveData<PointCardLayout.Barcode>) {
        // As for the groups: only the code view of the layout shown now is drawn.
        liveData.removeObservers(viewLifecycleOwner)
        // Already laid out with no layout pending means the measured size is final, so observing
        // can start straight away.
        if (imageView.isLaidOut && !imageView.isLayoutRequested) {
            liveData.observe(viewLifecycleOwner, Observer { barcode ->
                val content: String = barcode?.pinCode ?: ""
                val format: BarcodeFormat? = barcode?.type?.format
                if (format != null) {
                    try {
                        // Failures other than WriterException are reported wrapped in a WriterException
                        val bitMatrix = try {
                            // The view's measured size is passed as the requested output size, so
                            // the matrix comes back scaled to at least that size and needs no
                            // further scaling here.
                            MultiFormatWriter().encode(
                                content, format, imageView.measuredWidth, imageView.measuredHeight, null
                            )
                        } catch (e: WriterException) {
                            throw e
                        } catch (e: Exception) {
                            throw WriterException(e)
                        }
                        val width = bitMatrix.width
                        val height = bitMatrix.height
                        // Row-major pixel buffer with index y * width + x; for a width of 200, the
                        // pixel (5, 2) goes to index 405.
                        val pixels = IntArray(width * height)

                        for (y in 0 until height) {
                            val offset = y * width
                            for (x in 0 until width) {
                                // Set bits become black modules and clear bits white, giving a
                                // fully opaque image.
                                pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                            }
                        }

                        // The stride equals width because the buffer has no padding between rows.
                        val qrCodeBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                            it.setPixels(pixels, 0, width, 0, 0, width, height)
                        }
                        imageView.setImageBitmap(qrCodeBitmap)
                    } catch (e: Exception) {
                        // Any failure, wrapped or not, is logged and leaves the view empty rather
                        // than showing a previous code.
                        Log.e(logTag, "[setupBarcodeView] バーコード画像生成に失敗", e)
                        imageView.setImageDrawable(null)
                    }
                } else {
                    imageView.setImageDrawable(null)
                }
            })
        } else {
            // Not yet measured: wait for the first layout change, then run the same encoding as
            // above with the new measured size.
            imageView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed at once, so the observer is registered only on the first layout pass
                    // and not on every later size change.
                    view.removeOnLayoutChangeListener(this)
                    liveData.observe(viewLifecycleOwner, Observer { barcode ->
                        val content: String = barcode?.pinCode ?: ""
                        val format: BarcodeFormat? = barcode?.type?.format
                        if (format != null) {
                            try {
                                // Failures other than WriterException are reported wrapped in a WriterException
                                val bitMatrix = try {
                                    MultiFormatWriter().encode(
                                        content, format, imageView.measuredWidth, imageView.measuredHeight, null
                                    )
                                } catch (e: WriterException) {
                                    throw e
                                } catch (e: Exception) {
                                    throw WriterException(e)
                                }
                                val width = bitMatrix.width
                                val height = bitMatrix.height
                                val pixels = IntArray(width * height)

                                for (y in 0 until height) {
                                    val offset = y * width
                                    for (x in 0 until width) {
                                        pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
                                    }
                                }

                                val qrCodeBitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                                    it.setPixels(pixels, 0, width, 0, 0, width, height)
                                }
                                imageView.setImageBitmap(qrCodeBitmap)
                            } catch (e: Exception) {
                                Log.e(logTag, "[setupBarcodeView] バーコード画像生成に失敗", e)
                                imageView.setImageDrawable(null)
                            }
                        } else {
                            imageView.setImageDrawable(null)
                        }
                    })
                }
            })
        }
    }

    /**
     * Components with text get a background image fitted to their content container; others load
     * the image directly with the loadImage binding helper.
     */
    private fun setCellImage(cell: CellPointCardBinding, component: PointCardLayout.Component) {
        if (component.hasText) {
            val containerView: View = cell.contentContainer
            containerView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Global layout can fire several times; the listener stays until the
                        // container has a non-zero width and height, which the scaling and
                        // cropping below depend on.
                        if (containerView.width != 0 && containerView.height != 0) {
                            containerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            // An empty URL clears any previous image straight away.
                            if (component.componentAppearance.imageUrl.isEmpty()) {
                                cell.image.setImageDrawable(null)
                            }
                            // Loaded as a bitmap into a custom target so it can be resized by hand
                            // rather than by the ImageView's scale type.
                            GlideApp.with(containerView).asBitmap()
                                .load(component.componentAppearance.imageUrl)
                                .into(object : CustomTarget<Bitmap?>() {
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                        val adjustedBitmap: Bitmap
                                        // Scaled to the container's width keeping the aspect
                                        // ratio: a 400×200 image in a 300-wide container becomes
                                        // 300×150. Integer arithmetic truncates the height.
                                        adjustedBitmap = Bitmap.createScaledBitmap(
                                            resource, containerView.width,
                                            containerView.width * resource.height / resource.width, false
                                        )

                                        // Cropped from the top to the container height when
                                        // taller: in a 300×100 container the 300×150 bitmap
                                        // becomes 300×100, while a shorter bitmap keeps its own
                                        // height.
                                        val croppedBitmap: Bitmap = Bitmap.createBitmap(
                                            adjustedBitmap, 0, 0,
                                            containerView.width,
                                            min(containerView.height, adjustedBitmap.height)
                                        )
                                        cell.image.setImageBitmap(croppedBitmap)
                                    }

                                    // Clears the view when Glide releases the bitmap, so the view
                                    // doesn't keep drawing a released one.
                                    override fun onLoadCleared(placeholder: Drawable?) {
                                        cell.image.setImageDrawable(null)
                                    }
                                })
                        }
                    }
                }
            )
        } else {
            loadImage(cell.image, component.componentAppearance.imageUrl)
        }
    }

    /**
     * Builds the point text in the cell's point container, with the unit at half the text size in
     * both branches.
     */
    private fun addPointTextView(cell: CellPointCardBinding, component: PointCardLayout.PointComponent) {
        cell.pointContainer.also { container ->
            val point: String = component.text
            val pointUnit: String = component.unit
            val textAppearance = component.textAppearance
            // With animation, the text is split into plain runs and number runs, each in its own
            // view, so only the numbers count up.
            if (component.hasAnimation) {
                // Matches comma-grouped numbers before plain digit runs: in "Rank 3: 1,200" the
                // finds are "3" and "1,200", leaving "Rank " and ": " as plain runs between them.
                val m: Matcher = Pattern.compile("(\\d{1,3}(,\\d{3})+)|(\\d+)").matcher(point)
                val animators = mutableListOf<Animator>()
                // End of the previous match; any text between it and the next match's start is
                // plain text.
                var lastEnd = 0
                while (m.find()) {
                    val start = m.start()
                    val end = m.end()
                    if (lastEnd < start) {
                        point.substring(lastEnd, start).also { normalPoint ->
                            val normalTextView = createTextView(normalPoint, textAppearance, false)
                            container.addView(normalTextView)
                        }
                        lastEnd = start
                    }
                    // lastEnd equals start here, so this substring is exactly the matched number.
                    point.substring(lastEnd, end).also { pointValue ->
                        val pointTextView = createTextView(pointValue, textAppearance, false)
                        // Measured while still showing the final value and then fixed to that
                        // size, so the view keeps its width while counting up from 0 and, aligned
                        // to the end, doesn't shift its neighbours.
                        pointTextView.gravity = Gravity.END
                        pointTextView.measure(
                            View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED
                        )
                        pointTextView.layoutParams = ViewGroup.LayoutParams(
                            pointTextView.measuredWidth,
                            pointTextView.measuredHeight
                        )
                        container.addView(pointTextView)
                        // A number too large for an Int fails to parse; its view then keeps the
                        // static text and no animator is added for it.
                        try {
                            animators.add(createCountUpAnimation(pointTextView, pointValue))
                        } catch (e: NumberFormatException) {
                        }
                    }
                    lastEnd = end
                }

                // Text after the last number, such as a trailing suffix, is shown without
                // animation.
                if (lastEnd < point.length) {
                    point.substring(lastEnd, point.length).also { normalPoint ->
                        val normalTextView = createTextView(normalPoint, textAppearance, false)
                        container.addView(normalTextView)
                    }
                }

                // The unit comes after every part of the point text.
                val pointUnitTextView = createTextView(pointUnit, textAppearance, true)
                container.addView(pointUnitTextView)

                // All numbers in the text count up together, each over the same duration.
                AnimatorSet().also { animatorSet ->
                    animatorSet.playTogether(animators)
                    animatorSet.start()
                }
            } else {
                (point + pointUnit).also { pointText ->
                    SpannableStringBuilder().also { ssb ->
                        ssb.append(pointText)
                        // Only the unit is halved: the span runs from the end of the point text to
                        // the end of the combined string, so for point "500" and unit "pt" it
                        // covers indices 3 to 5.
                        ssb.setSpan(
                            RelativeSizeSpan(.5f), point.length, ssb.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        val textView = TextView(container.context)
                        textView.text = ssb
                        textView.setTextColor(textAppearance.color)
                        setTextStyle(textView, textAppearance.style)
                        textView.gravity = textAppearance.align
                        textView.setTextSize(textAppearance.size.toFloat())
                        container.addView(textView)
                    }
                }
            }
        }
    }

    /**
     * Shows each animated Int value; when the target had commas, the value is regrouped with the
     * default locale's separators, so 1234 is shown as 1,234.
     */
    private class CountUpUpdateListener constructor(private val mCountUpTextView: TextView, private val mContainsDots: Boolean, private val mTargetValue: String) :
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            var animatedValue: String = animation.animatedValue.toString()
            if (mContainsDots) {
                animatedValue = String.format("%,d", Integer.parseInt(animatedValue))
            }
            mCountUpTextView.text = animatedValue
        }
    }

    private class CountUpAnimatorListener(private val mCountUpTextView: TextView, private val mContainsDots: Boolean, private val mTargetValue: String) :
        Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        /**
         * On end, grouped numbers are reset to the exact original text, so the final display
         * matches the source string whatever separator the locale uses.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (mContainsDots) {
                mCountUpTextView.text = mTargetValue
            }
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Single-line text view styled from textAppearance; unit views get half the size.
     */
    private fun createTextView(text: String, textAppearance: TextAppearance, isUnit: Boolean): TextView {
        return TextView(context).apply {
            this.text = text
            setTextColor(textAppearance.color)
            setTextStyle(this, textAppearance.style)
            maxLines = 1
            // Integer halving: a size of 25 gives 12 for the unit.
            setTextSize((if (isUnit) (textAppearance.size / 2) else textAppearance.size).toFloat())
        }
    }

    /**
     * Counts textView from 0 up to the number in pointString; commas are stripped before parsing
     * and recorded, so the listeners can regroup the value.
     */
    private fun createCountUpAnimation(textView: TextView, pointString: String): ValueAnimator {
        var containsDots = false
        val validPointString = if (pointString.contains(",")) {
            containsDots = true
            pointString.replace(",", "")
        } else {
            pointString
        }

        // Integer.parseInt throws NumberFormatException for values beyond Int range, which the
        // caller catches.
        return ValueAnimator.ofInt(0, Integer.parseInt(validPointString)).apply {
            // One second, in milliseconds.
            duration = 1000
            addUpdateListener(CountUpUpdateListener(textView, containsDots, pointString))
            addListener(CountUpAnimatorListener(textView, containsDots, pointString))
        }
    }
}

/** Loads [imageUrl] into [imageView] (clears it when there is none), softened when [blur]. */
fun setBlur(imageView: ImageView, blur: Boolean, imageUrl: String?) {
    // Nothing to show: cancel any pending Glide request for the view and clear it, so an earlier
    // request can't fill the view afterwards.
    if (imageUrl.isNullOrEmpty()) {
        GlideApp.with(imageView).clear(imageView)
        imageView.setImageDrawable(null)
        return
    }
    val request = GlideApp.with(imageView).load(imageUrl)
    (if (blur) request.transform(BlurTransformation()) else request).into(imageView)
}

/** Softens a bitmap by drawing it at an eighth of its size and back up with filtering. */
private class BlurTransformation : com.bumptech.glide.load.resource.bitmap.BitmapTransformation() {
    override fun transform(pool: com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Scaling to an eighth with filtering averages neighbouring pixels; each side is clamped
        // to at least 1 so images under 8 pixels still scale. For example, 800×600 goes to 100×75
        // and back to 800×600, the source's own size rather than outWidth by outHeight.
        val small = Bitmap.createScaledBitmap(toTransform, maxOf(1, toTransform.width / 8), maxOf(1, toTransform.height / 8), true)
        return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
    }

    /**
     * A fixed key tells Glide's cache that blurred results differ from unblurred ones for the same
     * URL.
     */
    override fun updateDiskCacheKey(messageDigest: java.security.MessageDigest) {
        messageDigest.update("point-card-blur".toByteArray())
    }
}
