/*
 * Talks to the form API and turns its JSON into domain entities. The Api returns raw bodies, which
 * are parsed by hand with org.json. Any missing appearance field falls back to a default: white
 * background, black text, gray placeholder and a transparent shape. sendInputValues turns a 422
 * response into ServerError and throws for any other failure. create wires the Api to the app's
 * base URL and to the OkHttp client held by the Hilt entry point.
 */
package li.yapp.sdk.features.form2.data

import android.content.Context
import android.graphics.Color
import dagger.hilt.android.EntryPointAccessors
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.util.YLAPIUtil
import retrofit2.Retrofit
import android.net.Uri
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.InputErrorInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.LineAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputShopSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The form API on the app's server: a form's layout, the address of a zip code, and sending answers. */
class Form2Repository(private val api: Api) {

    /**
     * Every call returns a ResponseBody or takes a RequestBody, which Retrofit handles without a
     * converter factory. That is why create adds none.
     */
    interface Api {
        @GET("api/form2/address")
        suspend fun getAddress(@Query("zip_code") zipCode: String): ResponseBody

        @GET("api/form2/{formId}")
        suspend fun getFormLayoutInfo(@Path("formId") formId: String): ResponseBody

        /**
         * This returns Response instead of the body. A non-2xx status then does not throw inside
         * Retrofit, so the caller can read the 422 error body.
         */
        @POST("api/form2/{formId}")
        suspend fun sendInputValues(@Path("formId") formId: String, @Body body: okhttp3.RequestBody): Response<ResponseBody>
    }

    /**
     * Every field comes from optString, so a missing key gives "" and not an error.
     */
    data class Address(val prefecture: String, val city: String, val address1: String, val address2: String, val address3: String)

    /**
     * Each answer is sent as {"key": key, "values": [...]}.
     */
    data class InputValue(val key: String, val values: List<String>)

    data class Cookie(val url: String, val value: String)

    /** The settings web forms auto-complete with (kept as the server's JSON). */
    data class WebFormAutoCompleteSetting(val encryptionSettings: String?, val items: List<String>)

    data class SalesForce(val subscriberKey: String, val attributes: Map<String, String>)

    /**
     * Only success and 422 become results. Other HTTP failures throw HttpException, and malformed
     * JSON throws JSONException.
     */
    sealed class SendInputValuesResult {
        data class Success(
            val registered: Boolean,
            val cookies: List<Cookie>,
            val webFormAutoCompleteSetting: WebFormAutoCompleteSetting,
            val salesForce: SalesForce?,
            val nextScreenUrl: String
        ) : SendInputValuesResult()

        data class ServerError(val errorInfo: InputErrorInfo) : SendInputValuesResult()
    }

    /**
     * A body of just {} still parses, giving no pages, an empty complete page and the default
     * appearance.
     */
    suspend fun getFormLayoutInfo(formId: String): FormLayoutInfo = parseLayout(JSONObject(api.getFormLayoutInfo(formId).string()))

    suspend fun getAddress(zipCode: String): Address = JSONObject(api.getAddress(zipCode).string()).run {
        Address(optString("prefecture"), optString("city"), optString("address1"), optString("address2"), optString("address3"))
    }

