package li.yapp.sdk.features.point2.domain.entity

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.features.point2.domain.value.CodeType
import li.yapp.sdk.features.point2.domain.value.LinkStyle
import li.yapp.sdk.features.point2.domain.value.Mode

/** The card's background: an image, blurred or glittering. */
data class EntryAppearance(val imageUrl: String = "", val blur: Boolean = false, val glitter: Boolean = false)

/** The code card's look; its corner radius is a percent of its shorter side. */
data class BarcodeAppearance(val cornerRadius: Float = 0f)

/** A point text's look: colour (ARGB), Typeface style, Gravity and size (sp). */
data class TextAppearance(
    val color: Int = Color.BLACK,
    val style: Int = Typeface.NORMAL,
    val align: Int = Gravity.START,
    val size: Int = 14
)

/** A point card as the app's server describes it. */
data class PointCardLayout(
    val entry: Entry = Entry(),
    val mode: Mode = Mode.UNKNOWN,
    val error: Error = Error(),
    val authenticationInfo: AuthenticationInfo = AuthenticationInfo(),
    val screenTracking: ScreenTracking = ScreenTracking(),
    val cookies: List<Cookie> = emptyList()
) {
    data class Entry(
        val appearance: EntryAppearance = EntryAppearance(),
        val cardDesign: CardDesign = CardDesign.UNKNOWN,
        val firstGroup: Group = Group(),
        val secondGroup: Group = Group(),
        val thirdGroup: Group = Group(),
        val barcodeContent: BarcodeContent = BarcodeContent()
    )

    data class BarcodeContent(
        val appearance: BarcodeAppearance = BarcodeAppearance(),
        val barcode: Barcode = Barcode(),
        val qrCode: Barcode = Barcode()
    )

    data class Barcode(val pinCode: String = "", val pinCodeVisibility: Boolean = false, val type: CodeType = CodeType.UNKNOWN)

    data class Group(val components: List<Component> = emptyList())

    /** A cell of a group: an image with a link. */
    open class Component(
        val link: Link = Link(),
        val eventTracking: EventTracking = EventTracking(),
        val componentAppearance: ComponentAppearance = ComponentAppearance(),
        val hasText: Boolean = false
    )

    /** A cell that shows points: a number text and its unit. */
    class PointComponent(
        link: Link = Link(),
        eventTracking: EventTracking = EventTracking(),
        componentAppearance: ComponentAppearance = ComponentAppearance(),
        val text: String = "",
        val unit: String = "",
        val textAppearance: TextAppearance = TextAppearance(),
        val hasAnimation: Boolean = false
    ) : Component(link, eventTracking, componentAppearance, true)

    data class ComponentAppearance(val imageUrl: String = "")

    data class Link(val url: String = "", val style: LinkStyle = LinkStyle.UNKNOWN)

    data class EventTracking(val category: String = "", val label: String = "")

    data class AuthenticationInfo(val isAuthorized: Boolean = false, val loginUrl: String = "")

    data class Error(val messageFromFederatedServer: String = "")

    data class ScreenTracking(val name: String = "", val id: String = "")

    /** A cookie the response set: the URL it belongs to and its Set-Cookie header. */
    data class Cookie(val url: String, val value: String)
}
