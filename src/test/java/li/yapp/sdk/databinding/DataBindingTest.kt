/*
 * Inflates the app's binding classes under the app theme and checks each layout's bindings. Values
 * set on cells and view models must reach the views, and clicks and text edits must flow back.
 * Included and nested layouts must find their views. Bindings that observe LiveData get a
 * lifecycle owner fixed in the resumed state, so a new value applies as soon as
 * executePendingBindings runs. The last test exercises the binder mapper's lookups of layouts,
 * tags and ids, and the errors it raises for a wrong or missing tag.
 */
package li.yapp.sdk.databinding

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import li.yapp.sdk.BR
import li.yapp.sdk.R
import li.yapp.sdk.features.catalog.presentation.viewmodel.YLProductDetailViewModel
import li.yapp.sdk.features.ecconnect.domain.entity.components.ProductDetailInfo
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.model.data.YLCouponCell
import li.yapp.sdk.model.data.YLCouponDetailInformationCell
import li.yapp.sdk.model.data.YLEcConnectCategoryChildCell
import li.yapp.sdk.model.data.YLEcConnectVariationCell
import li.yapp.sdk.viewmodel.fragment.YLEcConnectCategoryChildViewModel
import li.yapp.sdk.viewmodel.fragment.YLEcConnectDetailViewModel
import li.yapp.sdk.viewmodel.fragment.YLEcConnectListViewModel
import li.yapp.sdk.viewmodel.fragment.YLShopViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * The theme wrapper lets layouts resolve the app's theme attributes when they are inflated
     * outside an activity.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    /**
     * An owner that is always resumed, so LiveData-bound expressions stay active without an
     * activity or fragment.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun couponInformationCell_bindsTextVisibilityAndColour() {
        val binding = CellCouponDetailInformationBinding.inflate(inflater)
        // The arguments map onto the views in order: title text, colour and visibility, then
        // description text, colour and visibility.
        binding.setCell(YLCouponDetailInformationCell("Terms", Color.RED, View.VISIBLE, "Once a day", Color.BLUE, View.GONE))
        // Bindings normally apply on the next frame; executePendingBindings applies them now, so
        // the asserts can read the views.
        binding.executePendingBindings()

        assertEquals("Terms", binding.title.text.toString())
        assertEquals(Color.RED, binding.title.currentTextColor)
        assertEquals(View.VISIBLE, binding.title.visibility)
        assertEquals("Once a day", binding.description.text.toString())
        assertEquals(Color.BLUE, binding.description.currentTextColor)
        assertEquals(View.GONE, binding.description.visibility)
    }

    @Test
    fun couponListAndColourVariation_inflateWithTheirViewsAndKeepTheirItem() {
        val coupon = CellCouponListBinding.inflate(inflater)
        val cell = YLCouponCell()
        // setVariable returns true only when the layout declares a variable with this id.
        assertTrue(coupon.setVariable(BR.cell, cell))
        coupon.executePendingBindings()
        assertSame(cell, coupon.cell)
        assertNotNull(coupon.favorite)
        assertSame(coupon.registrationMessage.parent, coupon.registrationContainer)

        val variation = CellEcConnectColorVariationItemBinding.inflate(inflater)
        val item = YLEcConnectVariationCell()
        variation.setItem(item)
        variation.executePendingBindings()
        assertSame(item, variation.item)
        assertNotNull(variation.noStockImage)
    }

    @Test
    fun categoryRows_bindTheCategoryAndForwardTheirClicks() {
        var tapped: QueryParamInfo.Category? = null
        val category = QueryParamInfo.Category(label = "Shoes", value = QueryParamInfo.Category.Value("12"))
        val child = CellEcConnectCategoryChildBinding.inflate(inflater)
        // The row's lambda receives the category it shows, and the click below is checked by
        // identity.
        child.setChild(YLEcConnectCategoryChildCell(category, android.R.drawable.star_on, View.VISIBLE, Color.GREEN) { tapped = it })
        child.executePendingBindings()

        assertEquals("Shoes", child.childName.text.toString())
        assertEquals(View.VISIBLE, child.childIcon.visibility)
        // The colour argument becomes the icon's tint, and star_on gives it a drawable.
        assertEquals(Color.GREEN, child.childIcon.imageTintList?.defaultColor)
        assertNotNull(child.childIcon.drawable)
        child.root.performClick()
        assertSame(category, tapped)

        // The constructor argument is the visibility the parent row's icon takes.
        val viewModel = YLEcConnectCategoryChildViewModel(View.INVISIBLE)
        val parent = CellEcConnectCategoryParentBinding.inflate(inflater)
        parent.setViewModel(viewModel)
        parent.executePendingBindings()
        assertEquals(View.INVISIBLE, parent.parentIcon.visibility)
        parent.root.performClick()
        // Tapping the parent row calls onClickParentCategory, which sets Unit.
        assertEquals(Unit, viewModel.openParentCategory.value)
    }

    @Test
    fun ecItemDetail_followsItsItemAndForwardsCartAndBuy() {
        val viewModel = YLEcConnectDetailViewModel()
        val binding = FragmentEcConnectItemDetailBinding.inflate(inflater)
        // Without a lifecycle owner the binding would not observe itemData, and the header would
        // never show the item.
        binding.lifecycleOwner = owner
        binding.setViewModel(viewModel)
        // Set after the view model is bound, to show that later LiveData values reach the view.
        viewModel.itemData.value = ProductDetailInfo("ACME")
        binding.executePendingBindings()

        assertEquals("ACME", binding.headerText.text.toString())
        binding.cartButton.performClick()
        assertEquals(YLEcConnectDetailViewModel.Action.OpenCart, viewModel.action.value)
        // The buy action is wired to the button's container, so the container is what gets
        // clicked.
        binding.buyButtonContainer.performClick()
        assertEquals(YLEcConnectDetailViewModel.Action.Buy, viewModel.action.value)
    }

    @Test
    fun ecList_followsItsCountAndForwardsRefreshAndClicks() {
        val viewModel = YLEcConnectListViewModel()
        val binding = FragmentEcConnectListBinding.inflate(inflater)
        binding.lifecycleOwner = owner
        binding.setViewModel(viewModel)
        // The first pass binds the view model, and the second applies the count set after it.
        binding.executePendingBindings()
        viewModel.totalCountView.value = "12 items"
        binding.executePendingBindings()

        assertEquals("12 items", binding.totalCount.text.toString())
        // SwipeRefreshLayout offers no getter for its listener, so the private mListener field is
        // read by reflection to show both layouts hold the view model's instance.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        assertSame(viewModel.refreshListener, listener.get(binding.refreshLayout))
        assertSame(viewModel.refreshListener, listener.get(binding.emptyRefreshLayout))
        binding.cartButton.performClick()
        assertEquals(YLEcConnectListViewModel.Action.OpenCart, viewModel.action.value)
        binding.filterButton.performClick()
        assertEquals(YLEcConnectListViewModel.Action.OpenFilter, viewModel.action.value)
        binding.upwardsArrow.performClick()
        assertEquals(YLEcConnectListViewModel.Action.ScrollToTop, viewModel.action.value)
    }

    @Test
    fun ecDescriptionAndLiteDetail_findTheirViews() {
        // These layouts are checked only for their hierarchy: the container is the scroll view's
        // first child and the body's parent.
        val description = DataBindingUtil.inflate<FragmentEcConnectDescriptionBinding>(inflater, R.layout.fragment_ec_connect_description, null, false)
        assertSame(description.descriptionContainer, description.scrollView.getChildAt(0))
        assertSame(description.descriptionContainer, description.descriptionBody.parent)

        val lite = DataBindingUtil.inflate<FragmentEcConnectLiteDetailBinding>(inflater, R.layout.fragment_ec_connect_lite_detail, null, false)
        assertEquals(R.id.fragment_container, lite.fragmentContainer.id)
        assertEquals(R.id.toolbar, lite.toolbar.id)
    }

    @Test
    fun productDetail_bindsItsToolbarAndTogglesTheInfoPanel() {
        val viewModel = YLProductDetailViewModel()
        val binding = DataBindingUtil.inflate<FragmentProductDetailBinding>(inflater, R.layout.fragment_product_detail, null, false)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()

        // The toolbar comes from an included layout, so its field is itself a binding, here of the
        // Impl class.
        assertTrue(binding.toolbar is ToolbarProductDetailBindingImpl)
        // Tapping the title opens the info panel and tapping the modal view closes it, both
        // through isInfoOpen.
        binding.infoTitle.performClick()
        assertEquals(true, viewModel.isInfoOpen.value)
        binding.modalView.performClick()
        assertEquals(false, viewModel.isInfoOpen.value)
    }

    @Test
    fun shopAndRoot_holdTheirContainers() {
        val shop = FragmentShopBinding.inflate(inflater)
        val viewModel = YLShopViewModel()
        shop.setViewModel(viewModel)
        // The shop binding only stores its view model, and its map container is found by id.
        assertSame(viewModel, shop.viewModel)
        assertEquals(R.id.map_content, shop.mapContent.id)

        // Inflated as the Impl class to reach its mboundView fields.
        val root = DataBindingUtil.inflate<FragmentRootBindingImpl>(inflater, R.layout.fragment_root, null, false)
        // mboundView10 is an included binding whose root is a TabLayout inside mboundView1.
        assertTrue(root.mboundView10.root is TabLayout)
        assertSame(root.mboundView1, root.mboundView10.root.parent)
        assertTrue(root.contentFragment is FrameLayout)
    }

    @Test
    fun formDateItem_bindsItsFieldBothWays() {
        // The initial input is year 1990, month 4 and an empty day; the hint for the day field is
        // the last argument.
        val field = InputDateComponentInfo.Field("birthday", "生年月日", true, false, "1990", "4", "", "年", "月", "日")
        val binding = DataBindingUtil.inflate<ItemForm2InputDateComponentBinding>(inflater, R.layout.item_form2_input_date_component, null, false)
        binding.setFieldInfo(field)
        binding.setShowYear(true)
        binding.setShowMonth(true)
        // showDay false hides both the day field and its label.
        binding.setShowDay(false)
        binding.executePendingBindings()

        assertEquals("1990", binding.editYear.text.toString())
        assertEquals("日", binding.editDay.hint.toString())
        assertEquals(View.GONE, binding.editDay.visibility)
        assertEquals(View.GONE, binding.labelDay.visibility)
        // Editing the text writes back into this same field object, which shows the binding works
        // in both directions.
        binding.editMonth.setText("5")
        assertEquals("5", field.month)

        // A readonly copy disables the inputs; the copy is a new object, so field itself keeps
        // readonly false.
        binding.setFieldInfo(field.copy(readonly = true))
        binding.executePendingBindings()
        assertTrue(!binding.editYear.isEnabled && !binding.editMonth.isEnabled)

        // The keyboard accessory layout is checked only for its select-day button id.
        val accessory = ItemForm2InputDateComponentKeyboardAccessoryBinding.inflate(inflater, null, false)
        assertEquals(R.id.btn_select_day, accessory.btnSelectDay.id)
    }

    @Test
    fun mapper_looksUpLayoutsTagsAndIds() {
        val mapper = li.yapp.sdk.DataBinderMapperImpl()
        // Layout tags take the form layout/<name>_0, which is how the mapper finds the layout id.
        assertEquals(R.layout.fragment_root, mapper.getLayoutId("layout/fragment_root_0"))
        assertEquals("viewModel", DataBindingUtil.convertBrIdToString(BR.viewModel))
        // The generic inflate call still returns the layout's own binding class.
        assertTrue(DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inflater, R.layout.fragment_music, null, false)
            is FragmentMusicBindingImpl)

        val wrongTag = View(inflater.context).apply { tag = "layout/fragment_shop_0" }
        // A view tagged for another layout is refused with IllegalArgumentException.
        assertThrows<IllegalArgumentException> { mapper.getDataBinder(null, wrongTag, R.layout.fragment_root) }
        // An untagged view fails with the exact message checked below.
        val noTag = assertThrows<RuntimeException> { mapper.getDataBinder(null, View(inflater.context), R.layout.fragment_root) }
        assertEquals("view must have a tag", noTag.message)
    }

    /**
     * Returns the thrown exception when it is a T, and fails when another type is thrown or
     * nothing is.
     */
    private inline fun <reified T : Throwable> assertThrows(block: () -> Unit): T {
        try {
            block()
        } catch (e: Throwable) {
            assertTrue("expected ${T::class.java.simpleName}, got $e", e is T)
            return e as T
        }
        // This throw lies outside the try, so its AssertionError cannot be caught as the expected
        // exception.
        throw AssertionError("expected ${T::class.java.simpleName}")
    }
}
