/*
 * Parcelable value types for margins, padding, lines, background shapes, error text and bottom
 * sheets. Each writeToParcel puts its fields in a fixed order, and its CREATOR reads them back in
 * that same order. Nested values are written inline through the nested type's own writeToParcel
 * and read back through its CREATOR, with no type tag, so both sides must agree field for field. A
 * field added to one side must be added at the same spot on the other.
 */
package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt

/** 上下の余白(px) */
data class MarginAppearance(
    val top: Int,
    val bottom: Int
) : Parcelable {

    /**
     * This write order, top then bottom, must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(top)
        parcel.writeInt(bottom)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR becomes a static CREATOR field on the class. That static field is
     * what Android looks up when it unparcels the type.
     */
    companion object CREATOR : Parcelable.Creator<MarginAppearance> {
        override fun createFromParcel(parcel: Parcel): MarginAppearance {
            // Named arguments are evaluated in the order they are written. That order, not the
            // parameter order, decides which value is read first.
            return MarginAppearance(top = parcel.readInt(), bottom = parcel.readInt())
        }

        override fun newArray(size: Int): Array<MarginAppearance?> {
            return arrayOfNulls(size)
        }
    }
}

/** 内側の余白(px) */
data class PaddingAppearance(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(left)
        parcel.writeInt(top)
        parcel.writeInt(right)
        parcel.writeInt(bottom)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaddingAppearance> {
        override fun createFromParcel(parcel: Parcel): PaddingAppearance {
            // The reads follow left, top, right, bottom, which is the same order writeToParcel
            // uses.
            return PaddingAppearance(
                left = parcel.readInt(),
                top = parcel.readInt(),
                right = parcel.readInt(),
                bottom = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PaddingAppearance?> {
            return arrayOfNulls(size)
        }
    }
}

/** 線の色と太さ(px) */
data class LineAppearance(
    @ColorInt val color: Int,
    val width: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(color)
        parcel.writeInt(width)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LineAppearance> {
        override fun createFromParcel(parcel: Parcel): LineAppearance {
            return LineAppearance(color = parcel.readInt(), width = parcel.readInt())
        }

        override fun newArray(size: Int): Array<LineAppearance?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * 背景の形: 塗り、枠線、角丸([corners]の角だけ)、影
 */
data class BackgroundShapeAppearance(
    @ColorInt val backgroundColor: Int,
    val borderLine: LineAppearance,
    val cornerRadius: CornerRadius,
    val elevation: LineAppearance,
    val corners: Set<Corner> = Corner.values().toSet()
) : Parcelable {

    /**
     * Pixel is the only subtype. writeToParcel casts to it, so any other subtype would throw
     * ClassCastException there.
     */
    sealed class CornerRadius {
        data class Pixel(val radius: Int) : CornerRadius()
    }

    /**
     * Corners are parceled by ordinal, so reordering these entries changes what parceled data
     * means.
     */
    enum class Corner { TOP_LEFT, TOP_RIGHT, BOTTOM_RIGHT, BOTTOM_LEFT }

    /**
     * The corner radius is written as its pixel value, and the corners as a count followed by
     * their ordinals.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The layout is: color, border line, radius, elevation line, then the corner count
        // followed by each corner's ordinal.
        parcel.writeInt(backgroundColor)
        borderLine.writeToParcel(parcel, 0)
        parcel.writeInt((cornerRadius as CornerRadius.Pixel).radius)
        elevation.writeToParcel(parcel, 0)
        parcel.writeInt(corners.size)
        // The default set keeps declaration order. Whatever the order, reading back through toSet
        // restores the same set.
        corners.forEach { parcel.writeInt(it.ordinal) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BackgroundShapeAppearance> {
        override fun createFromParcel(parcel: Parcel): BackgroundShapeAppearance {
            return BackgroundShapeAppearance(
                backgroundColor = parcel.readInt(),
                borderLine = LineAppearance.CREATOR.createFromParcel(parcel),
                cornerRadius = CornerRadius.Pixel(parcel.readInt()),
                elevation = LineAppearance.CREATOR.createFromParcel(parcel),
                corners = List(parcel.readInt()) { Corner.values()[parcel.readInt()] }.toSet()
            )
        }

        override fun newArray(size: Int): Array<BackgroundShapeAppearance?> {
            return arrayOfNulls(size)
        }
    }
}

/** エラー文言の外観 */
data class ErrorAppearance(
    val text: TextAppearance
) : Parcelable {

    /**
     * Only the nested TextAppearance is written, so its layout is the whole parcel for this type.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        text.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorAppearance> {
        override fun createFromParcel(parcel: Parcel): ErrorAppearance {
            return ErrorAppearance(text = TextAppearance.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ErrorAppearance?> {
            return arrayOfNulls(size)
        }
    }
}

/** 選択肢を出すボトムシートの外観 */
data class BottomSheetAppearance(
    @ColorInt val backgroundColor: Int,
    val text: TextAppearance
) : Parcelable {

    /**
     * The color comes first and the text after it, matching createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(backgroundColor)
        text.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetAppearance> {
        override fun createFromParcel(parcel: Parcel): BottomSheetAppearance {
            return BottomSheetAppearance(
                backgroundColor = parcel.readInt(),
                text = TextAppearance.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<BottomSheetAppearance?> {
            return arrayOfNulls(size)
        }
    }
}
