/*
 * Models inputs answered by picking items out of grouped choices: a general select, and a shop
 * select that also carries a position per shop. Both share the base class, which derives the
 * answered state and the shown text from selectionIds matched against the items of the groups. The
 * groups, items and both concrete components are Parcelable, each writing its values in a fixed
 * order that its CREATOR reads back in the same order, with nested groups and items written inline
 * through writeList with a per-element lambda.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/** 選択肢から選ぶ部品: 選ばれた項目のid([selectionIds])と、グループに分かれた選択肢 */
abstract class SelectComponentInfo : InputComponentInfo {
    abstract val name: String
    abstract val placeholder: String
    abstract val appearance: InputSelectComponentInfo.Appearance
    abstract val selectionIds: List<String>
    /**
     * selectedItems skips every group flagged isNearLocation, so an item listed both there and in
     * a layout group comes out once, e.g. selectionIds ["s1"] with s1 described "Shop 1" in both
     * kinds of group gives one item and selectedText "Shop 1".
     */
    abstract val itemGroups: List<ItemGroup>

    /**
     * Only the ids are checked, so an id that matches no item still counts as answered even though
     * selectedText then shows nothing for it.
     */
    override fun hasValue(): Boolean = selectionIds.isNotEmpty()

    /** The chosen items, as the layout's own groups name them (not the near-location group). */
    fun selectedItems(): List<Item> = itemGroups.filterNot { it.isNearLocation }.flatMap { it.items }.filter { it.id in selectionIds }

    /** The chosen items as the field and the list show them. */
    fun selectedText(): String = selectedItems().joinToString(", ") { it.description }

    /** 選択肢のグループ。[isNearLocation]は現在地から近い順の店舗のグループ */
    data class ItemGroup(
        val label: String,
        val items: List<Item>,
        val isNearLocation: Boolean = false
    ) : Parcelable {

        /**
         * Order written: label, items, then the near-location flag; the CREATOR below reads them
         * back in this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(label)
            parcel.writeList(items) { it.writeToParcel(parcel, 0) }
            parcel.writeBoolean(isNearLocation)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ItemGroup> {
            override fun createFromParcel(parcel: Parcel): ItemGroup {
                // Items are read one by one through Item.CREATOR, in the order readList hands them
                // back.
                return ItemGroup(
                    label = parcel.readString()!!,
                    items = parcel.readList { Item.CREATOR.createFromParcel(parcel) },
                    isNearLocation = parcel.readBool()
                )
            }

            override fun newArray(size: Int): Array<ItemGroup?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One choice: its id is what selectionIds hold, and its description is the text selectedText
     * joins with ", ".
     */
    data class Item(
        val id: String,
        val description: String
    ) : Parcelable {

        /**
         * Two strings, id then description, read back in that order below.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(description)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                return Item(id = parcel.readString()!!, description = parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Item?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/** 選択肢の部品(都道府県など) */
data class InputSelectComponentInfo(
    override val key: String,
    override val name: String,
    override val required: Boolean,
    override val placeholder: String,
    override val selectionIds: List<String>,
    override val itemGroups: List<ItemGroup>,
    override val appearance: Appearance
) : SelectComponentInfo() {

    /**
     * Styles for a select field; the shop select reuses this same type for its appearance.
     */
    data class Appearance(
        val margin: MarginAppearance,
        val elementPadding: PaddingAppearance,
        val background: BackgroundShapeAppearance,
        val text: TextAppearance,
        @ColorInt val placeholderTextColor: Int
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            margin.writeToParcel(parcel, 0)
            elementPadding.writeToParcel(parcel, 0)
            background.writeToParcel(parcel, 0)
            text.writeToParcel(parcel, 0)
            parcel.writeInt(placeholderTextColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Appearance> {
            override fun createFromParcel(parcel: Parcel): Appearance {
                return Appearance(
                    margin = MarginAppearance.CREATOR.createFromParcel(parcel),
                    elementPadding = PaddingAppearance.CREATOR.createFromParcel(parcel),
                    background = BackgroundShapeAppearance.CREATOR.createFromParcel(parcel),
                    text = TextAppearance.CREATOR.createFromParcel(parcel),
                    placeholderTextColor = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Appearance?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * selectionIds go as a string list so createStringArrayList can read them back, and the groups
     * follow inline before the appearance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeBoolean(required)
        parcel.writeString(placeholder)
        parcel.writeStringList(selectionIds)
        parcel.writeList(itemGroups) { it.writeToParcel(parcel, 0) }
        appearance.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InputSelectComponentInfo> {
        override fun createFromParcel(parcel: Parcel): InputSelectComponentInfo {
            // The !! on createStringArrayList fails if the parcel holds a null list where the ids
            // belong.
            return InputSelectComponentInfo(
                key = parcel.readString()!!,
                name = parcel.readString()!!,
                required = parcel.readBool(),
                placeholder = parcel.readString()!!,
                selectionIds = parcel.createStringArrayList()!!,
                itemGroups = parcel.readList { ItemGroup.CREATOR.createFromParcel(parcel) },
                appearance = Appearance.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InputSelectComponentInfo?> {
            return arrayOfNulls(size)
        }
    }
}

/** 店舗選択の部品: 店舗ごとの位置([locationMap])を持つ */
data class InputShopSelectComponentInfo(
    override val key: String,
    override val name: String,
    override val required: Boolean,
    override val placeholder: String,
    override val selectionIds: List<String>,
    override val itemGroups: List<ItemGroup>,
    val locationMap: Map<String, LatLng>,
    override val appearance: InputSelectComponentInfo.Appearance
) : SelectComponentInfo() {

    /**
     * Not Parcelable, so writeToParcel writes its two doubles by hand, latitude before longitude.
     */
    data class LatLng(val latitude: Double, val longitude: Double)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeBoolean(required)
        parcel.writeString(placeholder)
        parcel.writeStringList(selectionIds)
        parcel.writeList(itemGroups) { it.writeToParcel(parcel, 0) }
        /**
         * The map goes as a list of entries, each written as key, latitude, longitude; reading
         * rebuilds a pair from the same three values, and toMap turns the pairs back into a map
         * keyed by shop id.
         */
        parcel.writeList(locationMap.entries.toList()) {
            parcel.writeString(it.key)
            parcel.writeDouble(it.value.latitude)
            parcel.writeDouble(it.value.longitude)
        }
        /**
         * The appearance comes after the location entries, so readers must consume the whole
         * location list first.
         */
        appearance.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InputShopSelectComponentInfo> {
        override fun createFromParcel(parcel: Parcel): InputShopSelectComponentInfo {
            // Reads in writeToParcel's order: the shared header values, the groups, the location
            // pairs, then the appearance.
            return InputShopSelectComponentInfo(
                key = parcel.readString()!!,
                name = parcel.readString()!!,
                required = parcel.readBool(),
                placeholder = parcel.readString()!!,
                selectionIds = parcel.createStringArrayList()!!,
                itemGroups = parcel.readList { ItemGroup.CREATOR.createFromParcel(parcel) },
                locationMap = parcel.readList { parcel.readString()!! to LatLng(parcel.readDouble(), parcel.readDouble()) }.toMap(),
                appearance = InputSelectComponentInfo.Appearance.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InputShopSelectComponentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
