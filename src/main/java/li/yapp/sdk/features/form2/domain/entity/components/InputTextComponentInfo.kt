/*
 * Holds a text answer and carries it through a Parcel. Its value is a var, so whoever edits it and
 * whoever later reads it, such as the list screen, share the one instance. writeToParcel and
 * createFromParcel keep the same field order, with the nested Appearance written last.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.os.Parcel
import android.os.Parcelable
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/**
 * 文字入力の部品。[value]は入力中の文字で、部品の表示と送信が同じインスタンスを読み書きする。
 */
data class InputTextComponentInfo(
    override val key: String,
    val name: String,
    override val required: Boolean,
    val placeholder: String,
    var value: String,
    val appearance: Appearance
) : InputComponentInfo {

    /**
     * Styles for the title, the entered text and the tinted background, written and read back in
     * that order.
     */
    data class Appearance(
        val itemTitle: TextAppearance,
        val text: TextAppearance,
        val backgroundTintShape: BackgroundShapeAppearance
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            itemTitle.writeToParcel(parcel, 0)
            text.writeToParcel(parcel, 0)
            backgroundTintShape.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Appearance> {
            override fun createFromParcel(parcel: Parcel): Appearance {
                return Appearance(
                    itemTitle = TextAppearance.CREATOR.createFromParcel(parcel),
                    text = TextAppearance.CREATOR.createFromParcel(parcel),
                    backgroundTintShape = BackgroundShapeAppearance.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Appearance?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * An empty string means unanswered; a value of only spaces, such as " ", still counts as
     * entered.
     */
    override fun hasValue(): Boolean = value.isNotEmpty()

    /**
     * Order written: key, name, required, placeholder, value, then the appearance;
     * createFromParcel reads the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeBoolean(required)
        parcel.writeString(placeholder)
        parcel.writeString(value)
        appearance.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InputTextComponentInfo> {
        override fun createFromParcel(parcel: Parcel): InputTextComponentInfo {
            // Each string is read with !!, so a null written for any of them fails here rather
            // than giving an empty answer.
            return InputTextComponentInfo(
                key = parcel.readString()!!,
                name = parcel.readString()!!,
                required = parcel.readBool(),
                placeholder = parcel.readString()!!,
                value = parcel.readString()!!,
                appearance = Appearance.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<InputTextComponentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
