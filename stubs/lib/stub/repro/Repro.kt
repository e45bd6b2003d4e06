// Stand-in for Repro (its SDK and server cannot be had here): it keeps the push token it is given.
package stub.repro

object Repro {
    var pushRegistrationId: String? = null
        private set

    fun setPushRegistrationID(token: String) {
        pushRegistrationId = token
    }
}
