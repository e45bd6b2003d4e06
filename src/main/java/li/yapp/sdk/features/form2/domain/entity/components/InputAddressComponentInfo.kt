/*
 * An address input made of text and select parts. The optional address lines may be absent.
 * inputComponents lists only the parts that are present, so CompositeInputComponentInfo.hasValue
 * judges the address from them. For example, if only the zip code is required, hasValue depends on
 * that part alone. Parceling writes the key, the required flag, the appearance and the zip,
 * prefecture and city parts, then each optional line behind a presence flag. createFromParcel
 * reads everything back in that order.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.os.Parcel
import android.os.Parcelable
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance

/** 住所入力の部品: 郵便番号、都道府県、市区町村と住所1〜3 */
data class InputAddressComponentInfo(
    override val key: String,
    override val required: Boolean,
    val appearance: Appearance,
    val zipCodeFieldInfo: InputTextComponentInfo,
    val prefectureFieldInfo: InputSelectComponentInfo,
    val cityFieldInfo: InputTextComponentInfo,
    val address1FieldInfo: InputTextComponentInfo?,
    val address2FieldInfo: InputTextComponentInfo?,
    val address3FieldInfo: InputTextComponentInfo?
) : CompositeInputComponentInfo {

    /**
     * The list is rebuilt on each access and leaves out absent lines. With only address1 present,
     * it holds 4 parts.
     */
    override val inputComponents: List<InputComponentInfo>
        get() = listOfNotNull(
            zipCodeFieldInfo, prefectureFieldInfo, cityFieldInfo, address1FieldInfo, address2FieldInfo, address3FieldInfo
        )

    data class Appearance(
        val margin: MarginAppearance
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            margin.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Appearance> {
            override fun createFromParcel(parcel: Parcel): Appearance {
                return Appearance(margin = MarginAppearance.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Appearance?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** The optional address lines go as a presence flag, then the line when there is one. */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // writeBoolean stores 1 or 0 as an int, and readBool in createFromParcel treats any
        // non-zero value as true.
        parcel.writeBoolean(required)
        appearance.writeToParcel(parcel, 0)
        zipCodeFieldInfo.writeToParcel(parcel, 0)
        prefectureFieldInfo.writeToParcel(parcel, 0)
        cityFieldInfo.writeToParcel(parcel, 0)
        // The order, address1 to address3, must match the three readLine calls.
        listOf(address1FieldInfo, address2FieldInfo, address3FieldInfo).forEach {
            parcel.writeBoolean(it != null)
            it?.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InputAddressComponentInfo> {
        /**
         * Reads the flag first. A false flag means no line follows, so nothing more is read for
         * this entry.
         */
        private fun readLine(parcel: Parcel): InputTextComponentInfo? =
            if (parcel.readBool()) InputTextComponentInfo.CREATOR.createFromParcel(parcel) else null

        override fun createFromParcel(parcel: Parcel): InputAddressComponentInfo {
            return InputAddressComponentInfo(
                key = parcel.readString()!!,
                required = parcel.readBool(),
                appearance = Appearance.CREATOR.createFromParcel(parcel),
                zipCodeFieldInfo = InputTextComponentInfo.CREATOR.createFromParcel(parcel),
                prefectureFieldInfo = InputSelectComponentInfo.CREATOR.createFromParcel(parcel),
                cityFieldInfo = InputTextComponentInfo.CREATOR.createFromParcel(parcel),
                address1FieldInfo = readLine(parcel),
                address2FieldInfo = readLine(parcel),
                address3FieldInfo = readLine(parcel)
            )
        }

        override fun newArray(size: Int): Array<InputAddressComponentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
