package li.yapp.sdk.model.data

import android.view.View
import androidx.annotation.DrawableRes
import li.yapp.sdk.features.ecconnect.domain.entity.components.QueryParamInfo

/** A child category row of the EC category list; a tap hands its category to [onClick]. */
class YLEcConnectCategoryChildCell(
    val category: QueryParamInfo.Category?,
    @DrawableRes val iconSrc: Int = 0,
    val iconVisibility: Int = View.GONE,
    val childIconColor: Int = 0,
    private val onClick: (QueryParamInfo.Category?) -> Unit
) {
    fun onClickChildCategory() {
        onClick(category)
    }
}
