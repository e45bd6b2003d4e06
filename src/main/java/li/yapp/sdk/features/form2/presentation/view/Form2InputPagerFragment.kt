/*
 * Shows a form's input screens as a pager of page fragments that the user cannot swipe. Around it
 * sit previous and next buttons, a page indicator, an expandable bottom sheet and a keyboard
 * accessory area. All of it is wired in onViewCreated from LiveData on the parent Form2Fragment's
 * view model. The screen state moves the pager, page changes go back through moveToInput, and the
 * bottom sheet state picks showBottomSheet or hideBottomSheet. The binding field is shared by
 * every helper and is null outside the view's lifetime, so the helpers return early without it.
 * The bottom sheet adapter and its collecting job belong to the fragment, not to the view.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.coroutines.Job
import java.lang.ref.SoftReference
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.OnSoftKeyBoardStateChangeListener
import li.yapp.sdk.core.presentation.extension.addSoftKeyboardStateChangeListener
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.removeSoftKeyboardStateChangeListener
import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.presentation.view.item.input.BottomSheetGroupItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

class Form2InputPagerFragment : Fragment(R.layout.fragment_form2_input_pager) {
    companion object {
        /**
         * The appearance is stored in the arguments under "appearance" so it survives recreation,
         * and the lazy appearance property reads it back under the same key.
         */
        fun newInstance(appearance: InputScreenAppearance): Form2InputPagerFragment {
            return Form2InputPagerFragment().apply {
                arguments = bundleOf(
                    Pair(
                        "appearance",
                        appearance
                    )
                )
            }
        }
    }

    /**
     * Throws IllegalStateException when the fragment has no appearance argument, for example if it
     * was created without newInstance.
     */
    private val appearance by lazy {
        arguments?.getParcelable<InputScreenAppearance>(
            "appearance"
        ) ?: throw IllegalStateException()
    }
    /**
     * Shares the parent's view model, and the cast fails with ClassCastException unless the parent
     * fragment is a Form2Fragment.
     */
    internal val viewModel by lazy {
        (parentFragment as Form2Fragment).viewModel
    }
    /**
     * Set in onViewCreated and cleared in onDestroyView, so null means there is no view to touch.
     */
    private var binding: FragmentForm2InputPagerBinding? = null

    /**
     * Lives on the fragment across view recreation, so hideBottomSheet has to clear it explicitly.
     */
    private val bottomSheetAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Collects the current sheet's action channel. It is cancelled before a new one starts and
     * when the sheet hides, so at most one collector runs.
     */
    private var bottomSheetJob: Job? = null
    private var bottomSheetTabsMediator: TabLayoutMediator? = null

    private var keyboardStateListener: OnSoftKeyBoardStateChangeListener? = null

    /**
     * Slides a navigation button in or out as its enabled flag changes; index 0 is passed for the
     * previous button and 1 for the next.
     */
    private class NavButtonObserver(
        private val index: Int,
        private val disabledTranslationY: Float,
        private val button: LinearLayout,
        private val fragment: Form2InputPagerFragment
    ) : Observer<Boolean> {
        override fun onChanged(enabled: Boolean) {
            when (index) {
                0 -> {
                }

                1 -> {
                }

                else -> throw NullPointerException()
            }
            // Skips the animation when the button already has this state, such as the initial
            // value set in onViewCreated. Enabling moves translationY from disabledTranslationY
            // back to 0 over 600 ms, and disabling moves it the other way.
            if (button.isEnabled != enabled) {
                button.isEnabled = enabled
                button.animate()
                    .setDuration(600)
                    .translationY(if (enabled) 0f else disabledTranslationY)
            }
        }
    }

    /**
     * Hides the sheet and its placeholder, drops its groups and stops collecting actions, so
     * queued channel actions are not applied to the hidden sheet.
     */
    private fun hideBottomSheet() {
        val binding = this.binding ?: return
        binding.bottomSheet.visibility = View.GONE
        binding.bottomSheetDummy.visibility = View.GONE
        bottomSheetAdapter.clear()
        bottomSheetJob?.cancel()
        bottomSheetJob = null
    }

    private fun showBottomSheet(sheet: Form2ViewModel.BottomSheet) {
        val binding = this.binding ?: return
        binding.bottomSheet.visibility = View.VISIBLE
        binding.bottomSheetDummy.visibility = View.VISIBLE
        binding.bottomSheetAppearance = sheet.appearance

        // Only the top two corners are rounded, because cornerRadii holds x/y pairs for top-left,
        // top-right, bottom-right and bottom-left.
        binding.bottomSheetContent.background = GradientDrawable().apply {
            // Compositing over white turns a translucent configured colour opaque; for example,
            // half-transparent black becomes a mid grey.
            val composedColor =
                ColorUtils.compositeColors(sheet.appearance.backgroundColor, Color.WHITE)
            setColor(ColorStateList.valueOf(composedColor))
            val cornerRadius =
                resources.getDimensionPixelSize(R.dimen.form2_bottom_sheet_corner_radius)
                    .toFloat()
            cornerRadii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                0f,
                0f,
                0f,
                0f
            )
        }

        // Each adapter becomes one BottomSheetGroupItem, and each item is one page of
        // bottomSheetPager.
        val adapters = sheet.adapters
            .map { adapter -> BottomSheetGroupItem(adapter, sheet.appearance, sheet.itemAnimator) }
        // Only the first group is watched here; for the other pages, the knob is refreshed when
        // the bottom sheet pager changes page.
        adapters.getOrNull(0)?.let { firstItem ->
            firstItem.needExpandable.observe(viewLifecycleOwner, object : Observer<Boolean> {
                override fun onChanged(t: Boolean) {
                    // 最初の変更時のみノブの表示を更新する
                    firstItem.needExpandable.removeObserver(this)
                    updateKnobVisibility()
                }
            })
        }
        bottomSheetAdapter.update(adapters)

        // Tabs appear only with two or more group labels, so a single group shows no tab row.
        if (sheet.groupLabels.size > 1) {
            binding.bottomSheetTabs.also { tabs ->
                tabs.visibility = View.VISIBLE
                tabs.setTabTextColors(ColorStateList.valueOf(sheet.appearance.text.color))
                // Detaches the previous mediator so it stops syncing tabs with the pager before
                // the new one is attached.
                bottomSheetTabsMediator?.detach()
                bottomSheetTabsMediator = TabLayoutMediator(binding.bottomSheetTabs, binding.bottomSheetPager) { tab, index ->
                    tab.text = sheet.groupLabels.getOrNull(index)
                }.apply { attach() }
            }
        } else {
            binding.bottomSheetTabs.visibility = View.GONE
        }

        sheet.actionChannel?.let { actionChannel ->
            // 状態の遷移が必要な場合は遷移完了後にSnackbarを出す
            bottomSheetJob?.cancel()
            // launchWhenStarted pauses consumption while the view is below STARTED. The loop ends
            // when the channel closes or the job is cancelled.
            bottomSheetJob = viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                for (action in actionChannel) {
                    val expandStateId = when (action) {
                        is Form2ViewModel.BottomSheet.Action.Expand -> R.id.bottom_sheet_expanded
                        is Form2ViewModel.BottomSheet.Action.Collapse -> R.id.bottom_sheet_collapsed
                    }

                    // Transitions only when the sheet is not already in the target state, and
                    // stateChanged also decides when the message appears.
                    val stateChanged = binding.bottomSheet.currentState != expandStateId
                    if (stateChanged) {
                        binding.bottomSheet.transitionToState(expandStateId)
                    }

                    // An empty message produces no Snackbar.
                    if (action.message.isNotEmpty()) {
                        fun showSnackbar() {
                            activity?.also {
                                it.makeSnackbar(
                                    requireView(),
                                    action.message,
                                    Snackbar.LENGTH_SHORT
                                )?.show()
                            }
                        }

                        if (stateChanged) {
                            // This listener removes itself on completion so it does not fire for
                            // later transitions. The main listener set with setTransitionListener
                            // in onViewCreated is unaffected.
                            binding.bottomSheet.addTransitionListener(object : TransitionAdapter() {
                                override fun onTransitionCompleted(
                                    motionLayout: MotionLayout?,
                                    currentId: Int
                                ) {
                                    binding.bottomSheet.removeTransitionListener(this)
                                    showSnackbar()
                                }
                            })
                        } else {
                            showSnackbar()
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the knob only when the current bottom sheet page reports needExpandable true and the
     * sheet is not expanded; INVISIBLE keeps its space in the layout. For example, an expandable
     * page in the collapsed state shows the knob, and the same page hides it once expanded.
     */
    private fun updateKnobVisibility() {
        val binding = binding ?: return
        val hasNextBottomSheetPage = when {
            bottomSheetAdapter.itemCount <= 0 -> false
            else -> {
                val bottomSheetGroupItem =
                    bottomSheetAdapter.getItem(binding.bottomSheetPager.currentItem) as BottomSheetGroupItem
                bottomSheetGroupItem.needExpandable.value == true
            }
        }

        val expanded = binding.bottomSheet.currentState == R.id.bottom_sheet_expanded

        binding.bottomSheetKnob.visibility = if (hasNextBottomSheetPage && !expanded) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Clearing binding makes the bottom sheet helpers return early. The keyboard listener is
     * removed because it is registered on the activity, which outlives this view, and it holds
     * this view's binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        keyboardStateListener?.let {
            activity?.removeSoftKeyboardStateChangeListener(
                it
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = FragmentForm2InputPagerBinding.bind(requireView()).also { binding ->
            this.binding = binding
            binding.lifecycleOwner = viewLifecycleOwner
            binding.viewModel = viewModel
            binding.appearance = appearance
            // True when the parent's fragment manager already has back stack entries, meaning this
            // screen was opened on top of another one.
            binding.fromListOrConfirm = parentFragmentManager.backStackEntryCount > 0
            binding.bottomSheetPager.adapter = bottomSheetAdapter

            viewModel.pages.observe(viewLifecycleOwner) { pages ->
                pages ?: return@observe
                // A new PageFragmentAdapter is built for each pages list. When an adapter is
                // replaced, the current index is restored without animation, because a new adapter
                // starts at page 0.
                if (binding.viewPager.adapter == null) {
                    binding.viewPager.adapter = PageFragmentAdapter(pages)
                } else {
                    val currentItem = binding.viewPager.currentItem
                    binding.viewPager.adapter = PageFragmentAdapter(pages)
                    binding.viewPager.setCurrentItem(
                        currentItem,
                        false
                    )
                }
            }
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Reports the page to the view model, then notifies the page fragment after the pager
            // has laid out. The soft reference may be empty if the fragment is not created yet or
            // was reclaimed; PageSelectionObserver then calls onSelected when the page resumes.
            // selectedPosition stops repeat notifications for the same page.
            override fun onPageSelected(position: Int) {
                viewModel.moveToInput(position)
                binding.viewPager.post {
                    (binding.viewPager.adapter as? PageFragmentAdapter)?.also {
                        if (position != it.selectedPosition) {
                            it.fragmentRefs[position].get()?.onSelected()
                            it.selectedPosition = position
                        }
                    }
                }
            }
        })

        viewModel.screen.observe(viewLifecycleOwner) { screen ->
            if (screen is Form2ViewModel.Screen.Input) {
                // Animates only while the fragment is resumed; otherwise it jumps straight to the
                // page.
                binding.viewPager.setCurrentItem(
                    screen.index,
                    isResumed
                )
                binding.pageIndicator.setSelectIndex(screen.index)
            }
        }

        val disabledTranslationY =
            resources.getDimensionPixelSize(R.dimen.form2_navigation_button_disable_translation_y)
                .toFloat()
        // The initial state is applied without animation before observing, so on first display the
        // observer finds a matching isEnabled and does not animate.
        binding.btnPrev.also { button ->
            button.isEnabled = viewModel.prevButtonEnabled.value ?: false
            button.translationY = if (button.isEnabled) 0f else disabledTranslationY
            viewModel.prevButtonEnabled
                .distinctUntilChanged()
                .observe(
                    viewLifecycleOwner,
                    NavButtonObserver(
                        0,
                        disabledTranslationY,
                        button,
                        this
                    )
                )
        }
        binding.btnNext.also { button ->
            button.isEnabled = viewModel.nextButtonEnabled.value ?: false
            button.translationY = if (button.isEnabled) 0f else disabledTranslationY
            viewModel.nextButtonEnabled
                .distinctUntilChanged()
                .observe(
                    viewLifecycleOwner,
                    NavButtonObserver(
                        1,
                        disabledTranslationY,
                        button,
                        this
                    )
                )
        }

        // disable swipe
        binding.viewPager.isUserInputEnabled = false

        // For example, two adapters with 0 and 3 items sum to 3, so the sheet shows, while a null
        // sheet or all-empty adapters hide it.
        viewModel.bottomSheet.observe(viewLifecycleOwner) { sheet ->
            // 表示する要素が無ければBottomSheetを表示しない
            if (sheet != null && sheet.adapters.sumBy { it.itemCount } > 0) {
                showBottomSheet(sheet)
            } else {
                hideBottomSheet()
            }
        }
        // While a finger is down on the touch region, the expand transition is disabled if the
        // current page needs expanding or the sheet is already expanded. It is enabled again on
        // release or cancel. Returning false leaves the event unconsumed so other handlers still
        // receive it.
        binding.bottomSheetTouchRegion.setOnTouchListener { _, motionEvent ->
            val hasNextPage =
                (bottomSheetAdapter.getItem(binding.bottomSheetPager.currentItem) as BottomSheetGroupItem).needExpandable.value
                    ?: false
            val expanded = binding.bottomSheet.currentState == R.id.bottom_sheet_expanded
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (hasNextPage || expanded) {
                        binding.bottomSheet.getTransition(R.id.transition_bottom_sheet_expand)
                            .setEnable(false)
                    }
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.bottomSheet.getTransition(R.id.transition_bottom_sheet_expand)
                        .setEnable(true)
                }
            }
            return@setOnTouchListener false
        }
        binding.bottomSheetPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateKnobVisibility()
            }
        })
        // setTransitionListener replaces any previous main listener, while the one-shot listeners
        // in showBottomSheet are added separately with addTransitionListener.
        binding.bottomSheet.setTransitionListener(object : TransitionAdapter() {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                updateKnobVisibility()
            }
        })

        // A view can have only one parent, so the accessory view is detached from any earlier
        // container first; otherwise addView would throw.
        viewModel.keyboardAccessoryViews.observe(viewLifecycleOwner) { view ->
            binding.keyboardAccessoryViewContainer.removeAllViews()
            if (view != null) {
                (view.parent as? ViewGroup)?.removeView(view)
                binding.keyboardAccessoryViewContainer.addView(view)
            }
        }

        // The accessory container is visible only while the soft keyboard is open.
        val listener = object : OnSoftKeyBoardStateChangeListener(requireActivity()) {
            override fun onClosed() {
                binding.keyboardAccessoryViewContainer.visibility = View.GONE
            }

            override fun onOpened() {
                binding.keyboardAccessoryViewContainer.visibility = View.VISIBLE
            }
        }
        activity?.addSoftKeyboardStateChangeListener(listener)
        keyboardStateListener = listener
    }

    /**
     * Builds one Form2InputPageFragment per page and keeps soft references to them by position, so
     * onPageSelected can reach an existing fragment without holding it strongly.
     */
    inner class PageFragmentAdapter(val pages: List<FormLayoutInfo.Page>) :
        FragmentStateAdapter(this@Form2InputPagerFragment) {
        val fragmentRefs: Array<SoftReference<Form2InputPageFragment>> = Array(pages.size) {
            SoftReference<Form2InputPageFragment>(null)
        }
        /**
         * -1 means nothing is selected yet, so the first onPageSelected always notifies its page.
         */
        var selectedPosition = -1

        override fun getItemCount() = pages.size

        override fun createFragment(position: Int): Fragment {
            return Form2InputPageFragment.newInstance(pages[position]).also { fragment ->
                fragmentRefs[position] = SoftReference(fragment)
                // The page also gets onSelected each time it resumes, which covers pages whose
                // reference was not yet set when they were selected.
                fragment.lifecycle.addObserver(PageSelectionObserver(fragment))
            }
        }
    }
}
