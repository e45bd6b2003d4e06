/*
 * Holds a date-input component and its dates, and carries them through an Android Parcel. The
 * component exposes its fields as its inputComponents, so code that walks composite inputs sees
 * each Field as a separate answer with its own key and required flag. Each Field keeps year, month
 * and day as mutable strings that are overwritten in place as input changes. Every writeToParcel
 * writes its values in one fixed order, and the matching createFromParcel reads them back in
 * exactly that order, so a value added to one must be added at the same place in the other.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/** 日付入力の部品: 年・月・日の欄([showYear]など)を持つ日付([fields])の並び */
data class InputDateComponentInfo(
    override val key: String,
    override val required: Boolean,
    val showYear: Boolean,
    val showMonth: Boolean,
    val showDay: Boolean,
    val fields: List<Field>,
    val appearance: Appearance
) : CompositeInputComponentInfo {

    /**
     * Returns the very list held in fields, so a change to a Field's year, month or day is seen
     * the same way through fields and through inputComponents.
     */
    override val inputComponents: List<InputComponentInfo>
        get() = fields

    /** 日付1つ。年・月・日は入力中の文字 */
    data class Field(
        override val key: String,
        val name: String,
        override val required: Boolean,
        val readonly: Boolean,
        var year: String,
        var month: String,
        var day: String,
        val yearPlaceholder: String,
        val monthPlaceholder: String,
        val dayPlaceholder: String
    ) : InputComponentInfo {

        /**
         * A date counts as entered once any one part is non-empty, e.g. year "2020" with empty
         * month and day gives true; whether the parts form a real date is not checked here.
         */
        override fun hasValue(): Boolean = year.isNotEmpty() || month.isNotEmpty() || day.isNotEmpty()

        /**
         * Order written: key, name, required, readonly, year, month, day, then the three
         * placeholders; createFromParcel below must read the same order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(key)
            parcel.writeString(name)
            parcel.writeBoolean(required)
            parcel.writeBoolean(readonly)
            parcel.writeString(year)
            parcel.writeString(month)
            parcel.writeString(day)
            parcel.writeString(yearPlaceholder)
            parcel.writeString(monthPlaceholder)
            parcel.writeString(dayPlaceholder)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Field> {
            override fun createFromParcel(parcel: Parcel): Field {
                // Every string is forced non-null with !!, so a parcel holding a null string, or
                // one read out of step with writeToParcel, throws here.
                return Field(
                    key = parcel.readString()!!,
                    name = parcel.readString()!!,
                    required = parcel.readBool(),
                    readonly = parcel.readBool(),
                    year = parcel.readString()!!,
                    month = parcel.readString()!!,
                    day = parcel.readString()!!,
                    yearPlaceholder = parcel.readString()!!,
                    monthPlaceholder = parcel.readString()!!,
                    dayPlaceholder = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Field?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Appearance(
        val margin: MarginAppearance,
        val itemTitle: TextAppearance,
        val padding: PaddingAppearance,
        val error: ErrorAppearance,
        val backgroundShape: BackgroundShapeAppearance,
        val text: TextAppearance,
        @ColorInt val textTintColor: Int,
        val backgroundTintShape: BackgroundShapeAppearance,
        @ColorInt val placeholderTextColor: Int
    ) : Parcelable {

        /**
         * Each nested appearance writes itself inline into the same parcel, with the two colors as
         * plain ints between them; createFromParcel rebuilds them by calling each type's CREATOR
         * in this same sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            margin.writeToParcel(parcel, 0)
            itemTitle.writeToParcel(parcel, 0)
            padding.writeToParcel(parcel, 0)
            error.writeToParcel(parcel, 0)
            backgroundShape.writeToParcel(parcel, 0)
            text.writeToParcel(parcel, 0)
            parcel.writeInt(textTintColor)
            backgroundTintShape.writeToParcel(parcel, 0)
            parcel.writeInt(placeholderTextColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Appearance> {
            override fun createFromParcel(parcel: Parcel): Appearance {
                return Appearance(
                    margin = MarginAppearance.CREATOR.createFromParcel(parcel),
                    itemTitle = TextAppearance.CREATOR.createFromParcel(parcel),
                    padding = PaddingAppearance.CREATOR.createFromParcel(parcel),
                    error = ErrorAppearance.CREATOR.createFromParcel(parcel),
                    backgroundShape = BackgroundShapeAppearance.CREATOR.createFromParcel(parcel),
                    text = TextAppearance.CREATOR.createFromParcel(parcel),
                    textTintColor = parcel.readInt(),
                    backgroundTintShape = BackgroundShapeAppearance.CREATOR.createFromParcel(parcel),
                    placeholderTextColor = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<Appearance?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The Fields go through writeList with a per-element lambda, and the Appearance comes after
     * them, so reading must take the list before the appearance.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeBoolean(required)
        parcel.writeBoolean(showYear)
        parcel.writeBoolean(showMonth)
        parcel.writeBoolean(showDay)
        parcel.writeList(fields) { it.writeToParcel(parcel, 0) }
        appearance.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InputDateComponentInfo> {
        override fun createFromParcel(parcel: Parcel): InputDateComponentInfo {
            // Reads the header values in writeToParcel's order, then the Fields through readList
            // and Field.CREATOR, then the Appearance.
            return InputDateComponentInfo(
                key = parcel.readString()!!,
                required = parcel.readBool(),
                showYear = parcel.readBool(),
                showMonth = parcel.readBool(),
                showDay = parcel.readBool(),
                fields = parcel.readList { Field.CREATOR.createFromParcel(parcel) },
                appearance = Appearance.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InputDateComponentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
