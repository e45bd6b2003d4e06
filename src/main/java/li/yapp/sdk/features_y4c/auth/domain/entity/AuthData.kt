package li.yapp.sdk.features_y4c.auth.domain.entity

/** The sign-in screen's settings: its design. */
data class AuthData(val design: Design?) {
    data class Design(val buttonColor: Int?, val logoText: String? = null)
}
