/*
 * Drives a point card screen. reloadData reads a member token from the WebView cookie store,
 * fetches a PointCardLayout from the repository, saves any cookies the response carries, and
 * passes the result to apply. apply spreads that result across separate LiveData streams for mode,
 * screen, state, layout, card, groups and codes. Screen carries navigation (card, login, full
 * screen, bottom sheet, exit), while State controls reloading: a fetch runs only while the state
 * is not Loaded, so setting Loading after a login or logout lets the next reloadData call fetch
 * again. sizeFactor must be set before reloadData will fetch anything.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel

import android.app.Application
import android.graphics.Color
import android.net.Uri
import android.webkit.CookieManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.YLAnalytics
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.features.point2.data.YLPointCardRepository
import li.yapp.sdk.features.point2.domain.entity.EntryAppearance
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout.AuthenticationInfo
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Barcode
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Component
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Entry
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout.EventTracking
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Group
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout.Link
import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.features.point2.domain.value.CodeType
import li.yapp.sdk.features.point2.domain.value.LinkStyle
import li.yapp.sdk.features.point2.domain.value.Mode as PointCardMode
import li.yapp.sdk.util.YLAPIUtil
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * The onPause hook runs only if this instance is registered as an observer of a lifecycle; the
 * injected cookieManager is used only for storing response cookies.
 */
