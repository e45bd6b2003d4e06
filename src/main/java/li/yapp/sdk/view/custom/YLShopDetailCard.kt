package li.yapp.sdk.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import unnamed.ShopDetailCardClickListener

/** A shop's card: a tap on it, or on a tappable part of it, goes to its callback. */
class YLShopDetailCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {
    interface CallBack {
        fun onCardClick()
    }

    var callBack: CallBack? = null

    init {
        setOnClickListener(ShopDetailCardClickListener(0, this))
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child.isClickable) child.setOnClickListener(ShopDetailCardClickListener(1, this))
    }
}