    /** The server's answer: success, or (status 422) the messages for the answers it refused. */
    suspend fun sendInputValues(formId: String, values: List<InputValue>): SendInputValuesResult {
        // For example, InputValue("q1", listOf("a", "b")) becomes
        // {"values":[{"key":"q1","values":["a","b"]}]}.
        val body = JSONObject().put("values", JSONArray(values.map { JSONObject().put("key", it.key).put("values", JSONArray(it.values)) }))
        val response = api.sendInputValues(formId, body.toString().toRequestBody("application/json".toMediaType()))
        // 422 has to be checked before isSuccessful. It is not a success, so otherwise it would be
        // thrown as HttpException.
        if (response.code() == 422) {
            val json = JSONObject(response.errorBody()!!.string())
            // A missing "errors" array gives an empty list. Each error entry must have "key" and
            // "message", or getString throws.
            return SendInputValuesResult.ServerError(InputErrorInfo(json.optString("message"), json.optJSONArray("errors").objects().map {
                InputErrorInfo.Component(it.getString("key"), it.getString("message"))
            }))
        }
        // Any other non-2xx status throws, carrying the whole response.
        if (!response.isSuccessful) throw HttpException(response)
        val json = JSONObject(response.body()!!.string())
        // If this object is absent, encryptionSettings is null and items is empty.
        val autoComplete = json.optJSONObject("web_form_auto_complete")
        return SendInputValuesResult.Success(
            registered = json.optBoolean("registered"),
            cookies = json.optJSONArray("cookies").objects().map { Cookie(it.getString("url"), it.getString("value")) },
            webFormAutoCompleteSetting = WebFormAutoCompleteSetting(
                autoComplete?.optJSONObject("encryption_settings")?.toString(),
                autoComplete?.optJSONArray("items").objects().map { it.toString() }
            ),
            salesForce = json.optJSONObject("salesforce")?.let { sf ->
                val attributes = sf.optJSONObject("attributes") ?: JSONObject()
                // A missing attributes object gives an empty map. A missing "subscriber_key" or a
                // non-string attribute value makes getString throw.
                SalesForce(sf.getString("subscriber_key"), attributes.keys().asSequence().associateWith { attributes.getString(it) })
            },
            nextScreenUrl = json.optString("next_screen_url")
        )
    }

    /**
     * Retrofit requires the base URL to end in "/". The Api paths have no leading slash, so they
     * resolve below that URL's path.
     */
    companion object {
        /** The repository on the app's endpoint, through the app's HTTP client. */
        fun create(context: Context): Form2Repository = Form2Repository(
            Retrofit.Builder()
                .baseUrl(YLAPIUtil.getAbsoluteUrl(context, ""))
                .client(EntryPointAccessors.fromApplication(context, ApplicationEntryPoint::class.java).requestCacheObservable().okHttpClient)
                .build()
                .create(Api::class.java)
        )
    }

    /**
     * A null array gives an empty list. Any element that is not a JSON object makes getJSONObject
     * throw.
     */
    private fun JSONArray?.objects(): List<JSONObject> = if (this == null) emptyList() else List(length()) { getJSONObject(it) }

    /**
     * A missing or empty value gives default. Anything else goes to Color.parseColor, for example
     * "#FF0000" gives 0xFFFF0000, and a string it cannot read throws IllegalArgumentException.
     */
    private fun JSONObject.color(name: String, default: Int) = optString(name).takeIf { it.isNotEmpty() }?.let { Color.parseColor(it) } ?: default

    /**
     * A missing background_image_url gives "". A JSON null comes back from optString as the text
     * "null", which is why that string is filtered out as well.
     */
    private fun parseLayout(json: JSONObject): FormLayoutInfo {
        // Missing objects are replaced by empty ones, so every opt lookup below falls back to its
        // default and never fails on null.
        val appearance = json.optJSONObject("appearance") ?: JSONObject()
        val tracking = json.optJSONObject("tracking") ?: JSONObject()
        return FormLayoutInfo(
            pages = json.optJSONArray("pages").objects().map { parsePage(it) },
            completePage = parsePage(json.optJSONObject("complete_page") ?: JSONObject()),
            appearance = FormLayoutInfo.Appearance(
                backgroundColor = appearance.color("background_color", Color.WHITE),
                backgroundImageUrl = appearance.optString("background_image_url").takeIf { it.isNotEmpty() && it != "null" }?.let { Uri.parse(it) },
                progressBarColor = appearance.color("progress_bar_color", Color.BLACK),
                input = InputScreenAppearance(appearance.optJSONObject("input")?.optString("next_button_string").orEmpty()),
                showList = appearance.optBoolean("show_list"),
                showConfirm = appearance.optBoolean("show_confirm"),
                list = ListScreenAppearance(appearance.optJSONObject("list")?.optString("register_button_string").orEmpty()),
                complete = CompleteScreenAppearance(text(appearance.optJSONObject("complete")?.optJSONObject("title")))
            ),
            trackingSettings = FormLayoutInfo.TrackingSettings(tracking.optString("screen_name"), tracking.optString("event_category"))
        )
    }

