/*
 * Shows a login screen that fades from a splash into ID and password inputs, and can switch to a
 * second panel with an email form and its completion message. Visual state lives as LiveData on an
 * activity-scoped YLAuthViewModel, which the data-bound layout reads, so the animators change only
 * view model values and never touch views. onViewCreated resets that state and registers the
 * fragment as the view model's loginCallback, and the overridden methods below make up that
 * callback. Each transition is a ValueAnimator crossfade that shows the incoming container when it
 * starts and hides the outgoing one when it ends.
 */
package li.yapp.sdk.features_y4c.auth.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentAuthBinding
import li.yapp.sdk.features_y4c.auth.presentation.viewmodel.YLAuthViewModel
import unnamed.AuthInputObserver

@AndroidEntryPoint(Fragment::class)
class YLAuthFragment : Hilt_YLAuthFragment(R.layout.fragment_auth), YLAuthViewModel.LoginCallback {

    /**
     * Non-null only between onViewCreated and onDestroyView; methods that can run outside that
     * span read it with ?. or return early.
     */
    private var binding: FragmentAuthBinding? = null
    /**
     * Scoped to the hosting activity, so it can outlive this fragment and its view, which is why
     * onViewCreated resets its state and onDestroy clears loginCallback.
     */
    val viewModel : YLAuthViewModel by activityViewModels()

