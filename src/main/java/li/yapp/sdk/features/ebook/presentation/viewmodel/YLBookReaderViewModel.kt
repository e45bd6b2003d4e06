/*
 * Backs the e-book reader screen: loadData fetches a book's pages through the use case and drives
 * state from Prepared through Loading to Loaded or Error. The current position is kept as a page
 * index in the book (pagePosition), and pagerPosition and pagePositionLabel are derived from it.
 * The two converters translate between that page index and a ViewPager index, where landscape
 * pairs pages into spreads and right-to-left binding reverses the order. Pages are built lazily
 * and cached per page index, and each Page renders its bitmap, combining a spread, on a background
 * dispatcher.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.annotation.UiThread
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.YLAnalytics
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.domain.entity.YLBookPagesData
import li.yapp.sdk.features.ebook.domain.usecase.YLBookReaderUseCase
import li.yapp.sdk.features.ebook.presentation.extention.CombineSide
import li.yapp.sdk.features.ebook.presentation.extention.combine
import li.yapp.sdk.model.YLRedirectConfig
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlin.properties.Delegates

/*
 *     YLBookReaderViewModel
 *     EBookリーダー画面のViewModel
 */
@HiltViewModel
internal class YLBookReaderViewModel @Inject constructor(
    application: Application,
    private val useCase: YLBookReaderUseCase
) : AndroidViewModel(application), LifecycleEventObserver {
    companion object {
        private val TAG = YLBookReaderViewModel::class.java.simpleName

    }

    /**
     * BookReaderState
     * ローディング状態とEBookのタイトルを表す
     */
    sealed class State {
        object Prepared : State()
        data class Loading(val progress:Int) : State()
        data class Loaded(
            val title: String,
            val bindingDirection: YLBookPagesData.BindingDirection,
            var recommendBook: YLBookPagesData.RecommendBook? = null
        ) : State()
        object Error : State()
    }

    /**
     * The load in progress, which a later loadData call cancels before starting its own.
     */
    private var loadJob : Job? = null
    /**
     * Set only by lifecycle callbacks from ON_START to ON_STOP; loadData uses its own parameter
     * instead. Outside that window onRecommendBookClicked redirects with a null activity.
     */
    private var activity : Activity? = null

    /**
     * Keyed by book page index, so entries are only valid for the current landscape setting; they
     * are cleared when it changes.
     */
    private val pageCache = mutableMapOf<PagePosition, Page>()

    /**
     * Holds an index into the book's pages, not a ViewPager index; the mapped LiveData below
     * recompute whenever it is set.
     */
    private val pagePosition = MutableLiveData<PagePosition>().apply { value = PagePosition(0) }

    private val stateData = MutableLiveData<State>().apply { value = State.Prepared }
    val state: LiveData<State> get() = stateData

    /**
     * Whether if landscape or not.
     */
    var landscape by Delegates.observable(false) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            pageCache.clear()
            // Setting the same value still dispatches to observers, so pagerPosition and the label
            // recompute for the new layout.
            pagePosition.value = pagePosition.value // notify change
        }
    }

    private var bookPages : YLBookPagesData? = null
    /**
     * The page count for ViewPager
     */
    val pagerPageCount:Int get() = bookPages?.let {
        val pageCount = it.pageCount
        // Landscape shows page 0 alone, then pairs. With 5 pages: 4/2+1+0 = 3 items
        // ([0],[1,2],[3,4]); with 6 pages: 5/2+1+1 = 4 items, the last page standing alone.
        if (landscape && pageCount > 0) {
            // The head one does not have then left one.
            (pageCount-1)/2+1 + ((pageCount-1) % 2)
        } else {
            pageCount
        }
    } ?: 0

    /**
     * Returns the new [Page] of [position] index. If it is cached in [pageCache], returns the cached one.
     */
    fun getPage(position: PagerPosition) :Page {
        val pagePosition = positionToPagePosition(position)
        // Repeated calls for the same page index return the same Page, so its bitmap LiveData is
        // shared.
        return pageCache.getOrPut(pagePosition){ Page(pagePosition) }
    }

    /**
     * ボタンに表示中の頁数を表示するためのLiveData
     *
     * [pagePosition]を[MediatorLiveData]で変換します。
     *
     * table of [pagePosition] and [pagePositionLabel]
     * pagePosition value | pagePositionLabel
     *          0         |    1/24
     *          1         |    2/24
     */
    val pagePositionLabel: LiveData<String> by lazy {
        Transformations.map(pagePosition) {
            String.format("%d/%d", (pagePosition.value?.value ?: 0) + 1, bookPages?.pageCount ?: 0)
        }
    }

    /**
     * Position for ViewPager
     */
    val pagerPosition : LiveData<PagerPosition> by lazy {
        Transformations.map(pagePosition){
            // With no book loaded or zero pages, this stays at pager index 0.
            if ((bookPages?.pageCount ?: 0) > 0) {
                pagePosition.value?.let {
                    return@map it.toPagerPosition()
                }
            }
            PagerPosition(0)
        }
    }

    /**
     * ページ選択中かどうかを表すLiveData
     */
    var inSeekMode = MutableLiveData(false)

    private val isLastPageData = MutableLiveData(false)
    val isLastPage : LiveData<Boolean> = isLastPageData

    private val showRecommendButtonData = MutableLiveData<Boolean>().apply { value = false }
    val showRecommendButton: LiveData<Boolean> get() = showRecommendButtonData
    private val showBuyButtonData = MutableLiveData<Boolean>().apply { value = false }
    val showBuyButton: LiveData<Boolean> get() = showBuyButtonData
    private val buyButtonLabelData = MutableLiveData<String>()
    val buyButtonLabel: LiveData<String> get() = buyButtonLabelData

    /**
     * Page index to pager index: with landscape on, page 3 or 4 becomes (4)/2 or (5)/2 = 2; with
     * right-to-left binding and 4 pager items, 2 becomes 3-2 = 1.
     */
    fun PagePosition.toPagerPosition() :PagerPosition {
        val bindingDirection = bookPages?.bindingDirection ?: YLBookPagesData.BindingDirection.LEFT_TO_RIGHT
        val pagerPageCount = pagerPageCount
        var position = value

        if (landscape) {
            position = if (position == 0) 0 else (position + 1)/2
        }

        if (bindingDirection != YLBookPagesData.BindingDirection.LEFT_TO_RIGHT) {
            position = (pagerPageCount-1) - position
        }

        return PagerPosition(position)
    }

    /**
     * Inverse of toPagerPosition, applied in reverse order: undo the right-to-left flip first,
     * then expand landscape index i > 0 to the spread's first page 2i-1 (pager 2 becomes page 3).
     */
    fun positionToPagePosition(position: PagerPosition) :PagePosition {
        val bindingDirection = bookPages?.bindingDirection ?: YLBookPagesData.BindingDirection.LEFT_TO_RIGHT
        val pagerPageCount = pagerPageCount

        var index = position.value
        if (bindingDirection != YLBookPagesData.BindingDirection.LEFT_TO_RIGHT) {
            index = (pagerPageCount-1) - index
        }

        if (landscape) {
            index = if (index == 0) 0 else (index*2 - 1)
        }

        return PagePosition(index)
    }

    /**
     * 表示するUrl/Resを設定する
     * 設定が完了するとstateがLoadingからLoadedに変化する。
     */
    @UiThread
    fun loadData(activity: Activity, bookData: YLBookData) {
        // Cancelling here lets the old job's catch report Prepared, which the new Loading state
        // then follows.
        loadJob?.cancel()
        stateData.value = State.Loading(0)

        val progressChannel = Channel<Int>() // @UiThread Channel
        // Runs alongside the load, turning each progress value the use case sends into a Loading
        // state until the channel is closed.
        viewModelScope.launch {
            for (progress in progressChannel) {
                stateData.value = State.Loading(progress)
            }
        }

        loadJob = viewModelScope.launch {
            try {
                val bookPages = useCase.requestBookPages(
                    activity,
                    Glide.with(activity),
                    bookData,
                    progressChannel
                )
                // Closing here ends the progress loop before Loaded is posted, so a late Loading
                // value does not follow it; finally closes it again on failure.
                progressChannel.close()
                this@YLBookReaderViewModel.bookPages = bookPages
                stateData.postValue(State.Loaded(
                    title = bookPages.title,
                    bindingDirection = bookPages.bindingDirection,
                    recommendBook = bookPages.recommendBook
                ))
                // Every successful load restarts at the first page.
                pagePosition.postValue(PagePosition(0))
                isLastPageData.postValue(bookPages.pageCount <= 1)

                showRecommendButtonData.postValue(bookPages.recommendBook != null)
                showBuyButtonData.postValue(bookPages.buyButtonLabel.isNotEmpty())
                buyButtonLabelData.postValue(bookPages.buyButtonLabel)

                YLAnalytics.sendScreenTrackingForBookReader(activity, bookPages.title, bookPages.id)

            } catch (e: Exception) {
                Log.e(TAG, "[loadData] e.getMessage()=${e.message}", e)
                // A CancellationException, such as one raised when a newer loadData cancels this
                // job, returns to Prepared rather than showing Error.
                stateData.postValue(if (e is CancellationException) {
                    State.Prepared
                } else {
                    State.Error
                })
            } finally {
                progressChannel.close()
            }
        }
    }

    /**
     * Does nothing unless the current state is Loaded with a recommend book.
     */
    fun onRecommendBookClicked() {
        (state.value as? State.Loaded)?.recommendBook?.let { recommendBook ->
            YLRedirectConfig.from(activity, null).fakeEntry(recommendBook.link).redirect()
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_START -> {
                this.activity = source as? Activity
            }
            Lifecycle.Event.ON_STOP -> {
                this.activity = null
            }
            else -> {
            }
        }
    }

    fun selectPage(position: PagerPosition){
        val newPagePosition = positionToPagePosition(position)
        // Ignores calls that map to the page already shown, so observers are not re-notified.
        if (newPagePosition != pagePosition.value) {
            pagePosition.value = newPagePosition
            val pageCount = bookPages?.pageCount ?: 0
            // Compares pager indices, so in landscape any item holding the last page counts: with
            // 5 pages, page 4 maps to pager 2.
            isLastPageData.value = position == PagePosition(pageCount - 1).toPagerPosition()
        }
    }

    /**
     * One ViewPager item, showing a single page or, in landscape, a two-page spread starting at
     * the given page index.
     */
    inner class Page(position: PagePosition){
        // Calculation of Bitmap should be in the background thread.
        val bitmap = liveData(context = Dispatchers.Default, timeoutInMs = 0L) {
            // With no book loaded the LiveData never emits.
            val bookPages = bookPages ?: return@liveData

            val index = position.value
            // Page 0 is always alone, matching pagerPageCount; later landscape pages take the next
            // page as well.
            val count = if (landscape && index > 0) 2 else 1
            // If [last()-1, last()], index + count = pageCount + 1,
            // min(index+count, pageCount) = pageCount,
            // So the range can be stable.
            val pages = (index until min(index+count, bookPages.pageCount)).map{
                bookPages.getPageBitmap(getApplication(), it)
            }
            // The following page is attached on the right for left-to-right books and on the left
            // for right-to-left ones.
            val combinedBitmap = pages.reduce { acc, bitmap ->
                val side = when(bookPages.bindingDirection) {
                    YLBookPagesData.BindingDirection.LEFT_TO_RIGHT -> CombineSide.Right
                    YLBookPagesData.BindingDirection.RIGHT_TO_LEFT -> CombineSide.Left
                }

                acc.combine(bitmap, side)
            }

            emit(combinedBitmap)
        }
    }
}
