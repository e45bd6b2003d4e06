/*
 * Wraps the AppsFlyer SDK in a singleton. setup initializes the SDK from a dev key resource and
 * keeps its customer user ID in step with the stored external member ID. The send functions turn
 * app, purchase, screen and WebView URL events into AppsFlyer in-app events. setup and dispose
 * share one listener object registered with YLDefaultManager, and keeping that same instance is
 * what lets dispose remove it. The send functions do not check whether setup initialized the SDK.
 */
package li.yapp.sdk.support

import android.app.Application
import android.content.Context
import android.net.Uri
import android.util.Log
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import org.json.JSONObject

/**
 * AppsFlyer SDK用のutility関数クラスです
 */
object YLAppsFlyer {
    private const val tag = "YLAppsFlyer"
    /**
     * Every callback is empty, so attribution and conversion results are ignored.
     */
    private val conversionDataListener = object: AppsFlyerConversionListener {
        override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        }

        override fun onAttributionFailure(errorMessage: String?) {
        }

        override fun onInstallConversionDataLoaded(conversionData: MutableMap<String, String>?) {
        }

        override fun onInstallConversionFailure(errorMessage: String?) {
        }
    }

    private val externalMemberIdUpdateListener = object : YLDefaultManager.ValueUpdateListener {
        override fun onValueUpdate(item: YLDefaultManager.Item, value: String?) {
            // Other items are ignored, and a null value is passed to the SDK as it is.
            if (item == YLDefaultManager.Item.ExternalMemberId) {
                AppsFlyerLib.getInstance().setCustomerUserId(value)
            }
        }
    }

    @JvmStatic
    fun setup(application: Application) {
        val devKey = application.getString(R.string.appsflyer_dev_key)
        // An empty dev key turns AppsFlyer off here: no init, no tracking start and no listener
        // registration.
        if (devKey.isEmpty()) return

        with(AppsFlyerLib.getInstance()) {
            init(devKey, conversionDataListener, application)
            // The current member ID is set before tracking starts, and later changes arrive
            // through the listener registered below.
            setCustomerUserId(YLDefaultManager.getInstance(application).getExternalMemberId())
            startTracking(application)
        }

        YLDefaultManager.getInstance(application).getValueUpdateListeners().add(externalMemberIdUpdateListener)
    }

    @JvmStatic
    fun dispose(application: Application) {
        YLDefaultManager.getInstance(application).getValueUpdateListeners().remove(externalMemberIdUpdateListener)
    }

    /**
     * purchaseイベントを送ります
     *
     * @param context Context
     * @param revenue String 利益
     * @param contentId String コンテンツID
     * @param currency String 通貨
     * @param description String 説明
     */
    @JvmStatic
    fun sendPurchaseEvent(context: Context, revenue: String?, contentId: String?, currency: String?, description: String?) {
        val eventValues = mutableMapOf<String, Any>()
        // Null arguments are left out of the map, so passing all four as null sends a purchase
        // with no parameters.
        revenue?.let { eventValues.put(AFInAppEventParameterName.REVENUE, it) }
        contentId?.let { eventValues.put(AFInAppEventParameterName.CONTENT_ID, it) }
        currency?.let { eventValues.put(AFInAppEventParameterName.CURRENCY, it) }
        description?.let { eventValues.put(AFInAppEventParameterName.DESCRIPTION, it) }

        AppsFlyerLib.getInstance().trackEvent(context, AFInAppEventType.PURCHASE, eventValues)
    }

    /**
     * yl_eventイベントを送ります
     *
     * @param context Context
     * @param category String
     * @param action String
     * @param label String
     * @param value String
     */
    fun sendEvent(context: Context, category: String, action: String, label: String, value: String) {
        // For example, category shop and action tap are sent as yl_event_category=shop and
        // yl_event_action=tap.
        val eventValues = mapOf(
                "yl_event_category" to category,
                "yl_event_action" to action,
                "yl_event_label" to label,
                "yl_event_value" to value
                )
        AppsFlyerLib.getInstance().trackEvent(context, "yl_event", eventValues)
    }

    /**
     * 画面表示イベントを送ります
     *
     * @param context Context
     * @param screenName String
     */
    fun sendScreenEvent(context: Context, screenName: String) {
        val eventValues = mapOf(
                "yl_screen_name" to screenName
                )
        AppsFlyerLib.getInstance().trackEvent(context, "yl_screen_view", eventValues)
    }

    fun sendWebViewEvent(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        val scheme = "appsflyerevent://"
        // Only URLs with this scheme, in any letter case, are treated as events, and all other
        // URLs return without tracking.
        if (!url.startsWith(scheme, ignoreCase = true)) return

        val uri = Uri.parse(url)
        // A URL without eventName sends nothing.
        val eventName = uri.getQueryParameter("eventName") ?: return
        val eventValue = uri.getQueryParameter("eventValue")

        val eventValues = try {
            eventValue?.let {
                // For example, eventValue {"price":100,"item":"a"} becomes price to 100 and item
                // to a. Values keep their org.json types, so a nested object stays a JSONObject.
                val valuesJsonObject = JSONObject(it)
                val eventValueMap = mutableMapOf<String, Any>()
                valuesJsonObject.keys().forEach { key ->
                    eventValueMap[key] = valuesJsonObject.get(key)
                }
                eventValueMap.toMap()
            } ?: mapOf()
        } catch (e: Exception) {
            // Unparsable eventValue JSON is logged and the whole event is dropped.
            Log.e(tag, "[sendWebViewEvent] e.message=${e.message}", e)
            return

        }
        AppsFlyerLib.getInstance().trackEvent(context, eventName, eventValues)
    }
}
