package li.yapp.sdk.support

import android.content.Context
import stub.repro.Repro

object YLRepro {
    /** A Repro push carries its link under "rpr_url"; Repro shows it itself. */
    fun isReproPush(context: Context, data: Map<String, String>): Boolean = data.containsKey("rpr_url")

    fun setRegistrationID(token: String) {
        Repro.setPushRegistrationID(token)
    }
}
