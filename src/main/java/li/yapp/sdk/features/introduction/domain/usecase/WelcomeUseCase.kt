package li.yapp.sdk.features.introduction.domain.usecase

import android.content.Context
import li.yapp.sdk.model.gson.YLLink

class WelcomeUseCase {
    /** Whether the tabbar links announce a welcome (introduction) page. */
    fun hasWelcome(context: Context, links: List<YLLink>?): Boolean =
        links.orEmpty().any { it._rel == REL_WELCOME }

    companion object {
        const val REL_WELCOME = "welcome"
    }
}
