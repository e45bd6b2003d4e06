/*
 * Drives a multi-page form screen. Setting formId fetches the layout from Form2Repository and
 * publishes it through data. From data derive screen, pages, title, button labels and enabled
 * flags as LiveData. Navigation methods replace mutableScreen with List, Input, Confirm, Complete
 * or Exit values, and each page move calls updateNextButtonEnabled. Per-component error sets live
 * in two maps keyed by component key, written by validators and by server replies. A successful
 * send stores registration, cookies, autocomplete and marketing data, then shows Complete before
 * Exit. Most methods read data.value and return early or throw when no layout has loaded.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import android.app.Application
import android.location.Location
import android.view.View
import android.webkit.CookieManager
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.ResolvableApiException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.YLAnalytics
import li.yapp.sdk.application.YLApplication
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.LocationRepository
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.features.form2.data.Form2Repository
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.CompositeInputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputShopSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator
import li.yapp.sdk.support.YLMarketingCloud
import retrofit2.HttpException
import java.security.InvalidParameterException

/**
 * Also a LifecycleObserver: when it is added to a lifecycle, onResume resends screen tracking for
 * the loaded layout. Repositories, the default manager and the cookie manager are used only by
 * loadLayout, autoFillAddress, updateCurrentLocation and sendInputValuesAndHandle.
 */
