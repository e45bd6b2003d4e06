/*
 * Holds every value a coupon detail screen binds to, as one immutable cell built from a YLCoupon
 * plus a DesignConfig of colors. Constructor values are fixed per instance, while the
 * MutableLiveData fields in the bodies carry view state that can change after the cell is built.
 * Because those fields sit outside the constructor, a copy() gets fresh, empty LiveData, and
 * observers of the old cell do not see the new one.
 */
package li.yapp.sdk.model.data

import android.view.View
import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.model.YLCoupon
import li.yapp.sdk.util.YLISO8601Date
import java.util.Date

/**
 * Only coupon and designConfig lack defaults, so a cell built from them alone shows no optional
 * parts. Every Int visibility field takes an android.view.View visibility constant and defaults to
 * View.GONE.
 */
data class YLCouponDetailCell(
    val coupon : YLCoupon,
    val margin : Int = 0,
    val imageUrl: String = "",
    val imageVisibility: Int = View.GONE,
    val textOnlyImageId: Int = 0,
    val textOnlyImageVisibility: Int = View.GONE,
    val title : String = "",
    val titleVisibility : Int = View.GONE,
    val favoriteVisibility: Int = View.GONE,
    val expiration: YLISO8601Date? = null,
    val expirationLabel : String = "",
    val expirationLabelVisibility : Int = View.GONE,
    val expirationDateVisibility: Int = View.GONE,
    val isUsed : Boolean = false,
    val usedLabelVisibility : Int = View.GONE,
    val usedDateVisibility: Int = View.GONE,
    val confirmationTitle : String = "",
    val confirmationSubTitle : String = "",
    val confirmationMessage : String = "",
    val useButtonText :String = "",
    val cancelButtonText :String = "",
    val isCountdown : Boolean = false,
    val isCountdownStarted : Boolean = false,
    val countdownStartedDate : Date? = null,
    val countdownTime : Int = 0,
    val countdownRemainTime : Int = 0,
    val nowDate : Date? = null,
    val barcodeImageUrl : String = "",
    val barcodeVisibility : Int = View.GONE,
    val dividerVisibility: Int = View.GONE,
    val couponCode : String = "",
    val couponCodeVisibility: Int = View.GONE,
    val isQrCoupon : Boolean = false,
    val useButtonEnabled : Boolean = true,
    val designConfig: DesignConfig

) {
    // View state, not part of equals/hashCode/copy
    val expirationContainerVisibility : MutableLiveData<Int> = MutableLiveData()
    /**
     * Each LiveData here is created with no initial value, so getValue() returns null until
     * something sets or posts a value.
     */
    val expirationDate : MutableLiveData<String> = MutableLiveData()
    val usedDate : MutableLiveData<String> = MutableLiveData()
    val usedLabelText : MutableLiveData<String> = MutableLiveData()
    val useButtonVisibility : MutableLiveData<Int> = MutableLiveData()
    val useButtonAlpha : MutableLiveData<Float> = MutableLiveData()
    val countdownRemain : MutableLiveData<String> = MutableLiveData()
    val countdownVisibility : MutableLiveData<Int> = MutableLiveData()
    val closeVisibility: MutableLiveData<Int> = MutableLiveData()
    val startDateWaitTextVisibility  : MutableLiveData<Int> = MutableLiveData()
    val useButtonElevation : MutableLiveData<Float> = MutableLiveData()

    /**
     * Equality and hashing compare only these Int colors, each defaulting to 0, and ignore the two
     * LiveData fields declared in the body.
     */
    data class DesignConfig(
        val containerBackgroundColor : Int = 0,

        val titleBackgroundColor : Int = 0,
        val titleColor : Int = 0,
        val titleNoImageColor: Int = 0,

        val expirationBackgroundColor: Int = 0,
        val expirationLabelColor: Int = 0,
        val expirationLongDateColor: Int = 0,
        val expirationShortDateColor : Int = 0,
        val usedLabelColor : Int = 0,
        val usedDateColor : Int = 0,
        val useButtonBackgroundColor: Int = 0,
        val useButtonTextColor : Int = 0,
        val confirmationTextColor : Int = 0,
        val confirmationNoticeColor : Int = 0,
        val countdownCouponCodeColor : Int = 0,
        val countdownCopyColor : Int = 0,
        val countdownLongTimeColor : Int = 0,
        val countdownShortTimeColor : Int = 0,
        val startDateWaitTextColor : Int = 0
    ) {
        // These two colors live outside the constructor, so they can change after the config is
        // built, and a copy() starts them empty.
        val expirationDateColor : MutableLiveData<Int> = MutableLiveData()
        val countdownTimeColor : MutableLiveData<Int> = MutableLiveData()
    }
}