    /**
     * A page without a title gets "". Within each row, components of an unknown type are dropped
     * by mapNotNull.
     */
    private fun parsePage(json: JSONObject) = FormLayoutInfo.Page(
        json.optString("title"),
        json.optJSONArray("rows").objects().map { row -> FormLayoutInfo.Row(row.optJSONArray("components").objects().mapNotNull { parseComponent(it) }) }
    )

    /** A component by its "type"; an unknown type is skipped. */
    private fun parseComponent(json: JSONObject): ComponentInfo? = when (json.optString("type")) {
        "text" -> textField(json)
        "select" -> select(json)
        "shop_select" -> {
            // Locations are keyed by their JSON key. Each one must hold latitude and longitude, or
            // getDouble throws.
            val locations = json.optJSONObject("locations") ?: JSONObject()
            InputShopSelectComponentInfo(
                json.getString("key"), json.optString("name"), json.optBoolean("required"), json.optString("placeholder"),
                selectionIds(json), itemGroups(json),
                locations.keys().asSequence().associateWith {
                    locations.getJSONObject(it).let { l -> InputShopSelectComponentInfo.LatLng(l.getDouble("latitude"), l.getDouble("longitude")) }
                },
                selectAppearance(json.optJSONObject("appearance"))
            )
        }
        "date" -> {
            val appearance = json.optJSONObject("appearance") ?: JSONObject()
            // The show_year, show_month and show_day flags default to true when absent, while
            // every other boolean here defaults to false.
            InputDateComponentInfo(
                json.getString("key"), json.optBoolean("required"),
                json.optBoolean("show_year", true), json.optBoolean("show_month", true), json.optBoolean("show_day", true),
                json.optJSONArray("fields").objects().map {
                    // Year, month, day and their placeholders are kept as strings, and each is ""
                    // when missing.
                    InputDateComponentInfo.Field(
                        it.getString("key"), it.optString("name"), it.optBoolean("required"), it.optBoolean("readonly"),
                        it.optString("year"), it.optString("month"), it.optString("day"),
                        it.optString("year_placeholder"), it.optString("month_placeholder"), it.optString("day_placeholder")
                    )
                },
                InputDateComponentInfo.Appearance(
                    margin(appearance), text(appearance.optJSONObject("item_title")), padding(appearance),
                    ErrorAppearance(text(appearance.optJSONObject("error"), Color.RED)), shape(appearance.optJSONObject("background")),
                    text(appearance.optJSONObject("text")), appearance.color("text_tint_color", Color.BLACK),
                    shape(appearance.optJSONObject("background_tint")), appearance.color("placeholder_color", Color.GRAY)
                )
            )
        }
        "address" -> InputAddressComponentInfo(
            json.getString("key"), json.optBoolean("required"),
            InputAddressComponentInfo.Appearance(margin(json.optJSONObject("appearance") ?: JSONObject())),
            textField(json.getJSONObject("zip_code")), select(json.getJSONObject("prefecture")), textField(json.getJSONObject("city")),
            json.optJSONObject("address1")?.let { textField(it) },
            json.optJSONObject("address2")?.let { textField(it) },
            json.optJSONObject("address3")?.let { textField(it) }
        )
        else -> null
    }

