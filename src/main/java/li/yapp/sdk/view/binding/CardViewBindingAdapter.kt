package li.yapp.sdk.view.binding

import androidx.cardview.widget.CardView
import androidx.core.view.doOnLayout
import kotlin.math.min

/** Rounds the card's corners by [percent] of its shorter side, once it is laid out. */
fun setCardCornerRadiusPercent(cardView: CardView, percent: Float) {
    cardView.doOnLayout { cardView.radius = min(it.width, it.height) * percent / 100f }
}
