package li.yapp.sdk.features.point2.domain.value

import com.google.zxing.BarcodeFormat

/** The state the point card service is in. */
enum class Mode { DEFAULT, OFFLINE, MAINTENANCE, DEMO, UNKNOWN }

/** How the card is laid out. */
enum class CardDesign { PORTRAIT, HYBRID, LANDSCAPE, UNKNOWN }

/** How a cell's link opens: over the card (NAVIGATION) or in its own screen. */
enum class LinkStyle { NAVIGATION, FULL_SCREEN, UNKNOWN }

/** The kind of code the card shows, with the format it is drawn in (none for UNKNOWN). */
enum class CodeType(val format: BarcodeFormat?) {
    QR_CODE(BarcodeFormat.QR_CODE),
    EAN_13(BarcodeFormat.EAN_13),
    EAN_8(BarcodeFormat.EAN_8),
    CODE_128(BarcodeFormat.CODE_128),
    CODE_39(BarcodeFormat.CODE_39),
    CODABAR(BarcodeFormat.CODABAR),
    ITF(BarcodeFormat.ITF),
    UNKNOWN(null)
}
