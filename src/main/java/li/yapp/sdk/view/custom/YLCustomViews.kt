package li.yapp.sdk.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout

/** The favourite switch of a coupon card. */
class YLLottieSwitchView(context: Context, attrs: AttributeSet?) : View(context, attrs)

/** The EC item detail's scroll view. */
class YLScrollViewWithListener(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs)

/** The EC item detail's root layout. */
class YLBlockTouchConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
