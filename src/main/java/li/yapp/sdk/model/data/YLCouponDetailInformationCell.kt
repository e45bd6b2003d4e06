package li.yapp.sdk.model.data

import android.view.View

/**
 * One information row of a coupon's detail: a title and a description, each hidden unless given
 * a visibility.
 */
data class YLCouponDetailInformationCell(
    val title: String = "",
    val titleColor: Int = 0,
    val titleVisibility: Int = View.GONE,
    val description: String = "",
    val descriptionColor: Int = 0,
    val descriptionVisibility: Int = View.GONE
)
