/*
 * Text style for form items: size, color, weight and alignment. The enums carry the matching
 * Android constants. The type parcels itself as float size, int color, and the weight and
 * alignment ordinals.
 */
package li.yapp.sdk.features.form2.domain.entity.appearance

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.annotation.ColorInt

/**
 * 文字の外観
 *
 * @property size 文字サイズ(sp)
 */
data class TextAppearance(
    val size: Float,
    @ColorInt val color: Int,
    val weight: Weight,
    val align: Align
) : Parcelable {

    /**
     * viewStyle holds the Typeface style constant for this weight.
     */
    enum class Weight(val viewStyle: Int) {
        NORMAL(Typeface.NORMAL),
        BOLD(Typeface.BOLD)
    }

    enum class Align(val viewTextAlign: Int) {
        /**
         * LEFT and RIGHT map to view start and end, so they swap sides in a right-to-left layout.
         */
        LEFT(View.TEXT_ALIGNMENT_VIEW_START),
        CENTER(View.TEXT_ALIGNMENT_CENTER),
        RIGHT(View.TEXT_ALIGNMENT_VIEW_END)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(size)
        parcel.writeInt(color)
        // Enums are stored by ordinal, so reordering the entries changes what parceled data means.
        parcel.writeInt(weight.ordinal)
        parcel.writeInt(align.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextAppearance> {
        override fun createFromParcel(parcel: Parcel): TextAppearance {
            return TextAppearance(
                size = parcel.readFloat(),
                color = parcel.readInt(),
                weight = Weight.values()[parcel.readInt()],
                align = Align.values()[parcel.readInt()]
            )
        }

        override fun newArray(size: Int): Array<TextAppearance?> {
            return arrayOfNulls(size)
        }
    }
}
