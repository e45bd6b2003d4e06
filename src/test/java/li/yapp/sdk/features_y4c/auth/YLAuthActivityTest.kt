/*
 * Checks the sign-in screen the splash opens when sign-in is enabled: its entrance animation,
 * button states driven by input, login results, the password-reset mail flow and how focus is
 * released. openSignIn takes the intent the splash started, launches YLAuthActivity with it and
 * finds the data binding of its first fragment's view. The SignInService stub supplies the enabled
 * button colour and records reset requests. Short idleFor calls after each text change let the
 * posted view-model updates run before the assertions.
 */
package li.yapp.sdk.features_y4c.auth

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import java.time.Duration
import li.yapp.sdk.AppTest
import li.yapp.sdk.R
import li.yapp.sdk.YLSplashActivity
import li.yapp.sdk.databinding.FragmentAuthBinding
import li.yapp.sdk.features_y4c.auth.presentation.view.YLAuthActivity
import li.yapp.sdk.features_y4c.auth.presentation.viewmodel.YLAuthViewModel
import li.yapp.sdk.view.activity.YLMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.signin.SignInService

class YLAuthActivityTest : AppTest() {
    private lateinit var activity: YLAuthActivity
    private lateinit var binding: FragmentAuthBinding
    /**
     * A getter, so it always reads the view model of the current binding; the !! fails if the
     * binding has none.
     */
    private val viewModel: YLAuthViewModel get() = binding.viewModel!!

    private fun idleFor(ms: Long) = shadowOf(activity.mainLooper).idleFor(Duration.ofMillis(ms))

    /** Starts the app with sign-in on and nobody signed in: the splash opens the sign-in screen. */
    @Before
    fun openSignIn() {
        // Sign-in must be enabled before the splash starts, so that the splash opens the sign-in
        // screen instead of the main screen.
        setMetaData(AuthenticationManager.META_AUTH_ENABLED, true)
        launch(YLSplashActivity::class.java, Intent().putExtra("code", "demo"))
        val next = nextStartedActivity()
        assertEquals(YLAuthActivity::class.java.name, next.component?.className)
        activity = launch(YLAuthActivity::class.java, next).get()
        waitUntil { activity.supportFragmentManager.fragments.firstOrNull()?.view != null }
        // The fragment's view must exist before its binding can be found, hence the wait just
        // above.
        binding = DataBindingUtil.findBinding(activity.supportFragmentManager.fragments.first().requireView())!!
        waitUntil { viewModel.data != null }
        // 3500 ms lets the start animation finish, so every test begins on the input fields with
        // the logo in place.
        idleFor(3500)
    }

    @Test
    fun startAnimation_bringsInTheLogoAndTheFields() {
        assertEquals(View.GONE, binding.splashContainer.visibility)
        assertEquals(View.VISIBLE, binding.inputContainer.visibility)
        assertEquals(1f, binding.inputContainer.alpha)
        assertEquals(1f, viewModel.inputAlpha.value!!, 0.001f)
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top), viewModel.logoMarginTop.value)
        assertEquals(app.getString(R.string.app_name), binding.logo.text.toString())
    }

    @Test
    fun typing_enablesLoginAndSendInTheDesignColour_andClearingDisablesThem() {
        binding.idInput.setText("member01")
        idleFor(10)
        // An id alone does not enable login; a password is also needed.
        assertEquals(false, viewModel.loginEnabled.value)
        assertEquals(View.VISIBLE, binding.idDelete.visibility)
        assertEquals(View.GONE, binding.passwordDelete.visibility)

        binding.passwordInput.setText("secret")
        idleFor(10)
        assertTrue(binding.loginButton.isEnabled)
        // An enabled login button is tinted with the stub service's colour; the disabled state
        // uses the resource colours checked below.
        assertEquals(SignInService.BUTTON_COLOR, binding.loginButton.backgroundTintList?.defaultColor)
        assertEquals(app.getColor(R.color.auth_login_button_enabled_text), binding.loginButton.currentTextColor)

        // The delete icon clears its field, which disables login again and hides the icon.
        binding.idDelete.performClick()
        idleFor(10)
        assertEquals("", binding.idInput.text.toString())
        assertFalse(binding.loginButton.isEnabled)
        assertEquals(app.getColor(R.color.auth_login_button_disabled_background), binding.loginButton.backgroundTintList?.defaultColor)
        assertEquals(app.getColor(R.color.auth_login_button_disabled_text), binding.loginButton.currentTextColor)
        assertEquals(View.GONE, binding.idDelete.visibility)

        // The send button and the email delete icon follow the email field in the same way.
        binding.emailInput.setText("a@example.com")
        idleFor(10)
        assertTrue(binding.sendButton.isEnabled)
        assertEquals(View.VISIBLE, binding.emailDelete.visibility)
        binding.emailDelete.performClick()
        idleFor(10)
        assertFalse(binding.sendButton.isEnabled)
    }

    @Test
    fun login_opensTheMainScreenForTheRightPassword_only() {
        binding.idInput.setText("member01")
        binding.passwordInput.setText("wrong")
        idleFor(10)
        binding.loginButton.performClick()
        // A wrong password shows the error toast and keeps the activity open, with nothing
        // started.
        waitUntil { viewModel.loginResult.value != null }
        assertEquals(app.getString(R.string.auth_login_error), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        binding.passwordInput.setText("open-2020")
        idleFor(10)
        binding.loginButton.performClick()
        waitUntil { viewModel.loginResult.value == true }
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(YLMainActivity::class.java.name, main.component?.className)
        // The main screen is started with NEW_TASK and CLEAR_TASK, and the sign-in activity
        // finishes.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun forgotPassword_sendsTheResetMailThenReturnsToLogin() {
        binding.forgetLink.performClick()
        // Input is blocked during the 300 ms switch to forget mode and released once it ends.
        assertTrue(viewModel.shouldBlock)
        idleFor(300)
        assertEquals(YLAuthViewModel.Mode.FORGET, viewModel.mode)
        assertFalse(viewModel.shouldBlock)
        assertEquals(View.VISIBLE, binding.forgetContainer.visibility)
        assertEquals(View.GONE, binding.inputContainer.visibility)

        binding.emailInput.setText("member01@example.com")
        idleFor(10)
        binding.sendButton.performClick()
        // Waits for the completion container, then lets its transition end before checking that
        // the send container is hidden and the stub got the address.
        waitUntil { binding.sendMailCompleteContainer.visibility == View.VISIBLE }
        idleFor(300)
        assertEquals(View.GONE, binding.sendMailContainer.visibility)
        assertTrue(SignInService.resetRequests.contains("member01@example.com"))

        // Back to login reverses the switch within another 300 ms.
        binding.backToLogin.performClick()
        idleFor(300)
        assertEquals(YLAuthViewModel.Mode.LOGIN, viewModel.mode)
        assertEquals(View.VISIBLE, binding.inputContainer.visibility)
        assertEquals(View.GONE, binding.forgetContainer.visibility)
    }

    @Test
    fun tapOutsideTheFields_releasesFocusAndHidesTheKeyboard() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.idInput.requestFocus()
        imm.showSoftInput(binding.idInput, 0)
        assertTrue(shadowOf(imm).isSoftInputVisible)

        // Tapping the container moves focus to it and hides the soft keyboard.
        binding.container.performClick()

        assertTrue(binding.container.hasFocus())
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }
}
