/*
 * Fetches a point card's layout from the server and turns its JSON into a PointCardLayout, and
 * logs the member out of a card. getPointCardLayout sends the member cookie and a size factor,
 * then hands the body to parse, which builds the entry from group, component and barcode, using
 * enumOf for every enum field. The Set-Cookie headers of that response are attached to the layout
 * under cookieUrl. logout reads the same member cookie back from the WebView cookie store and
 * posts it. Every private property is a getter, so the client, cookie name and host are computed
 * again on each use.
 */
package li.yapp.sdk.features.point2.data

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import dagger.hilt.android.EntryPointAccessors
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.features.point2.domain.entity.BarcodeAppearance
import li.yapp.sdk.features.point2.domain.entity.EntryAppearance
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.entity.TextAppearance
import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.features.point2.domain.value.CodeType
import li.yapp.sdk.features.point2.domain.value.LinkStyle
import li.yapp.sdk.features.point2.domain.value.Mode
import li.yapp.sdk.util.YLAPIUtil
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** The point card API: the card for the member cookie, and the member's logout. */
class YLPointCardRepository(private val context: Context) {
    /**
     * Looked up through the Hilt entry point on every access rather than held in a field.
     */
    private val client get() =
        EntryPointAccessors.fromApplication(context, ApplicationEntryPoint::class.java).requestCacheObservable().okHttpClient

    /**
     * The single cookie name used both for the token sent by getPointCardLayout and for the cookie
     * logout searches for.
     */
    private val memberCookieName get() = "${YLDefaultManager.getInstance(context).activationCode}.member"

    /**
     * Only the API host is kept, always with https. Cookies from the card response are attached to
     * this URL, and logout reads cookies back from it.
     */
    private val cookieUrl get() = "https://" + YLAPIUtil.endpoint(context).host

    /** The card at [url] for [sizeFactor]; a blank [token] asks as nobody signed in. Throws on failure. */
    suspend fun getPointCardLayout(url: String, token: String?, sizeFactor: Float): PointCardLayout =
        withContext(Dispatchers.IO) {
            // size_factor is appended to any query the url already has. For example, sizeFactor
            // 1.2 adds "size_factor=1.2".
            val request = Request.Builder()
                .url(url.toHttpUrl().newBuilder().addQueryParameter("size_factor", sizeFactor.toString()).build())
            // With a null, empty or blank token, no Cookie header is sent at all.
            if (!token.isNullOrBlank()) request.header("Cookie", "$memberCookieName=$token")
            // use closes the response on every path. A network failure from execute, a non-2xx
            // status (IOException) or malformed JSON (JSONException) all leave this method as
            // exceptions.
            client.newCall(request.build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                // Every Set-Cookie header becomes one Cookie paired with cookieUrl. copy replaces
                // the empty list that parse leaves in cookies.
                parse(JSONObject(response.body!!.string()))
                    .copy(cookies = response.headers("Set-Cookie").map { PointCardLayout.Cookie(cookieUrl, it) })
            }
        }

    /** Logs the member out of the card [path]; false when that fails. */
    suspend fun logout(path: String): Boolean = withContext(Dispatchers.IO) {
        // Every exception, including one from building the URL or from the network, is logged and
        // turned into false.
        try {
            val endpoint = YLAPIUtil.endpoint(context)
            // getCookie gives "a=1; b=2" or null. The match keeps the whole "name=value" pair, so
            // it goes into the Cookie header as it stands.
            val token = android.webkit.CookieManager.getInstance().getCookie(cookieUrl).orEmpty()
                .split("; ").firstOrNull { it.startsWith("$memberCookieName=") }
            // path is inserted into the URL unchanged, and the endpoint's port is always written
            // out. The POST carries an empty body.
            val request = Request.Builder()
                .url("${endpoint.scheme}://${endpoint.host}:${endpoint.port}/api/point2/$path/logout")
                .post(ByteArray(0).toRequestBody())
            // Without the member cookie, the logout is still sent, just with no Cookie header.
            if (token != null) request.header("Cookie", token)
            // The result is simply whether the status was 2xx; the body is not read.
            client.newCall(request.build()).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            // TAG comes from the companion object.
            Log.e(TAG, "[logout] ${e.message}", e)
            false
        }
    }

