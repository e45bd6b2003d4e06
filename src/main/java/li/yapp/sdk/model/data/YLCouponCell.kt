package li.yapp.sdk.model.data

/** A coupon of the coupon list (the list card shows its views; no member is bound yet). */
class YLCouponCell
