package li.yapp.sdk.features.ecconnect.domain.entity.components

/** An EC item's detail as the item screen shows it. */
data class ProductDetailInfo(
    val brandName: String? = null
)
