/*
 * Holds everything the sign-in screen binds to, as LiveData fields, and carries out its clicks
 * through AuthenticationManager. The design is loaded in init, and the screen registers itself as
 * loginCallback. showDesign runs once both the design and the callback are there, whichever
 * arrives second. shouldBlock stops clicks that switch between the login and forgot-password
 * views, or send a mail, while one is already under way. This class clears it only when a reset
 * mail fails. A login attempt ends in loginResult, and a failed reset request ends in
 * sendMailError.
 */
package li.yapp.sdk.features_y4c.auth.presentation.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.features_y4c.auth.AuthenticationManager
import li.yapp.sdk.features_y4c.auth.domain.entity.AuthData

/** The sign-in screen's state: what its views show, and its actions. */
@HiltViewModel
class YLAuthViewModel @Inject constructor(
    application: Application,
    private val authenticationManager: AuthenticationManager
) : AndroidViewModel(application) {

    enum class Mode { LOGIN, FORGET }

    /**
     * Implemented by the screen; the view model calls it for focus, the keyboard, view switches
     * and the opening animation.
     */
    interface LoginCallback {
        fun releaseFocus()
        fun hideSoftwareKeyboard()
        fun showForgetIdPassword()
        fun showLogin()
        fun showSendMailComplete()
        fun startInitAnimation()
    }

    val inputId = MutableLiveData<String>()
    val inputPassword = MutableLiveData<String>()
    val inputEmail = MutableLiveData<String>()
    val logoText = MutableLiveData<String>()
    val loginEnabled = MutableLiveData<Boolean>()
    val sendEnabled = MutableLiveData<Boolean>()
    val loginButtonColor = MutableLiveData<Int?>()
    val sendButtonColor = MutableLiveData<Int?>()
    val loginButtonTextColor = MutableLiveData<Int>()
    val sendButtonTextColor = MutableLiveData<Int>()
    val splashContainerVisibility = MutableLiveData<Int>()
    val inputContainerVisibility = MutableLiveData<Int>()
    val idDeleteVisibility = MutableLiveData<Int>()
    val idVisibility = MutableLiveData<Int>()
    val passwordDeleteVisibility = MutableLiveData<Int>()
    val passwordVisibility = MutableLiveData<Int>()
    val forgetContainerVisibility = MutableLiveData<Int>()
    val sendMailContainerVisibility = MutableLiveData<Int>()
    val emailDeleteVisibility = MutableLiveData<Int>()
    val sendMailCompleteContainerVisibility = MutableLiveData<Int>()
    val loadingVisibility = MutableLiveData<Int>()
    val splashContainerAlpha = MutableLiveData<Float>()
    val inputContainerAlpha = MutableLiveData<Float>()
    val inputAlpha = MutableLiveData<Float>()
    val forgetContainerAlpha = MutableLiveData<Float>()
    val sendMailContainerAlpha = MutableLiveData<Float>()
    val sendMailCompleteContainerAlpha = MutableLiveData<Float>()
    val logoMarginTop = MutableLiveData<Int>()
    val idLabelMarginTop = MutableLiveData<Int>()
    val idInputMarginTop = MutableLiveData<Int>()
    val idUnderlineMarginTop = MutableLiveData<Int>()
    val passwordLabelMarginTop = MutableLiveData<Int>()
    val passwordInputMarginTop = MutableLiveData<Int>()
    val passwordUnderlineMarginTop = MutableLiveData<Int>()

    /** Whether a sign-in succeeded, each time one ends; the screen opens the app or tells the error. */
    val loginResult = MutableLiveData<Boolean>()
    /** Set when a reset mail could not be asked for. */
    val sendMailError = MutableLiveData<Boolean>()

    /**
     * The activity's back handling reads this; this class never assigns it.
     */
    var mode = Mode.LOGIN
    /**
     * Public so that code outside this class can clear it once a transition ends.
     */
    var shouldBlock = false

    var data: AuthData? = null
        private set

    /** The screen; once the design is loaded it starts its opening animation. */
    var loginCallback: LoginCallback? = null
        set(value) {
            field = value
            if (value != null && data != null) showDesign()
        }

    /**
     * If getAuthData returns null, showDesign still runs, with an empty logo text.
     */
    init {
        viewModelScope.launch {
            data = authenticationManager.getAuthData()
            if (loginCallback != null) showDesign()
        }
    }

    private fun showDesign() {
        logoText.value = data?.design?.logoText.orEmpty()
        loginCallback?.startInitAnimation()
    }

    fun onContainerClick() {
        loginCallback?.releaseFocus()
    }

    /**
     * loginEnabled must be exactly true, so a null value blocks the login too. Logging in does not
     * set shouldBlock.
     */
    fun onLoginClick() {
        if (shouldBlock || loginEnabled.value != true) return
        loginCallback?.hideSoftwareKeyboard()
        loadingVisibility.value = View.VISIBLE
        viewModelScope.launch {
            // A missing ID or password is sent as "".
            val signedIn = authenticationManager.signIn(inputId.value.orEmpty(), inputPassword.value.orEmpty())
            loadingVisibility.value = View.GONE
            loginResult.value = signedIn
        }
    }

    /**
     * Sets shouldBlock before switching, so a second tap during the switch does nothing.
     */
    fun onForgetClick() {
        if (shouldBlock) return
        shouldBlock = true
        loginCallback?.showForgetIdPassword()
    }

    /**
     * Blocks the same way as onForgetClick.
     */
    fun onBackToLoginClick() {
        if (shouldBlock) return
        shouldBlock = true
        loginCallback?.showLogin()
    }

    /**
     * Blocked while a switch or an earlier send is under way, or when sendEnabled is not exactly
     * true.
     */
    fun onSendClick() {
        if (shouldBlock || sendEnabled.value != true) return
        shouldBlock = true
        loginCallback?.releaseFocus()
        loadingVisibility.value = View.VISIBLE
        viewModelScope.launch {
            val sent = authenticationManager.sendPasswordResetMail(inputEmail.value.orEmpty())
            loadingVisibility.value = View.GONE
            // On success shouldBlock stays set, and the completion view takes over.
            if (sent) {
                loginCallback?.showSendMailComplete()
            } else {
                // Unblocks so the user can try again, then tells the activity to show the error.
                shouldBlock = false
                sendMailError.value = true
            }
        }
    }

    /**
     * Clears the field through its LiveData, which two-way binding presumably reflects.
     */
    fun onIdDeleteClick() {
        inputId.value = ""
    }

    fun onPasswordDeleteClick() {
        inputPassword.value = ""
    }

    fun onEmailDeleteClick() {
        inputEmail.value = ""
    }
}
