// Stand-in for the app's sign-in service (a server that cannot be had here): it checks an id and
// password against its own accounts, and records a password-reset request instead of sending mail.
package stub.signin

object SignInService {
    private val accounts = mapOf("member01" to "open-2020", "member02" to "open-sesame")

    /** The e-mail addresses a reset mail was asked for. */
    val resetRequests: MutableList<String> = mutableListOf()

    /** The colour of the sign-in screen's buttons. */
    const val BUTTON_COLOR = 0xFF1E88E5.toInt()

    fun signIn(id: String, password: String): Boolean = accounts[id] == password

    /** Takes a reset request for a well-formed address. */
    fun requestPasswordReset(email: String): Boolean {
        val accepted = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)
        if (accepted) resetRequests.add(email)
        return accepted
    }
}
