package li.yapp.sdk.view.binding

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Shows a drawable resource; 0 clears the image. */
fun setImageResourceId(view: ImageView, @DrawableRes resId: Int) {
    view.setImageResource(resId)
}

fun bindingOnRefreshListener(view: SwipeRefreshLayout, listener: SwipeRefreshLayout.OnRefreshListener?) {
    view.setOnRefreshListener(listener)
}