internal class YLPointCardViewModel(
    application: Application,
    private val repository: YLPointCardRepository,
    private val cookieManager: CookieManager
) : AndroidViewModel(application), LifecycleObserver {

    companion object {
        private val TAG = YLPointCardViewModel::class.simpleName
    }

    // immutable property
    val designConfigBackgroundColor: Int
    val designConfigBackgroundImage: String?

    // mutable property
    var sizeFactor: Float? = null
    private var hasBarcode = false
    /**
     * Debounce flag for onCellClick; it is cleared at the start of a click and set again 500 ms
     * after navigation or after a successful logout.
     */
    private var isCellClickable = true
    /**
     * When true, apply resets the entry appearance to its defaults.
     */
    var isInTabBar: Boolean = false
    var url: String = ""

    sealed class Screen {
        object PointCard : Screen()
        data class NotLoggedIn(val authInfo: AuthenticationInfo, val errorMessage: String = "") :
            Screen()

        data class FullScreen(val link: Link) : Screen()
        data class BottomSheet(val link: Link) : Screen()
        data class Exit(val immediately: Boolean) : Screen()
    }

    sealed class Mode {
        object Normal : Mode()
        data class Offline(val title: String) : Mode()
        object Maintenance : Mode()
        object Demo : Mode()
    }

    sealed class State {
        object Loading : State()
        data class Loaded(val info: PointCardLayout) : State()
        data class Error(val info: PointCardLayout) : State()
    }

    enum class BrightnessState {
        Default,
        High,
    }

    /**
     * Each variant carries the Entry it was built from, so apply can compare the current card
     * design with the new one.
     */
    sealed class Layout(open val entry: Entry) {
        data class Portrait(override val entry: Entry) : Layout(entry)
        data class Hybrid(override val entry: Entry) : Layout(entry)
        data class Landscape(override val entry: Entry) : Layout(entry)
    }

    private val screen = MutableLiveData<Screen>(Screen.PointCard)
    private val mode = MutableLiveData<Mode?>()
    private val state = MutableLiveData<State>(State.Loading)
    private val brightnessState = MutableLiveData<BrightnessState?>()
    private val layout = MutableLiveData<Layout?>()

    private val card = MutableLiveData<Entry>()
    private val firstGroup = MutableLiveData<Group>()
    private val secondGroup = MutableLiveData<Group>()
    private val thirdGroup = MutableLiveData<Group>()
    private val barcode = MutableLiveData<Barcode>()
    private val qrCode = MutableLiveData<Barcode>()

    init {
        val application = application as YLApplication
        val designConfigBackgroundColorStr =
            application.getConfig("tableview-background-color")
        // Color.parseColor throws IllegalArgumentException on an unparseable string, so a
        // malformed config value fails construction; a missing one gives TRANSPARENT.
        designConfigBackgroundColor = if (designConfigBackgroundColorStr != null) {
            Color.parseColor(designConfigBackgroundColorStr)
        } else {
            Color.TRANSPARENT
        }
        designConfigBackgroundImage =
            application.getConfig("tableview-background")
    }

    private fun apply(pointCardLayout: PointCardLayout, shouldUseFixedLayout: Boolean) {
        // 固定レイアウトでは外観設定を既定値に戻す
        val info = if (shouldUseFixedLayout) {
            pointCardLayout.copy(entry = pointCardLayout.entry.copy(appearance = EntryAppearance()))
        } else {
            pointCardLayout
        }

        // An unauthorized response only switches the screen to the login prompt and leaves state,
        // mode and the data streams untouched.
        if (info.authenticationInfo.isAuthorized) {
            // Modes with no case here map to null, which observers of getMode receive as no mode.
            mode.value = when (info.mode) {
                PointCardMode.DEFAULT -> Mode.Normal
                PointCardMode.OFFLINE ->
                    Mode.Offline(info.error.messageFromFederatedServer)
                PointCardMode.MAINTENANCE -> Mode.Maintenance
                PointCardMode.DEMO -> Mode.Demo
                else -> null
            }
            screen.value = Screen.PointCard
            state.value = State.Loaded(info)
            // layout is replaced only when the card design changes, so a reload with the same
            // design does not re-emit a Layout to its observers. For example, PORTRAIT followed by
            // PORTRAIT keeps the old value, while PORTRAIT followed by HYBRID emits Hybrid.
            val cardDesign = layout.value?.entry?.cardDesign
            if (cardDesign != info.entry.cardDesign) {
                layout.value = when (info.entry.cardDesign) {
                    CardDesign.PORTRAIT -> Layout.Portrait(info.entry)
                    CardDesign.HYBRID -> Layout.Hybrid(info.entry)
                    CardDesign.LANDSCAPE -> Layout.Landscape(info.entry)
                    else -> null
                }
            }
            card.value = info.entry
            firstGroup.value = info.entry.firstGroup
            secondGroup.value = info.entry.secondGroup
            thirdGroup.value = info.entry.thirdGroup
            val barcodeInfo = info.entry.barcodeContent.barcode
            val qrCodeInfo = info.entry.barcodeContent.qrCode
            barcode.value = barcodeInfo
            qrCode.value = qrCodeInfo
            // True if either code has a known type, for example barcode UNKNOWN with a QR code of
            // another type gives true; onRootClick uses this to allow the brightness toggle.
            hasBarcode =
                barcodeInfo.type != CodeType.UNKNOWN || qrCodeInfo.type != CodeType.UNKNOWN

            val screenTracking = info.screenTracking
            // sendEvent:画面表示 (point_card)
            YLAnalytics.sendScreenTrackingForPointCard2(
                getApplication(),
                if (mode.value is Mode.Offline) {
                    "${screenTracking.name}（offline）"
                } else {
                    "${screenTracking.name}（online）"
                },
                screenTracking.id
            )
        } else {
            screen.value = Screen.NotLoggedIn(
                info.authenticationInfo,
                info.error.messageFromFederatedServer
            )
        }
    }

    /**
     * Expires the "<activationCode>.member" cookie for the API host with max-age=0, then flushes
     * so the removal is written to storage.
     */
    private fun deleteToken() {
        val cookieUrl = "https://" + YLAPIUtil.endpoint(getApplication()).host
        val key = YLDefaultManager.getInstance(getApplication()).activationCode
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(cookieUrl, "$key.member=; max-age=0; path=/")
        cookieManager.flush()
    }

    /**
     * Splits the cookie header on "; ", drops empty pieces, and parses each with OkHttp against
     * the API host URL; pieces that fail to parse are dropped. Returns the value of the
     * "<activationCode>.member" cookie, or null when no cookies exist or none has that name.
     */
    private fun getToken(): String? {
        val cookieUrl = "https://" + YLAPIUtil.endpoint(getApplication()).host
        val key = YLDefaultManager.getInstance(getApplication()).activationCode
        val cookieManager = CookieManager.getInstance()
        val cookies = cookieManager.getCookie(cookieUrl)?.let { cookiesText ->
            cookiesText.split("; ").filter { it.isNotEmpty() }
                .mapNotNull { Cookie.parse(cookieUrl.toHttpUrl(), it) }
        } ?: emptyList()
        return cookies
            .firstOrNull { it.name == "$key.member" }
            ?.value
    }

    fun reloadData(isInScrollMenu: Boolean, userVisibleHint: Boolean) = viewModelScope.launch {
        try {
            // スクロールメニュー内で表示されていない場合はスキップ
            if ((!isInScrollMenu || !userVisibleHint) && isInScrollMenu) return@launch
            // 読み込み済み、またはポイントカード画面以外ではスキップ
            if (state.value is State.Loaded) return@launch
            if (screen.value != Screen.PointCard) return@launch
            // The local copy makes the nullable property usable as a non-null argument.
            val sizeFactor = sizeFactor ?: return@launch
            val pointCardLayout = repository.getPointCardLayout(
                url,
                getToken(),
                sizeFactor
            )

            // Cookies sent back with the layout are stored before apply runs, so a later getToken
            // call can read a member token set by the server.
            if (pointCardLayout.cookies.isNotEmpty()) {
                pointCardLayout.cookies.forEach {
                    cookieManager.setCookie(it.url, it.value)
                }
                cookieManager.flush()
            }

            apply(pointCardLayout, isInTabBar)
        } catch (e: Exception) {
            state.value = State.Error(PointCardLayout())
        }
    }

    fun getScreen(): LiveData<Screen> = screen

    /**
     * Logged in: back to the card with Loading so reloadData fetches again. Not logged in inside
     * the main activity: show the card in the Error state. Otherwise: exit at once.
     */
    fun finishLogin(isLoggedIn: Boolean, isInMainActivity: Boolean) {
        if (isLoggedIn) {
            screen.value = Screen.PointCard
            state.value = State.Loading
        } else if (isInMainActivity) {
            screen.value = Screen.PointCard
            state.value = State.Error(PointCardLayout())
        } else {
            screen.value = Screen.Exit(true)
        }
    }

    fun getState(): LiveData<State> = state
    fun getBrightnessState(): LiveData<BrightnessState?> = brightnessState

    fun getMode(): LiveData<Mode?> = mode
    fun getLayout(): LiveData<Layout?> = layout

    fun getCard(): LiveData<Entry> = card
    fun getFirstGroup(): LiveData<Group> = firstGroup
    fun getSecondGroup(): LiveData<Group> = secondGroup
    fun getThirdGroup(): LiveData<Group> = thirdGroup
    fun getBarcode(): LiveData<Barcode> = barcode
    fun getQrCode(): LiveData<Barcode> = qrCode

    fun onCellClick(component: Component) {
        if (!isCellClickable) return
        isCellClickable = false
        viewModelScope.launch {
            // Links with an empty URL are not tracked, but they still go through the logout check
            // and the style handling below.
            if (component.link.url.isNotEmpty()) {
                // sendEvent:ポイントカードのリンクタップ(BottomSheet, FullScreen)
                trackEvent(component.eventTracking)
            }
            if (YLRouter.getAction(
                    getApplication(),
                    component.link.url
                ) == YLRouter.Action.MEMBER_LOGOUT
            ) {
                // The last path segment of the card URL identifies the logout target; an
                // unparseable or empty URL gives an empty path.
                val path = Uri.parse(url).lastPathSegment ?: ""
                // On success the token and member id are cleared, state returns to Loading for a
                // fresh fetch, and no navigation follows. If logout fails, the link is handled by
                // its style like any other link.
                if (repository.logout(path)) {
                    deleteToken()
                    YLDefaultManager.getInstance(getApplication()).externalMemberId = ""
                    state.value = State.Loading
                    isCellClickable = true
                    return@launch
                }
            }
            // NAVIGATION opens a BottomSheet and FULL_SCREEN opens a FullScreen; other styles
            // change nothing but still wait out the debounce.
            when (component.link.style) {
                LinkStyle.NAVIGATION -> {
                    screen.value = Screen.BottomSheet(component.link)
                }
                LinkStyle.FULL_SCREEN -> {
                    screen.value = Screen.FullScreen(component.link)
                }
                else -> {}
            }
            delay(500L)
            isCellClickable = true
        }
    }

    fun onRootClick() {
        // Without a barcode or QR code the click is ignored. Otherwise the state toggles: null or
        // Default becomes High, and High becomes Default.
        if (hasBarcode) {
            brightnessState.value =
                if (brightnessState.value == BrightnessState.High) BrightnessState.Default else BrightnessState.High
        }
    }

    /**
     * Both sheets return to the plain card screen; state is kept, so no reload is triggered.
     */
    fun onClosedFullScreenAndBottomSheet() {
        screen.value = Screen.PointCard
    }

    fun onCloseClick() {
        // Exit(false) is the user-initiated exit, unlike the immediate Exit(true) from
        // finishLogin.
        screen.value = Screen.Exit(false)
    }

    /**
     * Brightness drops back to Default whenever the observed lifecycle pauses.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        resetBrightness()
    }

    fun resetBrightness() {
        brightnessState.value = BrightnessState.Default
    }

    /**
     * Sends the category and label from the tapped component's tracking data as a link-tap event.
     */
    private fun trackEvent(eventTracking: EventTracking) {
        YLAnalytics.sendEventForPointCard2LinkTap(
            getApplication(),
            eventTracking.category,
            eventTracking.label
        )
    }
}
