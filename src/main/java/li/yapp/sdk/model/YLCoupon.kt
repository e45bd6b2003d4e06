package li.yapp.sdk.model

/** A coupon (YLCouponDetailCell names it; no member is read yet). */
class YLCoupon
