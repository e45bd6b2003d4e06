/*
 * Turns e-book, point-card and Form2 screen views and taps into YLAppsFlyer screen names and
 * events; it keeps no state, so calls may come in any order.
 */
package li.yapp.sdk.analytics

import android.content.Context
import li.yapp.sdk.support.YLAppsFlyer

/** The app's screen and event tracking, handed to AppsFlyer. */
object YLAnalytics {
    /**
     * The screen name joins a fixed prefix, the title and the id with slashes, so title "Guide"
     * and id "42" give "EBook/Guide/42"; a slash inside the title adds another level.
     */
    fun sendScreenTrackingForBookReader(context: Context, title: String, id: String) {
        YLAppsFlyer.sendScreenEvent(context, "EBook/$title/$id")
    }

    fun sendScreenTrackingForPointCard2(context: Context, screenName: String, screenId: String) {
        YLAppsFlyer.sendScreenEvent(context, "PointCard/$screenName/$screenId")
    }

    fun sendEventForPointCard2LinkTap(context: Context, category: String, label: String) {
        // The action is fixed and the caller picks the category; the last argument is always
        // empty.
        YLAppsFlyer.sendEvent(context, category, "PointCard2LinkTap", label, "")
    }

    fun sendScreenTrackingForForm2(context: Context, screenName: String, formId: String) {
        YLAppsFlyer.sendScreenEvent(context, "Form2/$screenName/$formId")
    }

    fun sendEventForForm2PrevButtonTapped(context: Context, eventCategory: String) =
        sendForm2Event(context, eventCategory, "PrevButtonTapped")

    fun sendEventForForm2NextButtonTapped(context: Context, eventCategory: String) =
        sendForm2Event(context, eventCategory, "NextButtonTapped")

    fun sendEventForForm2EditInput(context: Context, eventCategory: String) =
        sendForm2Event(context, eventCategory, "EditInput")

    fun sendEventForForm2NewInput(context: Context, eventCategory: String) =
        sendForm2Event(context, eventCategory, "NewInput")

    fun sendEventForForm2SkipRegisterButtonTapped(context: Context, eventCategory: String) =
        sendForm2Event(context, eventCategory, "SkipRegisterButtonTapped")

    fun sendEventForForm2RegisterButtonTapped(context: Context, eventCategory: String) =
        sendForm2Event(context, eventCategory, "RegisterButtonTapped")

    /**
     * Every Form2 tap and input event shares this shape: the caller's category, an action naming
     * what happened, and the constant label "Form2".
     */
    private fun sendForm2Event(context: Context, eventCategory: String, action: String) {
        YLAppsFlyer.sendEvent(context, eventCategory, action, "Form2", "")
    }
}