internal class Form2ViewModel(
    application: Application,
    private val inputTextComponentValidator: InputTextComponentValidator,
    private val inputSelectComponentValidator: InputSelectComponentValidator,
    private val inputDateComponentValidator: InputDateComponentValidator,
    private val form2Repository: Form2Repository,
    private val webFormAutoCompleteRepository: WebFormAutoCompleteRepository,
    private val locationRepository: LocationRepository,
    private val defaultManager: YLDefaultManager,
    private val cookieManager: CookieManager
) : AndroidViewModel(application), LifecycleObserver {

    /**
     * Tracks the layout fetch and the form submission. loadLayout itself watches this LiveData, so
     * setting LayoutLoading after LayoutLoadError restarts a fetch.
     */
    sealed class State {

        object LayoutLoading : State()

        object LayoutLoaded : State()

        object LayoutLoadError : State()

        object InputValueSending : State()

        object InputValueSent : State()

        /**
         * errorMessage is ready to show: either the server's summary message or a string resource
         * chosen by the exception type.
         */
        class InputValueSendError(val errorMessage: String) : State()

    }

    /**
     * Everything the view needs to show a sheet. showBottomSheet builds one only while an Input
     * screen is shown, and hideBottomSheet clears it to null; itemAnimator and actionChannel
     * default to null there.
     */
    data class BottomSheet(
        val groupLabels: List<String>,
        val adapters: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>,
        val appearance: BottomSheetAppearance,
        val itemAnimator: RecyclerView.ItemAnimator?,
        val actionChannel: Channel<Action>?
    ) {

        /**
         * Both kinds default to an empty message.
         */
        sealed class Action(val message: String) {

            class Expand(message: String = "") : Action(message)

            class Collapse(message: String = "") : Action(message)

        }

    }

    /**
     * Input holds a zero-based page index into the layout's pages and the screen it was opened
     * from. from decides the Next button: a Confirm origin always disables it, and a List origin
     * disables it on the last page.
     */
    sealed class Screen {

        class List(val appearance: ListScreenAppearance) : Screen()

        class Input(val appearance: InputScreenAppearance, val index: Int, val from: Screen?) : Screen()

        class Confirm(val appearance: ListScreenAppearance) : Screen()

        class Complete(val page: FormLayoutInfo.Page, val appearance: CompleteScreenAppearance) : Screen()

        /**
         * exit sets an empty URL; a successful send sets the URL returned by the server.
         */
        class Exit(val nextScreenUrl: String) : Screen()

    }

    /**
     * Assigning a different id launches a new layout fetch in viewModelScope. Assigning the
     * current id again does nothing, so repeated assignment doesn't reload.
     */
    var formId: String = ""
        set(value) {
            if (value == field) {
                return
            }

            field = value

            viewModelScope.launch {
                loadLayout()
            }
        }

    private val mutableData = MutableLiveData<FormLayoutInfo>()
    val data: LiveData<FormLayoutInfo>
        get() = mutableData

    private val mutableState = MutableLiveData<State>()
    val state: LiveData<State> = mutableState

    /**
     * Each new layout value resets the screen (ScreenFromLayoutObserver): List when showList is set,
     * otherwise the first input page with no origin screen; the Next button follows it.
     */
    internal val mutableScreen = MutableLiveData<Screen>().apply {
        // Registered with observeForever, so it runs without a lifecycle owner and whether or not
        // any view observes screen.
        data.observeForever(ScreenFromLayoutObserver(this, this@Form2ViewModel))
    }
    val screen: LiveData<Screen> = mutableScreen

    sealed class ViewAction {

        data class ScanBarcode(val target: InputTextComponentInfo) : ViewAction()

    }

    private val mutableViewAction = MutableLiveData<ViewAction?>(null)

    /**
     * Exposed as the writable LiveData itself, so observers can also reset it, for example to null
     * after handling a ScanBarcode.
     */
    val viewAction: MutableLiveData<ViewAction?> = mutableViewAction

    val appearance: LiveData<FormLayoutInfo.Appearance> = data.map { it.appearance }

    /**
     * Set by moveToInput(component) to the component whose page is opened. Cleared by
     * onComponentLostFocus only when that same component loses focus.
     */
    var focusComponent: InputComponentInfo? = null
        private set

    /**
     * Lazy, so the mediator is built on first read, after currentLocation (declared further down)
     * has been initialized.
     */
    val pages: LiveData<List<FormLayoutInfo.Page>?> by lazy {
        MediatorLiveData<List<FormLayoutInfo.Page>?>().apply {
            addSource(data, PagesOnLayoutObserver(this, this@Form2ViewModel))
            addSource(currentLocation, PagesOnLocationObserver(this, this@Form2ViewModel))
        }
    }

    val title: LiveData<String> by lazy {
        MediatorLiveData<String>().apply {
            // The title is the shown page's: the layout and the screen (its page index) both feed
            // it.
            val func = { layoutInfo: FormLayoutInfo?, index: Int -> layoutInfo?.pages?.getOrNull(index)?.title ?: "" }
            addSource(data, TitleObserver(this, func, this@Form2ViewModel))
            addSource(screen, NextButtonLabelFromScreenObserver(this, func, this@Form2ViewModel))
        }
    }

    /**
     * True only on Input screens; List, Confirm, Complete and Exit all disable it.
     */
    val prevButtonEnabled: LiveData<Boolean> = screen.map { it is Screen.Input }

    val nextButtonEnabled: LiveData<Boolean>
        get() = nextButtonEnabledMutable

    /**
     * Starts false and changes only through updateNextButtonEnabled.
     */
    private val nextButtonEnabledMutable = MutableLiveData(false)

    val nextButtonLabel: LiveData<String> by lazy {
        MediatorLiveData<String>().apply {
            val func = NextButtonLabelFunction(application)
            addSource(data, NextButtonLabelFromLayoutObserver(this, func, this@Form2ViewModel))
            addSource(screen, NextButtonLabelFromScreenObserver(this, func, this@Form2ViewModel))
        }
    }

    private val mutableBottomSheet = MutableLiveData<BottomSheet?>(null)
    val bottomSheet: LiveData<BottomSheet?> = mutableBottomSheet

    private val mutableKeyboardAccessoryView = MutableLiveData<View?>(null)
    val keyboardAccessoryViews: LiveData<View?> = mutableKeyboardAccessoryView

    /**
     * Error sets per component key, created on first request by the For accessors. Server sets are
     * emptied and refilled on each ServerError reply. Local sets are written through
     * applyErrorMessages.
     */
    internal val serverErrorMessages = HashMap<String, MutableLiveData<Set<String>>>()
    internal val localErrorMessages = HashMap<String, MutableLiveData<Set<String>>>()

    // 店舗を現在地からの距離順に並べるための現在地
    private val currentLocation = MutableLiveData<Location?>(null)

    /**
     * A getter, so each read builds a fresh mediator over the current components. It throws
     * IllegalStateException before a layout is loaded. requiredValuesFilled is taken once at read
     * time. Every error set is added as a source through distinctUntilChanged, so reassigning an
     * equal set doesn't notify the observer.
     */
    val registerButtonEnabled: LiveData<Boolean>
        get() {
            val layoutInfo = data.value ?: throw IllegalStateException()

            val inputComponents = layoutInfo.pages
                .flatMap { page -> page.rows }
                .flatMap { row -> row.components }
                .filterIsInstance<InputComponentInfo>()

            // True when no required input lacks a value; with no input components at all it is
            // true.
            val requiredValuesFilled = inputComponents.none { it.required && !it.hasValue() }

            return MediatorLiveData<Boolean>().apply {
                val observer = RegisterButtonEnabledObserver(this, this@Form2ViewModel, requiredValuesFilled, inputComponents)

                inputComponents.forEach { inputComponent ->
                    addSource(localErrorMessagesFor(inputComponent).distinctUntilChanged(), observer)
                    addSource(serverErrorMessagesFor(inputComponent).distinctUntilChanged(), observer)
                }
            }
        }

    private suspend fun loadLayout() {
        // Posted first so observers leave any earlier error state while the fetch runs.
        mutableState.postValue(State.LayoutLoading)

        // Loops until the layout loads. After a failure it sets LayoutLoadError and suspends
        // until something sets LayoutLoading again, which retryLoadingLayout does. It then fetches
        // once more.
        while (true) {
            try {
                val layoutInfo = form2Repository.getFormLayoutInfo(formId)
                // Posted, so data observers receive the layout on the main thread later.
                // trackScreen uses the local layoutInfo, not data.value.
                mutableData.postValue(layoutInfo)

                mutableState.postValue(State.LayoutLoaded)

                trackScreen(layoutInfo.trackingSettings)
                return
            } catch (ex: Exception) {
                getApplication<YLApplication>().getString(R.string.common_message_send_network_error)
                // Assigned directly, so state already holds LayoutLoadError when the wait below
                // starts. asFlow emits the current value first, and a LayoutLoading still held
                // there would end the wait at once.
                mutableState.value = State.LayoutLoadError
                // 再読み込みが要求されるまで待つ
                state.asFlow().filter { it is State.LayoutLoading }.first()
            }
        }
    }

    private fun trackScreen(trackingSettings: FormLayoutInfo.TrackingSettings) {
        YLAnalytics.sendScreenTrackingForForm2(getApplication(), trackingSettings.screenName, formId)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Before the first layout arrives data is null and nothing is sent.
        val layoutInfo = data.value ?: return
        val trackingSettings = layoutInfo.trackingSettings
        YLAnalytics.sendScreenTrackingForForm2(getApplication(), trackingSettings.screenName, formId)
    }

    /**
     * Returns the same LiveData for a key every time, creating one with an empty set on first use.
     * Every observer and writer therefore shares one instance per key, and two components with
     * equal keys share errors.
     */
    fun localErrorMessagesFor(componentInfo: InputComponentInfo): MutableLiveData<Set<String>> {
        val key = componentInfo.key
        return localErrorMessages[key] ?: MutableLiveData<Set<String>>(emptySet()).also {
            localErrorMessages[key] = it
        }
    }

    fun serverErrorMessagesFor(componentInfo: InputComponentInfo): MutableLiveData<Set<String>> {
        val key = componentInfo.key
        return serverErrorMessages[key] ?: MutableLiveData<Set<String>>(emptySet()).also {
            serverErrorMessages[key] = it
        }
    }

    /**
     * For a composite, the sources are each child's server and local sets; the composite's own key
     * is not read. The result concatenates them in order, so server {A} and local {B} give [A, B].
     * The first value is posted, and any source change recomputes the whole list synchronously.
     */
    fun errorMessageForComponent(componentInfo: InputComponentInfo): LiveData<List<String>> {
        val sources = if (componentInfo is CompositeInputComponentInfo) {
            componentInfo.inputComponents.flatMap { inputComponent ->
                listOf(serverErrorMessagesFor(inputComponent), localErrorMessagesFor(inputComponent))
            }
        } else {
            listOf(serverErrorMessagesFor(componentInfo), localErrorMessagesFor(componentInfo))
        }

        return MediatorLiveData<List<String>>().apply {
            val function = { sources.flatMap { it.value ?: emptySet() } }
            postValue(function())
            sources.forEach { source ->
                addSource(source) { value = function() }
            }
        }
    }

    /**
     * Passes the callback mutable copies of both current sets, then assigns both back. Observers
     * are therefore notified even when nothing changed. Because value is assigned directly, this
     * must run on the main thread.
     */
    fun <T : InputComponentInfo> applyErrorMessages(
        componentInfo: T,
        function: (T, MutableSet<String>, MutableSet<String>) -> Unit
    ) {
        val serverErrorMessagesData = serverErrorMessagesFor(componentInfo)
        val localErrorMessagesData = localErrorMessagesFor(componentInfo)

        val serverErrorMessages = serverErrorMessagesData.value?.toMutableSet() ?: mutableSetOf()
        val localErrorMessages = localErrorMessagesData.value?.toMutableSet() ?: mutableSetOf()

        function(componentInfo, serverErrorMessages, localErrorMessages)

        serverErrorMessagesData.value = serverErrorMessages
        localErrorMessagesData.value = localErrorMessages
    }

    /**
     * Does nothing outside an Input screen or on page 0. Otherwise it steps one page back, for
     * example index 2 to 1, keeps from, and logs a Prev tap.
     */
    fun moveToPrevInput() {
        val screen = screen.value as? Screen.Input ?: return
        val layoutInfo = data.value ?: return

        if (screen.index > 0) {
            val index = screen.index - 1

            mutableScreen.value = Screen.Input(layoutInfo.appearance.input, index, screen.from)

            updateNextButtonEnabled()

            val application = getApplication<Application>()
            YLAnalytics.sendEventForForm2PrevButtonTapped(application, layoutInfo.trackingSettings.eventCategory)
        }
    }

    /**
     * Captures the screen, layout, current index and page count before launching, so the
     * four-argument moveToNextInput works with the state at tap time. pageCount is 0 while pages
     * has no value.
     */
    fun moveToNextInput() {
        val screen = screen.value as? Screen.Input ?: return
        val layoutInfo = data.value ?: return

        val index = screen.index
        val pageCount = pages.value?.size ?: 0

        viewModelScope.launch {
            moveToNextInput(layoutInfo, pageCount, index, screen)
        }
    }

    /**
     * Throws if an Input screen is already shown. It opens the page that contains componentInfo,
     * searching composites' children too. The analytics event depends on whether the component
     * already has a value: edit or new input.
     */
    fun moveToInput(componentInfo: InputComponentInfo) {
        if (screen.value is Screen.Input) {
            throw UnsupportedOperationException()
        }

        val layoutInfo = data.value ?: return

        val index = layoutInfo.pages.indexOfFirst { page ->
            page.rows
                .flatMap { row ->
                    row.components
                        .flatMap { component ->
                            listOf(component) + ((component as? CompositeInputComponentInfo)?.inputComponents
                                ?: emptyList())
                        }
                }
                .contains(componentInfo)
        }

        focusComponent = componentInfo

        // screen.value is still the screen before the move here, so that screen is recorded as
        // from.
        mutableScreen.value = Screen.Input(layoutInfo.appearance.input, index, screen.value)

        updateNextButtonEnabled()

        val application = getApplication<Application>()

        if (componentInfo.hasValue()) {
            YLAnalytics.sendEventForForm2EditInput(application, layoutInfo.trackingSettings.eventCategory)
        } else {
            YLAnalytics.sendEventForForm2NewInput(application, layoutInfo.trackingSettings.eventCategory)
        }
    }

    fun moveToInput(index: Int) {
        // Requesting the page already shown is a no-op, so no analytics fire.
        if ((screen.value as? Screen.Input)?.index == index) {
            return
        }

        val layoutInfo = data.value ?: return

        val from = (screen.value as? Screen.Input)?.index

        // When already on an Input screen, the original from is carried over, so jumping between
        // pages keeps the List or Confirm origin. From any other screen, that screen becomes from.
        mutableScreen.value = Screen.Input(layoutInfo.appearance.input, index, screen.value.let { screen ->
            if (screen is Screen.Input) screen.from else screen
        })

        updateNextButtonEnabled()

        val application = getApplication<Application>()

        // Analytics fire only for page-to-page moves. A higher index counts as Next and a lower
        // one as Prev, so 1 to 3 logs Next.
        if (from != null) {
            if (from < index) {
                YLAnalytics.sendEventForForm2NextButtonTapped(application, layoutInfo.trackingSettings.eventCategory)
            } else {
                YLAnalytics.sendEventForForm2PrevButtonTapped(application, layoutInfo.trackingSettings.eventCategory)
            }
        }
    }

    /**
     * From Input, this returns to List or Confirm according to showList. From Confirm, it reopens
     * the last page with no origin. Any other screen throws UnsupportedOperationException.
     */
    fun moveToPrevScreen() {
        when (screen.value) {
            is Screen.Input -> {
                val layoutInfo = data.value
                layoutInfo?.let {
                    mutableScreen.value = if (it.appearance.showList) {
                        Screen.List(it.appearance.list)
                    } else {
                        Screen.Confirm(it.appearance.list)
                    }
                }
            }

            is Screen.Confirm -> {
                val layoutInfo = data.value
                layoutInfo?.let {
                    val index = it.pages.size - 1
                    mutableScreen.value = Screen.Input(it.appearance.input, index, null)
                }
            }

            else -> throw UnsupportedOperationException()
        }

        // Has an effect only when the new screen is Input, which here is only the Confirm case.
        updateNextButtonEnabled()
    }

    fun onComponentLostFocus(componentInfo: InputComponentInfo) {
        if (focusComponent == componentInfo) {
            focusComponent = null
        }

        // The validator is picked by component type. Other input types still go through
        // applyErrorMessages, which reassigns their unchanged sets.
        applyErrorMessages(componentInfo) { _, serverErrorMessages, localErrorMessages ->
            when (componentInfo) {
                is InputTextComponentInfo -> inputTextComponentValidator.validateAtLostFocus(
                    componentInfo, serverErrorMessages, localErrorMessages
                )
                is SelectComponentInfo -> inputSelectComponentValidator.validateAtLostFocus(
                    componentInfo, serverErrorMessages, localErrorMessages
                )
                is InputDateComponentInfo.Field -> inputDateComponentValidator.validateAtLostFocus(
                    componentInfo, serverErrorMessages, localErrorMessages
                )
            }
        }
    }

    /**
     * oldValue must match the component type: a String for text, a List for select, Unit for date
     * fields. A mismatched type throws ClassCastException at the cast.
     */
    fun onComponentValueChanged(componentInfo: InputComponentInfo, oldValue: Any) {
        val application = getApplication<Application>()

        // Only required fields can change whether the page's Next button is enabled.
        if (componentInfo.required) {
            updateNextButtonEnabled()
        }

        applyErrorMessages(componentInfo) { _, serverErrorMessages, localErrorMessages ->
            when (componentInfo) {
                is InputTextComponentInfo -> inputTextComponentValidator.validateAtInputValueChanged(
                    componentInfo, oldValue as String, serverErrorMessages, localErrorMessages
                )
                is SelectComponentInfo -> inputSelectComponentValidator.validateAtInputValueChanged(
                    componentInfo, oldValue as List<SelectComponentInfo.Item>, serverErrorMessages, localErrorMessages
                )
                is InputDateComponentInfo.Field -> inputDateComponentValidator.validateAtInputValueChanged(
                    componentInfo, oldValue as Unit, serverErrorMessages, localErrorMessages
                )
            }
        }
    }

    /**
     * フォーム2を終了する
     * @param showConfirm trueのときは確認ダイアログを表示する
     */
    @JvmOverloads
    fun exit(showConfirm: Boolean = false) {
        // Moves to Exit with an empty URL and, when a layout is loaded, logs the skip-registration
        // tap. The lambda's return value is not used.
        val exit: () -> FormLayoutInfo? = {
            mutableScreen.value = Screen.Exit("")

            data.value?.also { layoutInfo ->
                YLAnalytics.sendEventForForm2SkipRegisterButtonTapped(
                    getApplication(), layoutInfo.trackingSettings.eventCategory
                )
            }
        }

        val currentActivity = getApplication<YLApplication>().currentActivity()
        // With no current activity the dialog can't be built, so it exits at once even when
        // confirmation was requested. Discard runs exit, and Cancel only closes the dialog.
        if (currentActivity != null && showConfirm) {
            val ad = AlertDialog.Builder(currentActivity)
            ad.setMessage(R.string.form2_message_for_exit_confirmation)
            ad.setPositiveButton(R.string.discard) { _, _ -> exit() }
            ad.setNegativeButton(android.R.string.cancel, null)
            ad.create().show()
        } else {
            exit()
        }
    }

    fun dismissInput() {
        // This guard keeps moveToPrevScreen from throwing on List, Complete or Exit. A Confirm
        // screen is ignored here as well.
        if (screen.value !is Screen.Input) {
            return
        }

        moveToPrevScreen()
    }

    fun retryLoadingLayout() {
        // Has an effect only while loadLayout is suspended after a failure. That wait ends on this
        // value, and the fetch runs again.
        mutableState.value = State.LayoutLoading
    }

    fun showBottomSheet(
        groupLabels: List<String>,
        adapters: List<RecyclerView.Adapter<out RecyclerView.ViewHolder>>,
        appearance: BottomSheetAppearance,
        itemAnimator: RecyclerView.ItemAnimator? = null,
        actionChannel: Channel<BottomSheet.Action>? = null
    ) {
        // Sheets are allowed only on an Input screen. A new sheet replaces any sheet already
        // shown.
        if (screen.value !is Screen.Input) {
            throw UnsupportedOperationException()
        }

        mutableBottomSheet.value =
            BottomSheet(groupLabels, adapters, appearance, itemAnimator, actionChannel)
    }

    fun hideBottomSheet() {
        mutableBottomSheet.value = null
    }

    fun showKeyboardAccessoryView(view: View) {
        // Throws outside an Input screen; the new view replaces any accessory view already shown.
        if (screen.value !is Screen.Input) {
            throw UnsupportedOperationException()
        }

        mutableKeyboardAccessoryView.value = view
    }

    fun hideKeyboardAccessoryView(view: View) {
        // Clears only if the given view is still the one shown, so a late hide from an older view
        // can't remove a newer one.
        if (keyboardAccessoryViews.value == view) {
            mutableKeyboardAccessoryView.value = null
        }
    }

    fun updateNextButtonEnabled() {
        // Leaves the flag untouched when not on Input or when no layout is loaded.
        val currentScreen = screen.value as? Screen.Input ?: return
        val data = data.value ?: return

        val enabled = if (currentScreen.from is Screen.Confirm) { // 修正確認用入力画面
            false
        } else if (currentScreen.from is Screen.List && currentScreen.index >= data.pages.size - 1) {
            // リスト画面からの遷移で最終ページの場合
            false
        } else {
            // Example: with 3 pages and a null origin on index 1, this is true only if every
            // required input there has a value. A page with no required inputs gives true. A List
            // origin on index 2 was already caught above, since 2 >= 3 - 1.
            data.pages[currentScreen.index].rows
                .flatMap { row -> row.components }
                .filterIsInstance<InputComponentInfo>()
                .filter { inputComponent -> inputComponent.required }
                .all { inputComponent -> inputComponent.hasValue() }
        }

        nextButtonEnabledMutable.value = enabled
    }

    /**
     * Returns copies of the pages. Other component types are unchanged, and so are shop selects
     * while the use_location_permission resource is false. When it is true, each shop select gets
     * a new first group listing all of its items ordered by distance from currentLocation. The
     * original groups follow unchanged. Without a location, that group is empty.
     */
    internal fun createModifiedPages(): List<FormLayoutInfo.Page>? {
        val originalValue: FormLayoutInfo = data.value ?: return null

        return originalValue.pages.map { page ->
            page.copy(rows = page.rows.map { row ->
                row.copy(components = row.components.map { component ->
                    if (component !is InputShopSelectComponentInfo || !getApplication<Application>().resources.getBoolean(
                            R.bool.use_location_permission
                        )
                    ) {
                        return@map component
                    }

                    val currentLocation = currentLocation.value

                    component.copy(itemGroups = listOf(
                        SelectComponentInfo.ItemGroup(getApplication<Application>().getString(R.string.form2_shop_select_near_location_group_label),
                            if (currentLocation == null) {
                                emptyList()
                            } else {
                                // Items whose id has no entry in locationMap get a null distance.
                                // sortedBy ranks nulls first, so those items lead the list.
                                component.itemGroups.flatMap { group ->
                                    group.items
                                }.map { item ->
                                    Pair(item, component.locationMap[item.id]?.let { latlng ->
                                        val dist = FloatArray(1)
                                        Location.distanceBetween(
                                            currentLocation.latitude,
                                            currentLocation.longitude,
                                            latlng.latitude,
                                            latlng.longitude,
                                            dist
                                        )
                                        (dist).let { it[0] }
                                    })
                                }.sortedBy { pair ->
                                    pair.second
                                }.map {
                                    // distanceBetween returns metres, so 1500 becomes " (1.5 km)".
                                    // Items without a distance keep their description unchanged.
                                    val distanceInfo = if (it.second != null) " (%.1f km)".format(it.second!! / 1e3f) else ""
                                    it.first.copy(description = it.first.description + distanceInfo)
                                }
                            },
                            true
                        )
                    ) + component.itemGroups)
                })
            })
        }
    }

    suspend fun autoFillAddress(componentInfo: InputAddressComponentInfo): InputAddressComponentInfo? {
        // Any zip value whose length is not 8 skips the lookup and returns null.
        if (componentInfo.zipCodeFieldInfo.value.length != 8) {
            return null
        }

        return try {
            val address = form2Repository.getAddress(componentInfo.zipCodeFieldInfo.value)

            // An empty prefecture becomes no selection. City and the optional address lines are
            // overwritten with the lookup's values, and absent lines stay null. Any exception from
            // the lookup yields null.
            componentInfo.copy(
                prefectureFieldInfo = componentInfo.prefectureFieldInfo.copy(
                    selectionIds = listOfNotNull(address.prefecture.ifEmpty { null })
                ),
                cityFieldInfo = componentInfo.cityFieldInfo.copy(value = address.city),
                address1FieldInfo =
                componentInfo.address1FieldInfo?.copy(value = address.address1),
                address2FieldInfo =
                componentInfo.address2FieldInfo?.copy(value = address.address2),
                address3FieldInfo =
                componentInfo.address3FieldInfo?.copy(value = address.address3)
            )
        } catch (e: Exception) {
            null
        }
    }

    fun updateCurrentLocation(settingResolveHandler: suspend (ResolvableApiException) -> Boolean) {
        viewModelScope.launch {
            // A last known location is used immediately.
            var latestLocation = locationRepository.getLastLocation()
            if (latestLocation != null) {
                currentLocation.postValue(latestLocation)
                return@launch
            }

            // Otherwise it waits for the first update, but only when the settings check, which may
            // use settingResolveHandler, returns true. If it returns false, currentLocation keeps
            // its old value.
            if (locationRepository.checkLocationSettings(settingResolveHandler)) {
                val locationFlow = locationRepository.requestLocationUpdates()
                latestLocation = locationFlow.first()
                currentLocation.postValue(latestLocation)
            }
        }
    }

    fun scanBarCode(target: InputTextComponentInfo) {
        // Stays set until something else assigns viewAction, so observers see the request again on
        // resubscription.
        mutableViewAction.value = ViewAction.ScanBarcode(target)
    }

    fun sendInputValues() {
        // An empty formId sends nothing and leaves state unchanged.
        val formId = formId.ifEmpty { null } ?: return

        mutableState.value = State.InputValueSending

        // Composites are flattened into their children. Each child becomes a key plus a list of
        // values: a text value, select ids, or a date string.
        val inputToRequest = getInputItems().flatMap {
            when (it) {
                is CompositeInputComponentInfo -> it.inputComponents
                else -> listOf(it)
            }
        }.map { inputComponent ->
            when (inputComponent) {
                is InputTextComponentInfo -> Form2Repository.InputValue(inputComponent.key, listOf(inputComponent.value))
                is InputDateComponentInfo.Field -> {
                    // A filled date field becomes zero-padded year-month-day, with any non-numeric
                    // part written as 0; month 3 becomes 03. An empty field sends an empty string.
                    val dateStr = if (inputComponent.hasValue()) {
                        "%04d-%02d-%02d".format(
                            inputComponent.year.toIntOrNull() ?: 0,
                            inputComponent.month.toIntOrNull() ?: 0,
                            inputComponent.day.toIntOrNull() ?: 0
                        )
                    } else {
                        ""
                    }

                    Form2Repository.InputValue(
                        inputComponent.key, listOf(dateStr)
                    )
                }
                is SelectComponentInfo -> Form2Repository.InputValue(inputComponent.key, inputComponent.selectionIds)
                else -> throw InvalidParameterException()
            }
        }

        // The request runs asynchronously. The register tap is logged right away, before the
        // result is known.
        viewModelScope.launch {
            sendInputValuesAndHandle(formId, inputToRequest)
        }

        data.value?.let {
            YLAnalytics.sendEventForForm2RegisterButtonTapped(getApplication(), it.trackingSettings.eventCategory)
        }
    }

    private suspend fun sendInputValuesAndHandle(
        formId: String,
        inputValues: List<Form2Repository.InputValue>
    ) {
        try {
            val result = form2Repository.sendInputValues(formId, inputValues)

            when (result) {
                is Form2Repository.SendInputValuesResult.Success -> {
                    if (result.registered) {
                        defaultManager.setRegistered()
                    }

                    // Cookies are flushed once after all of them are set, and only when there were
                    // any.
                    if (result.cookies.isNotEmpty()) {
                        result.cookies.forEach {
                            cookieManager.setCookie(it.url, it.value)
                        }

                        cookieManager.flush()
                    }

                    // Encryption settings are stored before the autocomplete items are saved.
                    webFormAutoCompleteRepository.setEncryptionSettings(result.webFormAutoCompleteSetting.encryptionSettings)
                    webFormAutoCompleteRepository.saveSettings(result.webFormAutoCompleteSetting.items)

                    result.salesForce?.let {
                        YLMarketingCloud.setContactKey(it.subscriberKey)
                        YLMarketingCloud.setAttributes(it.attributes)
                    }

                    // State is posted before the Complete screen; both posts come from this
                    // coroutine.
                    mutableState.postValue(State.InputValueSent)

                    val layoutInfo = data.value
                    if (layoutInfo == null) {
                        throw IllegalStateException()
                    }

                    // Complete stays for 2000 ms, then Exit carries the server's next screen URL.
                    mutableScreen.postValue(Screen.Complete(layoutInfo.completePage, layoutInfo.appearance.complete))
                    delay(2000L)
                    mutableScreen.postValue(Screen.Exit(result.nextScreenUrl))
                }

                is Form2Repository.SendInputValuesResult.ServerError -> {
                    // Every existing server set is emptied first, so fields missing from this
                    // reply lose their old errors. Keys not seen before get new entries, each
                    // holding only the one reported message.
                    serverErrorMessages.values.forEach { it.value = emptySet<String>() }

                    result.errorInfo.messageForInputs.forEach { entry ->
                        val messages = serverErrorMessages[entry.key] ?: MutableLiveData<Set<String>>(emptySet()).also {
                            serverErrorMessages[entry.key] = it
                        }
                        messages.value = setOf(entry.message)
                    }

                    val errorMessage = result.errorInfo.summaryMessage
                    mutableState.postValue(State.InputValueSendError(errorMessage))
                }
            }
        } catch (ex: HttpException) {
            // HttpException gets the server-error text. Any other exception, including the
            // missing-layout one above, gets the network-error text.
            val errorMessage =
                getApplication<YLApplication>().getString(R.string.common_message_send_server_error)
            mutableState.postValue(State.InputValueSendError(errorMessage))
        } catch (ex: Exception) {
            val errorMessage =
                getApplication<YLApplication>().getString(R.string.common_message_send_network_error)
            mutableState.postValue(State.InputValueSendError(errorMessage))
        }
    }

    /**
     * Only top-level input components are returned, and composites come back as single items. An
     * empty list is returned before a layout loads.
     */
    fun getInputItems(): List<InputComponentInfo> {
        val layoutInfo = data.value ?: return emptyList()
        return layoutInfo.pages
            .flatMap { page -> page.rows.flatMap { row -> row.components } }
            .filterIsInstance<InputComponentInfo>()
    }

}