    companion object {
        private val TAG = YLAuthFragment::class.simpleName

        fun newInstance(): YLAuthFragment {
            return YLAuthFragment()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view model's reference to this fragment, because the activity-scoped view
        // model can outlive it.
        viewModel.loginCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the view is gone here, so the binding is released while the fragment instance may
        // remain.
        binding = null
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers follow the view lifecycle, so they are removed with the view and
        // registered again on each onViewCreated; each gets an index (0 for ID, 1 for password, 2
        // for email) and this fragment.
        viewModel.inputId.observe(viewLifecycleOwner, AuthInputObserver(0, this))
        viewModel.inputPassword.observe(viewLifecycleOwner, AuthInputObserver(1, this))
        viewModel.inputEmail.observe(viewLifecycleOwner, AuthInputObserver(2, this))
        // Each vertical margin starts reduced by the logo margin, and startInitAnimation adds 0 up
        // to logoMarginTop back; for example, a 200px ID label margin with an 80px logo margin
        // starts at 120 and ends at 200.
        val logoMarginTop = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top)
        // Resets the whole screen to its pre-animation state, since the activity-scoped view model
        // can still hold values from an earlier view: splash shown, inputs hidden and transparent,
        // fields empty, buttons disabled.
        viewModel.splashContainerVisibility.value = View.VISIBLE
        viewModel.splashContainerAlpha.value = 1f
        viewModel.inputContainerVisibility.value = View.GONE
        viewModel.inputContainerAlpha.value = 0f
        viewModel.logoText.value = ""
        viewModel.logoMarginTop.value = 0
        viewModel.idLabelMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_id_label_margin_top) - logoMarginTop
        viewModel.inputId.value = ""
        viewModel.idDeleteVisibility.value = View.GONE
        viewModel.idInputMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_id_input_margin_top) - logoMarginTop
        viewModel.idUnderlineMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_id_underline_margin_top) - logoMarginTop
        viewModel.idVisibility.value = View.VISIBLE
        viewModel.passwordLabelMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_password_label_margin_top) - logoMarginTop
        viewModel.inputPassword.value = ""
        viewModel.passwordDeleteVisibility.value = View.GONE
        viewModel.passwordInputMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_password_input_margin_top) - logoMarginTop
        viewModel.passwordUnderlineMarginTop.value = resources.getDimensionPixelSize(R.dimen.auth_password_underline_margin_top) - logoMarginTop
        viewModel.passwordVisibility.value = View.VISIBLE
        viewModel.loginButtonColor.value = 0
        viewModel.loginEnabled.value = false
        viewModel.inputAlpha.value = 0f
        // The forget panel starts hidden, but its inner state is preset to the send form rather
        // than the completion message.
        viewModel.forgetContainerVisibility.value = View.GONE
        viewModel.forgetContainerAlpha.value = 0f
        viewModel.sendMailContainerVisibility.value = View.VISIBLE
        viewModel.sendMailContainerAlpha.value = 1f
        viewModel.inputEmail.value = ""
        viewModel.emailDeleteVisibility.value = View.GONE
        viewModel.sendEnabled.value = false
        viewModel.sendButtonColor.value = 0
        viewModel.sendMailCompleteContainerVisibility.value = View.GONE
        viewModel.sendMailCompleteContainerAlpha.value = 0f
        viewModel.loadingVisibility.value = View.GONE
        // Starts in LOGIN; showForgetIdPassword and showLogin change it only when their fades end.
        viewModel.mode = YLAuthViewModel.Mode.LOGIN
        viewModel.loginButtonTextColor.value = resources.getColor(R.color.auth_login_button_disabled_text, null)
        viewModel.sendButtonTextColor.value = resources.getColor(R.color.auth_login_button_disabled_text, null)
        // Registered before the binding exists, so callback methods that use the binding have to
        // tolerate it being null.
        viewModel.loginCallback = this
        // Attached only after all state is set, with the view lifecycle owner so the layout's
        // LiveData bindings stop updating once the view is destroyed.
        binding = FragmentAuthBinding.bind(view)
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
    }

    override fun releaseFocus() {
        // Moving focus to the container takes it off the text fields; after the view is destroyed
        // the ?. turns this into a no-op.
        binding?.container?.requestFocus()
        hideSoftwareKeyboard()
    }

    //ソフトウェアキーボードを非表示にする
    override fun hideSoftwareKeyboard() {
        // Each guard returns silently: when the fragment is detached, after the view is destroyed,
        // or when the service is not an InputMethodManager.
        val context = context ?: return
        val binding = binding ?: return
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // Hides the keyboard against the windows of both the ID and the password inputs, with no
        // flags.
        inputMethodManager.hideSoftInputFromWindow(binding.idInput.windowToken, 0)
        inputMethodManager.hideSoftInputFromWindow(binding.passwordInput.windowToken, 0)
    }

    override fun showForgetIdPassword() {
        // Focus and keyboard are released first so the keyboard does not stay over the fading
        // panels.
        releaseFocus()
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(200L)
        valueAnimator.interpolator = LinearInterpolator()
        // Linear 200 ms crossfade: at ratio 0.25 the inputs are at alpha 0.75 and the forget panel
        // at 0.25.
        valueAnimator.addUpdateListener { va ->
            val ratio = va.animatedValue as? Float ?: return@addUpdateListener
            viewModel.inputContainerAlpha.value = 1f - ratio
            viewModel.forgetContainerAlpha.value = ratio
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // Made visible before the first frame so its fade-in can be seen, while the
                // outgoing inputs stay laid out until the end.
                viewModel.forgetContainerVisibility.value = View.VISIBLE
            }
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                viewModel.inputContainerVisibility.value = View.GONE
                // Mode and shouldBlock change only after the fade completes, so during the fade
                // the mode still reads LOGIN.
                viewModel.mode = YLAuthViewModel.Mode.FORGET
                viewModel.shouldBlock = false
            }
        })
        valueAnimator.start()
    }

    override fun showLogin() {
        releaseFocus()
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(200L)
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener { va ->
            val ratio = va.animatedValue as? Float ?: return@addUpdateListener
            viewModel.inputContainerAlpha.value = ratio
            viewModel.forgetContainerAlpha.value = 1f - ratio
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                viewModel.inputContainerVisibility.value = View.VISIBLE
            }
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                viewModel.forgetContainerVisibility.value = View.GONE
                // Returns the forget panel to its send form, matching onViewCreated, so opening it
                // again does not show the completion message from an earlier send.
                viewModel.sendMailContainerVisibility.value = View.VISIBLE
                viewModel.sendMailContainerAlpha.value = 1f
                viewModel.sendMailCompleteContainerVisibility.value = View.GONE
                viewModel.sendMailCompleteContainerAlpha.value = 0f
                viewModel.mode = YLAuthViewModel.Mode.LOGIN
                viewModel.shouldBlock = false
            }
        })
        valueAnimator.start()
    }

    /**
     * Crossfades inside the forget panel from the send form to the completion message, and unlike
     * the other transitions it leaves mode unchanged.
     */
    override fun showSendMailComplete() {
        releaseFocus()
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(200L)
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener { va ->
            val ratio = va.animatedValue as? Float ?: return@addUpdateListener
            viewModel.sendMailContainerAlpha.value = 1f - ratio
            viewModel.sendMailCompleteContainerAlpha.value = ratio
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                viewModel.sendMailCompleteContainerVisibility.value = View.VISIBLE
            }
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                viewModel.sendMailContainerVisibility.value = View.GONE
                viewModel.shouldBlock = false
            }
        })
        valueAnimator.start()
    }

    override fun startInitAnimation() {
        // The whole sequence runs about 3 s: a 1 s delay, a 1 s splash crossfade, then a 1 s
        // margin slide, chained by the AnimatorSet below.
        val splashDelay = 1000L
        val splashDuration = 1000L
        val splashAnimator = ValueAnimator.ofFloat(0f, 1f)
            .setDuration(splashDuration)
        splashAnimator.startDelay = splashDelay
        splashAnimator.interpolator = LinearInterpolator()
        splashAnimator.addUpdateListener { va ->
            val ratio = va.animatedValue as? Float ?: return@addUpdateListener
            viewModel.splashContainerAlpha.value = 1f - ratio
            viewModel.inputContainerAlpha.value = ratio
        }
        splashAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                viewModel.inputContainerVisibility.value = View.VISIBLE
            }
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                viewModel.splashContainerVisibility.value = View.GONE
            }
        })
        val logoMarginTop = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top)
        // Works out to 0, since it subtracts the logo dimension from itself, so the logo margin
        // runs straight from 0 to logoMarginTop; the other offsets equal the starting values set
        // in onViewCreated, so the slide begins where that layout left off.
        val logoMarginTopOffset = resources.getDimensionPixelSize(R.dimen.auth_logo_margin_top) - logoMarginTop
        val idLabelMarginTopOffset = resources.getDimensionPixelSize(R.dimen.auth_id_label_margin_top) - logoMarginTop
        val idInputMarginTopOffset = resources.getDimensionPixelSize(R.dimen.auth_id_input_margin_top) - logoMarginTop
        val idUnderlineMarginTopOffset = resources.getDimensionPixelSize(R.dimen.auth_id_underline_margin_top) - logoMarginTop
        val passwordLabelMarginTopOffset = resources.getDimensionPixelSize(R.dimen.auth_password_label_margin_top) - logoMarginTop
        val passwordInputMarginTopOffset = resources.getDimensionPixelSize(R.dimen.auth_password_input_margin_top) - logoMarginTop
        val passwordUnderlineMarginTopOffset = resources.getDimensionPixelSize(R.dimen.auth_password_underline_margin_top) - logoMarginTop
        // Keeps the inputs transparent through the splash and most of the slide.
        viewModel.inputAlpha.value = 0f
        // Animates the pixel amount added to every margin, with AccelerateDecelerate easing the
        // slide at both ends.
        val animator = ValueAnimator.ofFloat(0f, logoMarginTop.toFloat())
        animator.duration = 1000L
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { va ->
            val margin = va.animatedValue as? Float ?: return@addUpdateListener
            // Fraction of the slide done, from 0 to 1.
            val ratio = margin / logoMarginTop.toFloat()
            // toInt() truncates, so each margin moves in whole pixels and reaches its full
            // dimension value on the final frame, when margin equals logoMarginTop.
            viewModel.logoMarginTop.value = logoMarginTopOffset + margin.toInt()
            viewModel.idLabelMarginTop.value = idLabelMarginTopOffset + margin.toInt()
            viewModel.idInputMarginTop.value = idInputMarginTopOffset + margin.toInt()
            viewModel.idUnderlineMarginTop.value = idUnderlineMarginTopOffset + margin.toInt()
            viewModel.passwordLabelMarginTop.value = passwordLabelMarginTopOffset + margin.toInt()
            viewModel.passwordInputMarginTop.value = passwordInputMarginTopOffset + margin.toInt()
            viewModel.passwordUnderlineMarginTop.value = passwordUnderlineMarginTopOffset + margin.toInt()
            // Fades the inputs in over the last tenth of the slide: ratio 0.95 gives alpha 0.5,
            // and 1.0 gives 1.
            if (ratio >= 0.9f) {
                viewModel.inputAlpha.value = (ratio - 0.9f) * 10f
            }
        }
        val animatorSet = AnimatorSet()
        // Sequential play starts the slide only after the splash crossfade ends, and the splash
        // animator's startDelay still applies inside the set.
        animatorSet.playSequentially(splashAnimator, animator)
        animatorSet.start()
    }
}
