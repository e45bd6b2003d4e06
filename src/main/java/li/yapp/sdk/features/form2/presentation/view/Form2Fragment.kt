/*
 * Hosts one form, whose state lives in Form2ViewModel, and swaps child fragments as the view
 * model's screen changes. It builds the view model with its validators and repositories, registers
 * it as a lifecycle observer, hands it the form id, and asks for the current location when the
 * location resource switch is on. It then observes title, appearance, loading state, screen and
 * view actions, and routes the back button by the current screen. Input screens opened from List
 * or Confirm are put on the child back stack, so returning to the list pops them rather than
 * building a new list.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.data.LocationRepository
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.features.form2.data.Form2Repository
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.Screen
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.State
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator
import li.yapp.sdk.model.YLRedirectConfig
import li.yapp.sdk.model.gson.YLLink
import stub.camera.BarcodeScanner

/**
 * A form (its id from the link): the input pages, the list or confirmation, the complete page; it
 * closes itself when the form is done or discarded.
 */
class Form2Fragment : Fragment(R.layout.fragment_form2) {
    companion object {
        fun newInstance(formId: String): Form2Fragment {
            return Form2Fragment().apply { arguments = bundleOf(Pair("formId", formId)) }
        }
    }

    /**
     * The factory passes only the application, never this fragment, into the view model;
     * Form2ListFragment reaches the same instance through its parent fragment.
     */
    internal val viewModel: Form2ViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val app = requireActivity().application
                return Form2ViewModel(
                    app, InputTextComponentValidator(app), InputSelectComponentValidator(app),
                    InputDateComponentValidator(app), Form2Repository.create(app), WebFormAutoCompleteRepository(app),
                    LocationRepository(app), YLDefaultManager.getInstance(app), CookieManager.getInstance()
                ) as T
            }
        }
    }

    /**
     * Registered as a property so it exists before the fragment is created, as the Activity Result
     * API requires; on a grant it asks for the location, and a refusal does nothing.
     */
    private val locationPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) viewModel.updateCurrentLocation { false }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Added before the form id is set, so the view model is already observing this fragment's
        // lifecycle when it receives the id.
        lifecycle.addObserver(viewModel)
        // A missing argument becomes an empty id instead of a crash.
        viewModel.formId = requireArguments().getString("formId").orEmpty()
        // When the resource switch is off, no permission is asked and no location is requested.
        if (resources.getBoolean(R.bool.use_location_permission)) {
            val permission = Manifest.permission.ACCESS_FINE_LOCATION
            if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                viewModel.updateCurrentLocation { false }
            } else {
                locationPermission.launch(permission)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.form2_title)
        val progress = view.findViewById<View>(R.id.form2_progress)
        val error = view.findViewById<View>(R.id.form2_error)
        // Retry only asks the view model to load the layout again; the state observer below then
        // updates the progress and error views.
        view.findViewById<View>(R.id.form2_retry).setOnClickListener { viewModel.retryLoadingLayout() }

        viewModel.title.observe(viewLifecycleOwner) { title.text = it }
        viewModel.appearance.observe(viewLifecycleOwner) { view.setBackgroundColor(it.backgroundColor) }
        viewModel.state.observe(viewLifecycleOwner) { state ->
            progress.visibility = if (state == State.LayoutLoading || state == State.InputValueSending) View.VISIBLE else View.GONE
            // The error view shows only while the layout load has failed, and the progress view
            // only while loading or sending.
            error.visibility = if (state == State.LayoutLoadError) View.VISIBLE else View.GONE
            // A send error is shown as a snackbar each time that state is delivered.
            if (state is State.InputValueSendError) {
                activity?.makeSnackbar(view, state.errorMessage, Snackbar.LENGTH_LONG)?.show()
            }
        }
        // A newly created view gets the current screen again, so show must cope with a fragment
        // already being in the container.
        viewModel.screen.observe(viewLifecycleOwner, ::show)
        viewModel.viewAction.observe(viewLifecycleOwner) { action ->
            if (action is Form2ViewModel.ViewAction.ScanBarcode) {
                BarcodeScanner.scan(requireActivity()) { code ->
                    if (code != null) {
                        // The old value is kept so the view model gets both the component, already
                        // holding the code, and what it held before.
                        val old = action.target.value
                        action.target.value = code
                        viewModel.onComponentValueChanged(action.target, old)
                    }
                    // Reset whether or not a code came back, so the scan action is not run again
                    // when the observer next receives the current value.
                    viewModel.viewAction.value = null
                }
            }
        }
        // The conditions are tried in order, e.g. an Input screen reached from List dismisses even
        // on page 2, one on page 0 with no origin exits, and Complete or Exit swallow back doing
        // nothing.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            val screen = viewModel.screen.value
            when {
                screen is Screen.Input && screen.from != null -> viewModel.dismissInput()
                screen is Screen.Input && screen.index > 0 -> viewModel.moveToPrevInput()
                screen is Screen.Confirm -> viewModel.moveToPrevScreen()
                screen !is Screen.Complete && screen !is Screen.Exit -> viewModel.exit(true)
            }
        }
    }

    private fun show(screen: Screen) {
        // The fragment currently in the container, checked so an Input screen does not replace a
        // pager that is already there.
        val current = childFragmentManager.findFragmentById(R.id.form2_container)
        when (screen) {
            // The pager follows the page itself; over List or Confirm it is pushed, so back returns.
            is Screen.Input -> if (current !is Form2InputPagerFragment) {
                // A new pager is built only when the container holds something else, so moving
                // between pages keeps the same pager.
                childFragmentManager.beginTransaction()
                    .replace(R.id.form2_container, Form2InputPagerFragment.newInstance(screen.appearance))
                    .apply { if (screen.from != null) addToBackStack(null) }
                    .commit()
            }
            is Screen.List -> showList(screen.appearance)
            is Screen.Confirm -> showList(screen.appearance)
            is Screen.Complete -> childFragmentManager.beginTransaction()
                .replace(R.id.form2_container, Form2CompleteFragment.newInstance(screen.page, screen.appearance))
                .commit()
            is Screen.Exit -> close(screen.nextScreenUrl)
        }
    }

    /**
     * When an input was pushed over the list, popping the back stack brings that list back and the
     * given appearance goes unused; otherwise a new list fragment is put in place, which List and
     * Confirm both use.
     */
    private fun showList(appearance: ListScreenAppearance) {
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            childFragmentManager.beginTransaction()
                .replace(R.id.form2_container, Form2ListFragment.newInstance(appearance))
                .commit()
        }
    }

    /** Leaves the form, and opens the next screen the server named, if any. */
    private fun close(nextScreenUrl: String) {
        // This fragment is removed from its parent first; the redirect below is then started with
        // the same activity and parent fragment.
        parentFragmentManager.beginTransaction().remove(this).commit()
        // An empty URL just closes the form without opening another screen.
        if (nextScreenUrl.isNotEmpty()) {
            YLRedirectConfig.from(activity, parentFragment).fakeEntry(YLLink().apply { _href = nextScreenUrl }).redirect()
        }
    }
}