    /**
     * Each absent object is replaced by an empty JSONObject, so the opt calls below fall back to
     * "" or false instead of throwing. The error message becomes "" when there is no error object.
     */
    private fun parse(json: JSONObject): PointCardLayout {
        val entry = json.optJSONObject("entry") ?: JSONObject()
        val appearance = entry.optJSONObject("appearance") ?: JSONObject()
        val codes = entry.optJSONObject("barcode_content") ?: JSONObject()
        val auth = json.optJSONObject("authentication") ?: JSONObject()
        val tracking = json.optJSONObject("screen_tracking") ?: JSONObject()
        return PointCardLayout(
            entry = PointCardLayout.Entry(
                appearance = EntryAppearance(appearance.optString("image_url"), appearance.optBoolean("blur"), appearance.optBoolean("glitter")),
                cardDesign = enumOf(entry.optString("card_design"), CardDesign.UNKNOWN),
                firstGroup = group(entry.optJSONObject("first_group")),
                secondGroup = group(entry.optJSONObject("second_group")),
                thirdGroup = group(entry.optJSONObject("third_group")),
                barcodeContent = PointCardLayout.BarcodeContent(
                    BarcodeAppearance(codes.optJSONObject("appearance")?.optDouble("corner_radius", 0.0)?.toFloat() ?: 0f),
                    barcode(codes.optJSONObject("barcode")),
                    barcode(codes.optJSONObject("qr_code"))
                )
            ),
            mode = enumOf(json.optString("mode"), Mode.UNKNOWN),
            error = PointCardLayout.Error(json.optJSONObject("error")?.optString("message_from_federated_server").orEmpty()),
            authenticationInfo = PointCardLayout.AuthenticationInfo(auth.optBoolean("authorized"), auth.optString("login_url")),
            screenTracking = PointCardLayout.ScreenTracking(tracking.optString("name"), tracking.optString("id"))
        )
    }

    /**
     * A missing group or a missing components array gives an empty Group. An array element that is
     * not an object makes getJSONObject throw, which fails the whole load.
     */
    private fun group(json: JSONObject?): PointCardLayout.Group {
        val components = json?.optJSONArray("components") ?: return PointCardLayout.Group()
        return PointCardLayout.Group((0 until components.length()).map { component(components.getJSONObject(it)) })
    }

    /**
     * Link, tracking and image are read for every cell. Only a cell whose type is exactly "point"
     * gets text fields; any other type, or none, gives a plain Component with hasText false.
     */
    private fun component(json: JSONObject): PointCardLayout.Component {
        val link = json.optJSONObject("link") ?: JSONObject()
        val tracking = json.optJSONObject("event_tracking") ?: JSONObject()
        val linkValue = PointCardLayout.Link(link.optString("url"), enumOf(link.optString("style"), LinkStyle.UNKNOWN))
        val trackingValue = PointCardLayout.EventTracking(tracking.optString("category"), tracking.optString("label"))
        val appearance = PointCardLayout.ComponentAppearance(json.optString("image_url"))
        if (json.optString("type") != "point") return PointCardLayout.Component(linkValue, trackingValue, appearance)
        val text = json.optJSONObject("text_appearance") ?: JSONObject()
        // The defaults are black for an empty colour, normal weight unless the style is "bold",
        // START unless the align is "center" or "right", and size 14. A colour string
        // Color.parseColor cannot read throws, which fails the whole load.
        return PointCardLayout.PointComponent(
            linkValue, trackingValue, appearance,
            text = json.optString("text"),
            unit = json.optString("unit"),
            textAppearance = TextAppearance(
                color = text.optString("color").takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) } ?: Color.BLACK,
                style = if (text.optString("style") == "bold") Typeface.BOLD else Typeface.NORMAL,
                align = when (text.optString("align")) {
                    "center" -> Gravity.CENTER_HORIZONTAL
                    "right" -> Gravity.END
                    else -> Gravity.START
                },
                size = text.optInt("size", 14)
            ),
            hasAnimation = json.optBoolean("has_animation")
        )
    }

    /**
     * A missing object gives an empty pin code, visibility false and type UNKNOWN.
     */
    private fun barcode(json: JSONObject?) = PointCardLayout.Barcode(
        json?.optString("pin_code").orEmpty(),
        json?.optBoolean("pin_code_visibility") ?: false,
        enumOf(json?.optString("type").orEmpty(), CodeType.UNKNOWN)
    )

    /**
     * Matches constant names ignoring case, so "qr_code" gives QR_CODE and "Portrait" gives
     * PORTRAIT. An empty or unmatched name returns unknown.
     */
    private inline fun <reified T : Enum<T>> enumOf(name: String, unknown: T): T =
        enumValues<T>().firstOrNull { it.name.equals(name, ignoreCase = true) } ?: unknown

    companion object {
        private const val TAG = "YLPointCardRepository"
    }
}