    /**
     * This is shared by "text" components and by the zip, city and address lines of an address
     * component. Each of these needs a "key".
     */
    private fun textField(json: JSONObject): InputTextComponentInfo {
        val appearance = json.optJSONObject("appearance") ?: JSONObject()
        return InputTextComponentInfo(
            json.getString("key"), json.optString("name"), json.optBoolean("required"), json.optString("placeholder"), json.optString("value"),
            InputTextComponentInfo.Appearance(text(appearance.optJSONObject("item_title")), text(appearance.optJSONObject("text")), shape(appearance.optJSONObject("background_tint")))
        )
    }

    /**
     * This is also used for the prefecture of an address component.
     */
    private fun select(json: JSONObject) = InputSelectComponentInfo(
        json.getString("key"), json.optString("name"), json.optBoolean("required"), json.optString("placeholder"),
        selectionIds(json), itemGroups(json), selectAppearance(json.optJSONObject("appearance"))
    )

    /** A mutable list: the select item changes the selection in place, and every copy shares it. */
    private fun selectionIds(json: JSONObject): List<String> =
        json.optJSONArray("selection_ids").let { ids -> MutableList(ids?.length() ?: 0) { ids!!.getString(it) } }

    /**
     * Every item needs an "id". A group without "items" has none.
     */
    private fun itemGroups(json: JSONObject) = json.optJSONArray("item_groups").objects().map { group ->
        SelectComponentInfo.ItemGroup(group.optString("label"), group.optJSONArray("items").objects().map {
            SelectComponentInfo.Item(it.getString("id"), it.optString("description"))
        })
    }

    /**
     * With a null appearance, every field takes its default: zero margins and padding, a
     * transparent shape, default text and a gray placeholder.
     */
    private fun selectAppearance(json: JSONObject?): InputSelectComponentInfo.Appearance {
        val appearance = json ?: JSONObject()
        return InputSelectComponentInfo.Appearance(
            margin(appearance), padding(appearance), shape(appearance.optJSONObject("background")),
            text(appearance.optJSONObject("text")), appearance.color("placeholder_color", Color.GRAY)
        )
    }

    /**
     * The defaults are size 14, the given color (black, or red for error text), NORMAL weight
     * unless "bold", and LEFT alignment unless "center" or "right". For example,
     * {"align":"right","weight":"bold"} gives size 14, black, BOLD, RIGHT.
     */
    private fun text(json: JSONObject?, color: Int = Color.BLACK): TextAppearance {
        val text = json ?: JSONObject()
        return TextAppearance(
            text.optDouble("size", 14.0).toFloat(), text.color("color", color),
            if (text.optString("weight") == "bold") TextAppearance.Weight.BOLD else TextAppearance.Weight.NORMAL,
            when (text.optString("align")) {
                "center" -> TextAppearance.Align.CENTER
                "right" -> TextAppearance.Align.RIGHT
                else -> TextAppearance.Align.LEFT
            }
        )
    }

    private fun margin(json: JSONObject) = MarginAppearance(json.optInt("margin_top"), json.optInt("margin_bottom"))

    /**
     * The arguments go in left, top, right, bottom order, which is the order of
     * PaddingAppearance's parameters.
     */
    private fun padding(json: JSONObject) =
        PaddingAppearance(json.optInt("padding_left"), json.optInt("padding_top"), json.optInt("padding_right"), json.optInt("padding_bottom"))

    /**
     * The radius is always a Pixel, and all four corners apply through the constructor default.
     * Elevation is held as a transparent LineAppearance whose width is the elevation.
     */
    private fun shape(json: JSONObject?): BackgroundShapeAppearance {
        val shape = json ?: JSONObject()
        return BackgroundShapeAppearance(
            shape.color("color", Color.TRANSPARENT),
            LineAppearance(shape.color("border_color", Color.TRANSPARENT), shape.optInt("border_width")),
            BackgroundShapeAppearance.CornerRadius.Pixel(shape.optInt("corner_radius")),
            LineAppearance(Color.TRANSPARENT, shape.optInt("elevation"))
        )
    }
}
