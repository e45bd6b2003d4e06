package li.yapp.sdk.util

/** A date given in ISO 8601 (YLCouponDetailCell names it; no member is read yet). */
class YLISO8601Date
