/*
 * Builds a postal address block inside a form by binding a set of child input items into one
 * layout. On each bind it inflates and binds child items for a zip code, a prefecture selector and
 * a city, plus up to three optional address lines, and chains their next-focus flags. When the zip
 * code value has changed and the field then loses focus, autoFill launches a coroutine on the main
 * thread that asks the view model for an address lookup. It writes the non-empty results into the
 * child fields, first asking in a dialog when they would replace different input. The child item
 * references and viewBinding are set by bind and read by autoFill and addTextInputItem, so bind
 * must run first, and detach or unbind cancels any pending lookup.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import androidx.lifecycle.LifecycleOwner

import com.xwray.groupie.databinding.GroupieViewHolder

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2InputAddressComponentBinding
import li.yapp.sdk.databinding.ItemForm2InputTextComponentBinding
import li.yapp.sdk.databinding.ItemForm2SelectorComponentBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.LineAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.presentation.view.binding.setBackgroundShape
import li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * 住所入力を行うコンポーネント
 */
internal class InputAddressComponentItem(
    private val componentInfo: InputAddressComponentInfo,
    private val viewModel: Form2ViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val contentRootView: ViewGroup
) : BaseInputComponentItem<ItemForm2InputAddressComponentBinding>(componentInfo), CoroutineScope {
    // 郵便番号が更新されたかどうかのフラグ
    private var autoFillPending = false

    /**
     * Null until the first bind; autoFill takes its context for the dialog and addTextInputItem
     * appends rows to its root.
     */
    private var viewBinding: ItemForm2InputAddressComponentBinding? = null
    /**
     * The child item references are replaced on every bind, so autoFill always writes into the
     * fields of the most recent bind.
     */
    private var zipCodeInput: InputTextComponentItem? = null
    private var prefectureInput: InputSelectComponentItem? = null
    private var cityInput: InputTextComponentItem? = null
    private var address1Input: InputTextComponentItem? = null
    private var address2Input: InputTextComponentItem? = null
    private var address3Input: InputTextComponentItem? = null

    /** コルーチンスコープ */
    private val job = Job()
    /**
     * The main dispatcher lets the launched lookup update views and show a dialog right after its
     * suspending call returns; job is the parent of every coroutine launched here, which is what
     * cancelChildren targets.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.Main + job

    override fun getLayout(): Int {
        return R.layout.item_form2_input_address_component
    }

    /**
     * Children are built in a fixed order: the zip code first, because the prefecture step needs
     * its EditText for height matching and its item for nextFocus. The zip code listeners are
     * attached last, once all the fields exist.
     */
    override fun bind(viewBinding: ItemForm2InputAddressComponentBinding) {
        this.viewBinding = viewBinding
        // A recycled holder still holds the fields of its last bind; they are built again below.
        viewBinding.standardField.removeAllViews()
        (viewBinding.root as? LinearLayout)?.let { it.removeViews(1, it.childCount - 1) }
        viewBinding.appearance = componentInfo.appearance

        val context = viewBinding.root.context
        val layoutInflater = LayoutInflater.from(context)

        // This margin is applied only as the left margin of the fields after the zip code in
        // standardField, so the zip code sits flush and the later fields are spaced apart.
        val margin = context.resources.getDimensionPixelSize(R.dimen.form2_input_address_field_horizontal_margin)
        // Declared var because it is reassigned after the zip code field. A weight of 1f makes the
        // children of standardField share its space evenly along its orientation.
        var defaultFieldLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
        )

        // 郵便番号単体のフィールド
        val follower0EditText: EditText? = run {
            val item = InputTextComponentItem(
                    componentInfo = componentInfo.zipCodeFieldInfo,
                    viewModel = viewModel,
                    lifecycleOwner = lifecycleOwner,
                    contentRootView = contentRootView
            )
            val fieldViewBinding = ItemForm2InputTextComponentBinding.inflate(layoutInflater)
            viewBinding.standardField.addView(fieldViewBinding.root, defaultFieldLayoutParams)
            // Always true, because the prefecture selector always follows the zip code.
            item.hasNextInputComponent = true
            item.bind(fieldViewBinding)

            zipCodeInput = item

            // The EditText may be null; the prefecture step then skips height matching.
            fieldViewBinding.textInputLayout.editText
        }

        /** 住所フィールドのマージン */
        defaultFieldLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f
        ).also { it.leftMargin = margin }

        // Used as the top padding of both the selected-items view and the placeholder, so the two
        // texts start at the same offset.
        val selectFieldBottomPadding = context.resources.getDimensionPixelSize(R.dimen.form2_input_text_name_bottom_margin)

        //都道府県フィールド
        run {
            // The inner selector is stripped of its placeholder, margin, padding and background,
            // because the wrapping FloatingLabelLayout below draws the original background,
            // padding and placeholder instead.
            val info = componentInfo.prefectureFieldInfo.copy(
                    placeholder = "",
                    appearance = componentInfo.prefectureFieldInfo.appearance.copy(
                            margin = MarginAppearance(0, 0),
                            elementPadding = PaddingAppearance(0, 0, 0, 0),
                            background = BackgroundShapeAppearance(
                                    backgroundColor = Color.TRANSPARENT,
                                    borderLine = LineAppearance(color = Color.TRANSPARENT, width = 0),
                                    cornerRadius = BackgroundShapeAppearance.CornerRadius.Pixel(radius = 0),
                                    elevation = LineAppearance(color = Color.TRANSPARENT, width = 0)
                            )
                    )
            )

            val item = InputSelectComponentItem(
                    info,
                    viewModel = viewModel,
                    lifecycleOwner = lifecycleOwner
            )
            val itemViewBinding = ItemForm2SelectorComponentBinding.inflate(layoutInflater)
            // The label color and collapsed size come from the zip code's itemTitle, and the
            // expanded size from its text size, so the prefecture label matches the zip code
            // field.
            viewBinding.standardField.addView(
                    FloatingLabelLayout(context).apply {
                        /** 背景 */
                        setBackgroundShape(
                                this,
                                componentInfo.prefectureFieldInfo.appearance.background,
                                componentInfo
                                        .zipCodeFieldInfo.appearance
                                        .backgroundTintShape.copy(
                                        corners = componentInfo.prefectureFieldInfo.appearance.background.corners,
                                        cornerRadius = componentInfo.prefectureFieldInfo.appearance.background.cornerRadius
                                )
                        )

                        // Padding uses the original prefecture appearance, not the zeroed copy
                        // given to the inner selector.
                        val appearance = componentInfo.prefectureFieldInfo.appearance
                        setPadding(
                                appearance.elementPadding.left,
                                appearance.elementPadding.top,
                                appearance.elementPadding.right,
                                appearance.elementPadding.bottom
                        )

                        setLabel(componentInfo.prefectureFieldInfo.name)
                        setLabelTextColor(componentInfo.zipCodeFieldInfo.appearance.itemTitle.color)
                        setCollapsedLabelTextSize(componentInfo.zipCodeFieldInfo.appearance.itemTitle.size)
                        setExpandLabelTextSize(componentInfo.zipCodeFieldInfo.appearance.text.size)

                        itemViewBinding.selectedItems.setPadding(
                                0,
                                selectFieldBottomPadding,
                                0,
                                0
                        )
                        addView(itemViewBinding.root)

                        // プレイスホルダを追加
                        val placeholderView = TextView(context).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            setPadding(
                                    0,
                                    selectFieldBottomPadding,
                                    0,
                                    0
                            )
                            maxLines = 1
                            componentInfo.prefectureFieldInfo.let { info ->
                                text = info.placeholder
                                textAlignment = info.appearance.text.align.viewTextAlign
                                setTextColor(info.appearance.placeholderTextColor)
                                setTypeface(null, info.appearance.text.weight.viewStyle)
                                textSize = info.appearance.text.size
                            }
                        }
                        addView(placeholderView)

                        // 選択部分にフォーカスが当たったときにも動く様に
                        itemViewBinding.root.viewTreeObserver.addOnGlobalFocusChangeListener { _, _ ->
                            val hasSelectionIds = componentInfo.prefectureFieldInfo.selectionIds.isNotEmpty()
                            setLockCollapsed(hasSelectionIds)
                            placeholderView.visibility = if (hasFocus() && !hasSelectionIds) View.VISIBLE else View.GONE
                            isSelected = hasFocus()
                        }

                        // Collapses the label once at least one element is selected. If the last
                        // selection is cleared while the wrapper still has focus, the placeholder
                        // comes back.
                        item.onSelectedItemsChangeListener = { element ->
                            val collapsed = element.isNotEmpty()
                            setLockCollapsed(collapsed)
                            placeholderView.visibility = if (viewTreeObserver.isAlive && hasFocus() && !collapsed) View.VISIBLE else View.GONE
                        }
                    },
                    defaultFieldLayoutParams
            )

            item.hasNextInputComponent = true
            // Bound only after the wrapper is built, so the selector's views are already inside
            // the FloatingLabelLayout.
            item.bind(itemViewBinding)

            // 次のフォーカスを設定
            zipCodeInput?.let {
                // Leaving the zip code moves focus to the prefecture selector's selected-items
                // view.
                it.nextFocus = itemViewBinding.selectedItems.id
            }

            // 郵便番号フィールドの高さに追従させる
            follower0EditText?.also { follower0 ->
                follower0.viewTreeObserver.addOnGlobalLayoutListener {
                    // Each layout pass copies the zip code EditText height into the selector's
                    // minimum height so both rows align. The inequality check matters because
                    // setting minimumHeight requests a new layout, which would otherwise retrigger
                    // this listener every pass.
                    itemViewBinding.selectedItems.apply {
                        if (minimumHeight != follower0.height) minimumHeight = follower0.height
                    }
                }
            }

            prefectureInput = item
        }

        // 市区町村フィールド
        run {
            val info = this.componentInfo.cityFieldInfo
            val item = InputTextComponentItem(
                    componentInfo = info,
                    viewModel = viewModel,
                    lifecycleOwner = lifecycleOwner,
                    contentRootView = contentRootView
            )
            val fieldViewBinding = ItemForm2InputTextComponentBinding.inflate(layoutInflater)
            // City joins the zip code and prefecture in standardField with the left margin, while
            // the optional address lines are appended below through addTextInputItem.
            viewBinding.standardField.addView(fieldViewBinding.root, defaultFieldLayoutParams)
            // City continues to address1 when it exists; otherwise only when this address
            // component itself has a following component.
            item.hasNextInputComponent = componentInfo.address1FieldInfo != null || hasNextInputComponent
            item.bind(fieldViewBinding)
            cityInput = item
        }

        // 町域
        address1Input = componentInfo.address1FieldInfo?.let { info ->
            addTextInputItem(
                    layoutInflater = layoutInflater,
                    componentInfo = info,
                    hasNextInputComponent = componentInfo.address2FieldInfo != null || hasNextInputComponent
            )
        }

        // 番地
        address2Input =componentInfo.address2FieldInfo?.let { info ->
            addTextInputItem(
                    layoutInflater = layoutInflater,
                    componentInfo = info,
                    hasNextInputComponent = componentInfo.address3FieldInfo != null || hasNextInputComponent
            )
        }

        // 建物名
        address3Input = componentInfo.address3FieldInfo?.let { info ->
            addTextInputItem(layoutInflater = layoutInflater, componentInfo = info, hasNextInputComponent = hasNextInputComponent)
        }

        // 入力値変わったので自動入力可能状態にする
        zipCodeInput?.onValueChangeListener = { _, _ -> autoFillPending = true }

        // 入力値確定 かつ 自動入力可能状態の時自動入力チェック
        zipCodeInput?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus || !autoFillPending) return@OnFocusChangeListener

            // Lookup runs only on blur after an edit. The flag is cleared as soon as the lookup is
            // launched, not when it finishes, so blurring again without editing does not repeat
            // it.
            autoFill()
            autoFillPending = false
        }
    }

    private fun autoFill() {
        // A snapshot taken before launching; the overwrite checks compare the lookup result
        // against it.
        val current = componentInfo

        // Writes only non-empty lookup values, so a field the lookup left blank keeps what the
        // user typed, then moves focus to the city field.
        val updateTo: (InputAddressComponentInfo) -> Unit = { newInfo ->
            newInfo.prefectureFieldInfo.selectionIds.takeIf { it.isNotEmpty() }?.let {
                prefectureInput?.updateSelections(selectionIds = it)
            }
            if (newInfo.cityFieldInfo.value.isNotEmpty()) cityInput?.updateText(newInfo.cityFieldInfo.value)
            newInfo.address1FieldInfo?.let { fieldInfo ->
                fieldInfo.value.takeIf { !it.isNullOrEmpty() }?.let { address1Input?.updateText(it) }
            }
            newInfo.address2FieldInfo?.let { fieldInfo ->
                fieldInfo.value.takeIf { !it.isNullOrEmpty() }?.let { address2Input?.updateText(it) }
            }
            newInfo.address3FieldInfo?.let { fieldInfo ->
                fieldInfo.value.takeIf { !it.isNullOrEmpty() }?.let { address3Input?.updateText(it) }
            }
            cityInput?.requestFocus()
        }

        // Launched on Main as a child of job, so detach or unbind cancels it while it is suspended
        // in the lookup.
        launch {
            // Without a binding there is no context for the dialog, so the lookup is skipped.
            val context = viewBinding?.root?.context ?: return@launch

            // A null result, or one without a prefecture selection, ends the lookup without
            // touching any field.
            val result = viewModel.autoFillAddress(current) ?: return@launch
            val fillSelections = result.prefectureFieldInfo.selectionIds
            if (fillSelections.isEmpty()) return@launch

            val beforeSelections = current.prefectureFieldInfo.selectionIds
            // A field may be overwritten silently when its current value is empty, the looked-up
            // value is empty, or the two are equal. For example, current city "" with result "B"
            // passes, but current "A" with result "B" fails.
            val isOverrideSelection = beforeSelections.isEmpty() || beforeSelections == fillSelections
            val isOverrideCity = current.cityFieldInfo.value.isEmpty() || result.cityFieldInfo.value.isEmpty() || current.cityFieldInfo.value == result.cityFieldInfo.value
            val isOverrideAddress1 = current.address1FieldInfo?.value.isNullOrEmpty() || result.address1FieldInfo?.value.isNullOrEmpty() || current.address1FieldInfo?.value == result.address1FieldInfo?.value
            val isOverrideAddress2 = current.address2FieldInfo?.value.isNullOrEmpty() || result.address2FieldInfo?.value.isNullOrEmpty() || current.address2FieldInfo?.value == result.address2FieldInfo?.value
            val isOverrideAddress3 = current.address3FieldInfo?.value.isNullOrEmpty() || result.address3FieldInfo?.value.isNullOrEmpty() || current.address3FieldInfo?.value == result.address3FieldInfo?.value
            // Every field must pass; a single conflict sends the whole result through the
            // confirmation dialog.
            val isOverrideAll = isOverrideSelection && isOverrideCity && isOverrideAddress1 && isOverrideAddress2 && isOverrideAddress3
            if (!isOverrideAll) {
                // 既存の入力と異なる場合は上書きの確認をする
                val confirmAlertBuilder = AlertDialog.Builder(context).apply {
                    setMessage(R.string.form2_text_input_number_confirm_override)
                    // Yes applies the full result through updateTo; No discards it, and the fields
                    // keep their values.
                    setPositiveButton(android.R.string.yes) { _, _ ->
                        updateTo(result)
                    }
                    setNegativeButton(android.R.string.no, null)
                }
                confirmAlertBuilder.create().show()
            } else {
                updateTo(result)
            }
        }
    }

    /**
     * Cancels only the children, so the Job stays active and a lookup after the item is shown
     * again can still launch.
     */
    override fun onViewDetachedFromWindow(viewHolder: GroupieViewHolder<ItemForm2InputAddressComponentBinding>) {
        super.onViewDetachedFromWindow(viewHolder)
        // This cancels a pending lookup, so its result is not applied to a detached view. The Job
        // itself stays active, so a lookup after the item is shown again still runs.
        job.cancelChildren()
    }

    /**
     * Cancelling here keeps a late result from being written into child items whose views are
     * being rebound.
     */
    override fun unbind(viewHolder: GroupieViewHolder<ItemForm2InputAddressComponentBinding>) {
        super.unbind(viewHolder)
        // Same cancellation as on detach.
        job.cancelChildren()
    }

    /**
     * Builds an optional address row. It is added to the root LinearLayout below standardField
     * with default layout params, so it gets no left margin and takes the full row.
     */
    private fun addTextInputItem(
            layoutInflater: LayoutInflater,
            componentInfo: InputTextComponentInfo,
            hasNextInputComponent: Boolean
    ): InputTextComponentItem {
        val item = InputTextComponentItem(
                componentInfo = componentInfo,
                viewModel = viewModel,
                lifecycleOwner = lifecycleOwner,
                contentRootView = contentRootView
        )
        val fieldViewBinding = ItemForm2InputTextComponentBinding.inflate(layoutInflater)
        (viewBinding?.root as? LinearLayout)?.addView(fieldViewBinding.root)
        // The caller passes true when another address line follows or when this address component
        // itself has a following component.
        item.hasNextInputComponent = hasNextInputComponent
        // Binding after the view is added matches the order used for the zip code and city fields.
        item.bind(fieldViewBinding)
        // The item is returned and bound even if the root is not a LinearLayout, in which case its
        // view is never attached.
        return item
    }
}
