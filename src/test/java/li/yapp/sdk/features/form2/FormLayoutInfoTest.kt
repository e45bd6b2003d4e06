/*
 * Checks that a form layout survives a Parcel round trip and that composite components report
 * hasValue by their parts. layout() builds a new page, row and component tree on each call, so
 * values one test sets never reach another call. The appearance objects and the item group are
 * test-instance fields shared by every component. The tree holds two pages whose rows mix text,
 * select, shop select, date and address components, plus an empty completion page.
 */
package li.yapp.sdk.features.form2

import android.graphics.Color
import android.net.Uri
import android.os.Parcel
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.LineAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputShopSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric supplies working Parcel and Uri implementations, which the round trip needs on the
 * JVM.
 */
@RunWith(RobolectricTestRunner::class)
class FormLayoutInfoTest {
    private val text = TextAppearance(14f, Color.DKGRAY, TextAppearance.Weight.BOLD, TextAppearance.Align.CENTER)
    /**
     * A shape with a border, a second line, an 8 pixel corner radius and only two of the four
     * corners listed, so those parts are written and read back too.
     */
    private val shape = BackgroundShapeAppearance(
        Color.WHITE, LineAppearance(Color.GRAY, 1), BackgroundShapeAppearance.CornerRadius.Pixel(8), LineAppearance(Color.BLACK, 2),
        setOf(BackgroundShapeAppearance.Corner.TOP_LEFT, BackgroundShapeAppearance.Corner.BOTTOM_RIGHT)
    )
    private val selectAppearance = InputSelectComponentInfo.Appearance(MarginAppearance(4, 8), PaddingAppearance(1, 2, 3, 4), shape, text, Color.LTGRAY)

    /**
     * Passes key as both of the first two arguments and derives the fourth from it; value defaults
     * to empty, so a field starts blank unless a value is given.
     */
    private fun textField(key: String, value: String = "") =
        InputTextComponentInfo(key, key, true, "$key?", value, InputTextComponentInfo.Appearance(text, text, shape))

    /**
     * The single item id "13" is also the key of the shop's LatLng map and the prefecture
     * selection that the hasValue test adds.
     */
    private val items = listOf(SelectComponentInfo.ItemGroup("関東", listOf(SelectComponentInfo.Item("13", "東京都"))))

    /**
     * Page 2, row 0 holds the date component at index 0 and the address component at index 1,
     * which the second test reads by position.
     */
    private fun layout() = FormLayoutInfo(
        pages = listOf(
            FormLayoutInfo.Page("基本情報", listOf(
                FormLayoutInfo.Row(listOf(textField("name", "山田"))),
                FormLayoutInfo.Row(listOf(
                    InputSelectComponentInfo("gender", "性別", false, "選択", listOf("f"), items, selectAppearance),
                    InputShopSelectComponentInfo("shop", "店舗", true, "選択", emptyList(), items,
                        mapOf("13" to InputShopSelectComponentInfo.LatLng(35.68, 139.76)), selectAppearance)
                ))
            )),
            FormLayoutInfo.Page("詳細", listOf(FormLayoutInfo.Row(listOf(
                InputDateComponentInfo("birthday", true, true, true, false,
                    listOf(InputDateComponentInfo.Field("birthday", "誕生日", true, false, "1990", "4", "", "年", "月", "日")),
                    InputDateComponentInfo.Appearance(MarginAppearance(0, 0), text, PaddingAppearance(0, 0, 0, 0),
                        ErrorAppearance(text), shape, text, Color.BLUE, shape, Color.LTGRAY)),
                InputAddressComponentInfo("address", true, InputAddressComponentInfo.Appearance(MarginAppearance(2, 2)),
                    textField("zip"), InputSelectComponentInfo("pref", "都道府県", true, "", mutableListOf(), items, selectAppearance),
                    textField("city"), textField("address1"), null, null)
            ))))
        ),
        completePage = FormLayoutInfo.Page("完了", emptyList()),
        appearance = FormLayoutInfo.Appearance(Color.WHITE, Uri.parse("https://localhost/bg.png"), Color.RED,
            InputScreenAppearance("次へ"), false, true, ListScreenAppearance("登録"), CompleteScreenAppearance(text)),
        trackingSettings = FormLayoutInfo.TrackingSettings("form", "form-events")
    )

    @Test
    fun parcelRoundTrip_givesAnEqualLayoutWithEachComponentOfItsOwnClass() {
        val original = layout()
        val parcel = Parcel.obtain()
        original.writeToParcel(parcel, 0)
        // Rewinds the parcel after writing; without this, createFromParcel would start reading at
        // the end of the written data.
        parcel.setDataPosition(0)

        val copy = FormLayoutInfo.CREATOR.createFromParcel(parcel)

        // Equality proves the data came back, and assertNotSame proves it is a newly built object
        // rather than the same instance.
        assertEquals(original, copy)
        assertNotSame(original, copy)
        // Compares the concrete class of every component in order, so a component restored as
        // another subtype would fail here.
        assertEquals(
            original.pages.flatMap { it.rows }.flatMap { it.components }.map { it.javaClass },
            copy.pages.flatMap { it.rows }.flatMap { it.components }.map { it.javaClass }
        )
    }

    @Test
    fun compositeHasValue_needsEveryRequiredPart_orAnyPartWhenNoneIsRequired() {
        val address = layout().pages[1].rows[0].components[1] as InputAddressComponentInfo
        assertFalse(address.hasValue())
        address.zipCodeFieldInfo.value = "100-0001"
        address.cityFieldInfo.value = "千代田区"
        address.address1FieldInfo!!.value = "1-1"
        // Zip, city and address1 are filled, but the prefecture selection is still empty, so the
        // address still has no value.
        assertFalse(address.hasValue())
        (address.prefectureFieldInfo.selectionIds as MutableList<String>).add("13")
        // Adding the selection works because layout() built selectionIds with mutableListOf(),
        // which makes the cast valid.
        assertTrue(address.hasValue())

        // A date component built with false as its second argument and a single field whose
        // strings are all empty; its appearance is borrowed from a fresh layout.
        val optional = InputDateComponentInfo("d", false, true, true, true,
            listOf(InputDateComponentInfo.Field("d", "", false, false, "", "", "", "", "", "")),
            (layout().pages[1].rows[0].components[0] as InputDateComponentInfo).appearance)
        assertFalse(optional.hasValue())
        optional.fields[0].day = "3"
        // Setting only the day is enough here, unlike the address, where every part had to be
        // filled.
        assertTrue(optional.hasValue())
    }
}
