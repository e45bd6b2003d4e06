package li.yapp.sdk.features.ebook.presentation.extention

import android.graphics.Bitmap
import android.graphics.Canvas
import kotlin.math.max

/** Which side of a bitmap another one is joined on. */
enum class CombineSide { Left, Right }

/** A new bitmap holding this one and [other] side by side, [other] on [side]. */
fun Bitmap.combine(other: Bitmap, side: CombineSide): Bitmap {
    val result = Bitmap.createBitmap(width + other.width, max(height, other.height), Bitmap.Config.ARGB_8888)
    val (left, right) = if (side == CombineSide.Right) this to other else other to this
    Canvas(result).apply {
        drawBitmap(left, 0f, 0f, null)
        drawBitmap(right, left.width.toFloat(), 0f, null)
    }
    return result
}
