/*
 * Shows a book as a swipeable pager of page bitmaps. It parses a JSON entry from the launching
 * intent, asks the view model to load it, and renders each page as its bitmap LiveData emits. The
 * pager, the seek bar and the view model's pagerPosition stay in step: user input goes to
 * selectPage, and position changes come back through one observer. onCreate wires seek mode, the
 * recommendation overlay's touch routing and its MotionLayout progress, which drives the header
 * and footer. onPostCreate reacts to load states and builds the page adapter on the first Loaded
 * state, so binding must be set before any of these run.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Size
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import eightbitlab.com.blurview.RenderScriptBlur
import java.util.WeakHashMap
import kotlin.math.max
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ActivityBookReaderBinding
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.domain.entity.YLBookPagesData
import li.yapp.sdk.features.ebook.presentation.viewmodel.PagerPosition
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookReaderViewModel
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.util.YLGsonUtil
import li.yapp.sdk.view.YLCustomView
import li.yapp.sdk.view.YLImageViewTouch
import li.yapp.sdk.view.YLSupportFragmentActivity

@AndroidEntryPoint(YLSupportFragmentActivity::class)
class YLBookReaderActivity : Hilt_YLBookReaderActivity() {
    companion object

    /**
     * Parsed lazily on first access, which is reloadData. The first link is read by index, so the
     * entry is expected to carry at least one link. The second URL is the first link whose rel is
     * "via", or an empty string when there is none.
     */
    private val bookData: YLBookData by lazy {
        val gson: Gson = YLGsonUtil.gson()
        val stringExtra: String = intent.extras?.getString("entry") ?: ""
        val entry = gson.fromJson(stringExtra, YLEntry::class.java)
        YLBookData(
            entry.id,
            entry.title,
            entry.link[0]._href,
            entry.link.firstOrNull { it._rel == "via" }?._href ?: "",
        )
    }

    /**
     * Scoped to the activity through viewModels(), so load state and pagerPosition outlive a
     * configuration change such as rotation.
     */
    private val viewModel: YLBookReaderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // アトリビュートの差し込み
        viewModel.landscape = resources.configuration.orientation ==
                Configuration.ORIENTATION_LANDSCAPE

        // Assigns the lateinit binding; every listener and observer below reads it, so this must
        // stay ahead of them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_reader)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // カスタムViewの装飾
        YLCustomView.customActivityView(this)

        // ページング間隔
        (binding.viewPager).pageMargin =
            resources.getDimensionPixelSize(R.dimen.book_reader_page_margin)

        binding.closeButton.setOnClickListener {
            finish()
        }

        // Dragging the thumb toggles inSeekMode, and progress changes become page selections.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                viewModel.inSeekMode.value = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                viewModel.inSeekMode.value = false
            }

            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean,
            ) {
                // Only a visible seek bar selects pages, so progress that is set in code while the
                // bar is hidden does not push a selection back to the view model.
                if (seekBar.isShown) {
                    viewModel.selectPage(PagerPosition(progress))
                }
            }
        })
        // Entering seek mode shrinks the pager to 56% and turns off clipping on the root and the
        // pager, so neighbouring pages can draw outside the pager's bounds. It also collapses the
        // recommendation overlay. On exit, clipping comes back only in the end action, so pages
        // are not cut off while they scale back to full size.
        viewModel.inSeekMode.observe(this) {
            if (it) {
                (binding.root as ViewGroup).clipChildren = false
                (binding.viewPager).clipChildren = false
                (binding.viewPager).animate()
                    .scaleX(0.56f)
                    .scaleY(0.56f)
                    .setDuration(200)
                    .withEndAction {
                        binding.viewPager.requestLayout()
                    }
                binding.recommendFrame.transitionToStart()
            } else {
                (binding.viewPager).animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration(200)
                    .withEndAction {
                        (binding.root as ViewGroup).clipChildren = true
                        binding.viewPager.clipChildren = true
                    }
            }
        }

        // Handles taps on the recommendation overlay once it is mostly expanded. It compares the
        // tap coordinates, which are relative to recommendFrame, with the image's layout bounds.
        val gestureDetector = GestureDetector(
            this,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    if ((binding.recommendImage.visibility == View.VISIBLE &&
                                binding.recommendImage.left <= e.x && e.x <= binding.recommendImage.right &&
                                binding.recommendImage.top <= e.y && e.y <= binding.recommendImage.bottom
                                )) {
                        viewModel.onRecommendBookClicked()
                        return true
                    }
                    // A tap anywhere outside the recommended book collapses the overlay to its
                    // start state.
                    binding.recommendFrame.transitionToStart()
                    return true
                }
            }
        )
        // While the image is under half opaque, which means the overlay is mostly collapsed,
        // touches are forwarded to the pager so swiping pages still works through the frame.
        // Returning false lets the frame's own touch handling run as well.
        binding.recommendFrame.setOnTouchListener { _, event ->
            // noinspection ClickableViewAccessibility
            if (binding.recommendImage.alpha < 0.5f) {
                binding.viewPager.dispatchTouchEvent(event)
            } else {
                gestureDetector.onTouchEvent(event)
            }
            return@setOnTouchListener false
        }

        // 既存のブラーコントローラを破棄して差し替える
        binding.recommendBackground.setupWith(binding.root as ViewGroup)
            .setBlurAlgorithm(RenderScriptBlur(this))
            .setHasFixedTransformationMatrix(true)

        // Ties header and footer to the overlay transition: they are visible whenever progress is
        // above 0. Moving forward, alpha only rises; for example, a header already at 1 stays at 1
        // when progress is 0.3. Moving backward, alpha follows progress down. In seek mode only
        // lastProgress updates, so the direction is always measured from the latest value.
        binding.recommendFrame.setTransitionListener(
            object : TransitionAdapter() {
                private var lastProgress = 0f
                override fun onTransitionChange(
                    motionLayout: MotionLayout,
                    startId: Int,
                    endId: Int,
                    progress: Float,
                ) {
                    if (viewModel.inSeekMode.value != true) {
                        val visibility = if (progress > 0) View.VISIBLE else View.INVISIBLE
                        binding.header.visibility = visibility
                        binding.footer.visibility = visibility
                        if (progress - lastProgress > 0) { // move forward
                            binding.header.alpha = max(binding.header.alpha, progress)
                            binding.footer.alpha = max(binding.footer.alpha, progress)
                        } else { // move backward
                            binding.header.alpha = progress
                            binding.footer.alpha = progress
                        }
                    }
                    lastProgress = progress
                }
            }
        )

        lifecycle.addObserver(viewModel)
    }

    /**
     * Set in onCreate; onPostCreate and all callbacks depend on it being initialised.
     */
    private lateinit var binding: ActivityBookReaderBinding

    /**
     * The state observer is registered here, after onCreate has set up binding and the listeners
     * it relies on.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        viewModel.state.observe(this) {
            when (it) {
                YLBookReaderViewModel.State.Prepared -> Unit // no operation
                is YLBookReaderViewModel.State.Loading -> {
                    binding.progressBar.progress = it.progress
                }
                is YLBookReaderViewModel.State.Loaded -> {
                    // Animates the layout changes that binding.loadedData causes.
                    TransitionManager.beginDelayedTransition(binding.root as ViewGroup, null)
                    binding.loadedData = it
                    // The adapter, the initial position, the pagerPosition observer and the page
                    // listener are set up only on the first Loaded state. Later Loaded states only
                    // refresh the pages.
                    pageAdapter?.let { adapter ->
                        adapter.notifyDataSetChanged()
                    } ?: run {
                        // pageAdapter doubles as the first-Loaded flag: it stays null until this
                        // branch runs once.
                        pageAdapter = BookPageAdapter()
                        binding.viewPager.adapter = pageAdapter
                        // Starts at the saved pagerPosition, or page 0 when there is none, without
                        // a smooth-scroll animation.
                        binding.viewPager.setCurrentItem(viewModel.pagerPosition.value?.value ?: 0, false)
                        binding.seekBar.also { seekBar ->
                            seekBar.max = viewModel.pagerPageCount - 1
                            seekBar.progress = viewModel.pagerPosition.value?.value ?: 0
                        }
                        // Each value is compared with the current one before it is set. This ends
                        // the round trip of onPageSelected, selectPage, pagerPosition and this
                        // observer once the values agree.
                        viewModel.pagerPosition.observe(this) { position ->
                            position?.value?.let {
                                // ViewModel -> pager, seekbar
                                if (it != binding.viewPager.currentItem) {
                                    binding.viewPager.currentItem = it
                                }
                                if (it != binding.seekBar.progress) {
                                    binding.seekBar.progress = it
                                }
                            }
                        }
                        // Sends pages chosen by swiping to the view model, which then drives the
                        // seek bar through the observer above.
                        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                            override fun onPageSelected(position: Int) {
                                viewModel.selectPage(PagerPosition(value = position))
                            }
                        })
                    }
                    // The recommended-book image is laid out only when the loaded data has a
                    // recommendation.
                    binding.recommendImage.visibility =
                        if (it.recommendBook != null) View.VISIBLE else View.GONE
                    // The MotionLayout scene and the seek-bar drawable are chosen to match the
                    // book's binding direction.
                    binding.recommendFrame.loadLayoutDescription(
                        when (it.bindingDirection) {
                            YLBookPagesData.BindingDirection.LEFT_TO_RIGHT -> R.xml.scene_book_reader_recommend_l_to_r
                            YLBookPagesData.BindingDirection.RIGHT_TO_LEFT -> R.xml.scene_book_reader_recommend_r_to_l
                        }
                    )
                    binding.seekBar.progressDrawable = when (it.bindingDirection) {
                        YLBookPagesData.BindingDirection.LEFT_TO_RIGHT -> getDrawable(R.drawable.seekbar_progress_l_to_r)
                        YLBookPagesData.BindingDirection.RIGHT_TO_LEFT -> getDrawable(R.drawable.seekbar_progress_r_to_l)
                    }
                    // A later Loaded state registers the same observer instance again with the
                    // same owner, and LiveData ignores that, so no duplicate observer is added.
                    if (it.recommendBook != null) {
                        viewModel.isLastPage.observe(this, lastPageObserver)
                    }
                }
                YLBookReaderViewModel.State.Error -> {
                    showReloadDataErrorSnackbar()
                }
            }
        }
        // 準備状態の場合のみ読み込みを開始する
        if (viewModel.state.value == YLBookReaderViewModel.State.Prepared) {
            // Loading starts only from Prepared, so an activity recreated while the view model is
            // loading or already loaded does not start a second load.
            reloadData()
        }
    }

    /**
     * Acts only when the frame's visibility disagrees with isLast. For example, isLast true while
     * the frame is GONE makes it visible and enabled and resets progress to 0, the collapsed start
     * state. It reads binding only when invoked, after onCreate.
     */
    private val lastPageObserver = Observer<Boolean> { isLast ->
        (binding.recommendFrame.apply {
            if ((visibility == View.VISIBLE) != isLast) {
                isEnabled = isLast
                visibility = if (isLast) View.VISIBLE else View.GONE
                progress = 0f
            }
        })
    }

    /**
     * The first call here triggers the lazy parsing of bookData from the intent.
     */
    override fun reloadData() {
        viewModel.loadData(this, bookData)
    }

    private var pageAdapter: BookPageAdapter? = null

    /**
     * Creates one inflated page view per position and ties it to that page's bitmap LiveData for
     * as long as the pager keeps the view.
     */
    private inner class BookPageAdapter : PagerAdapter() {
        private val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        /**
         * Used as a weak set: progress bars of destroyed pages can be garbage collected without
         * being removed by hand.
         */
        private val progressBars = WeakHashMap<ProgressBar, Nothing?>()
        private var pageWidth = 1f
        /**
         * Size of the most recently loaded bitmap. It sizes placeholders for pages that have not
         * loaded yet and stays 0x0 until the first bitmap arrives.
         */
        private var pageSize = Size(0, 0)

        init {
            // Hides every tracked page progress bar while in seek mode and shows them again
            // afterwards.
            viewModel.inSeekMode.observe(this@YLBookReaderActivity) {
                progressBars.keys.forEach { progressBar ->
                    progressBar.alpha = if (it) 0f else 1f
                }
            }
        }

        override fun getCount(): Int = viewModel.pagerPageCount
        override fun getPageWidth(position: Int): Float = pageWidth

        @SuppressLint("ClickableViewAccessibility")
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = inflater.inflate(
                R.layout.pager_book_reader,
                container as ViewPager,
                false
            )
            val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
            val imageView = view.findViewById<YLImageViewTouch>(R.id.image_view)
            progressBars[progressBar] = null
            // When the bitmap arrives, it replaces any placeholder, hides the spinner and records
            // the size for later placeholders.
            val observer = Observer<Bitmap> { bitmap ->
                imageView.setImageBitmap(
                    bitmap,
                    imageView.displayMatrix,
                    1f,
                    7f
                )
                progressBar.visibility = View.INVISIBLE
                TransitionManager.beginDelayedTransition(view as ViewGroup, null)
                pageSize = Size(bitmap.width, bitmap.height)
            }
            // A page created during seek mode starts with its spinner hidden, matching the bars
            // the seek-mode observer has already hidden.
            progressBar.visibility = if (viewModel.inSeekMode.value == true) View.INVISIBLE else {
                View.VISIBLE
            }
            // The placeholder keeps the last page's aspect ratio in its lowest terms; for example,
            // 1200x1600 has a gcd of 400, which gives a 3x4 intrinsic size.
            if (pageSize.width > 0 && pageSize.height > 0) {
                imageView.setImageDrawable(
                    GradientDrawable().also { d ->
                        d.setColor(getColor(R.color.ebook_reader_page_placeholder))
                        val gcd = pageSize.width.toBigInteger().gcd(pageSize.height.toBigInteger()).toInt()
                        d.setSize(pageSize.width / gcd, pageSize.height / gcd)
                    },
                    imageView.displayMatrix,
                    1f,
                    1f
                )
            }
            // The owner is the activity, not the page, so this observation would outlive the page
            // view. The tag holds the observer so destroyItem can remove it.
            viewModel.getPage(PagerPosition(position)).bitmap.observe(
                this@YLBookReaderActivity,
                observer
            )
            imageView.tag = observer
            // Tapping a page toggles header and footer, deciding by the header's visibility alone.
            // Showing fades both in from 0 over 200 ms. Hiding fades them out and sets them
            // INVISIBLE only at the end.
            imageView.setSingleTapListener {
                val show =
                    binding.header.visibility != View.VISIBLE
                if (show) {
                    with(binding.header) {
                        visibility = View.VISIBLE
                        alpha = 0f
                        animate()
                            .alpha(1f)
                            .setDuration(200)
                            .start()
                    }
                    with(binding.footer) {
                        visibility = View.VISIBLE
                        alpha = 0f
                        animate()
                            .alpha(1f)
                            .setDuration(200)
                            .start()
                    }
                } else {
                    binding.header.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction {
                            binding.header.visibility = View.INVISIBLE
                        }
                    binding.footer.animate()
                        .alpha(0f)
                        .setDuration(200)
                        .withEndAction {
                            binding.footer.visibility = View.INVISIBLE
                        }
                }
            }
            // Paging is allowed only at a scale of exactly 1, so a zoomed page can be panned
            // without flipping to the next one.
            imageView.setZoomListener(object : YLImageViewTouch.OnZoomListener {
                override fun OnZoom(scale: Float) {
                    // 等倍表示のときのみページングを許可する
                    binding.viewPager.setPagingEnabled(scale == 1f)
                }

                override fun OnZoomAnimationCompleted(scale: Float) = Unit

            })
            container.addView(view, 0)
            binding.viewPager.setObjectForPosition(view, position)
            return view
        }

        /**
         * Clears the bitmap and removes the observer saved in the tag from the same position's
         * LiveData, so no stale observer keeps updating a detached view. Objects that are not
         * views are ignored; instantiateItem always returns a View.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            if (obj is View) {
                val imageView =
                    obj.findViewById<ImageView>(R.id.image_view)
                imageView.setImageBitmap(null)
                (imageView.tag as? Observer<Bitmap>)?.let {
                    viewModel.getPage(PagerPosition(position)).bitmap.removeObserver(it)
                }
                imageView.tag = null
                container.removeView(obj)
            }
        }

        /**
         * The inflated page view serves as its own key object.
         */
        override fun isViewFromObject(view: View, obj: Any) = view == obj
    }
}
