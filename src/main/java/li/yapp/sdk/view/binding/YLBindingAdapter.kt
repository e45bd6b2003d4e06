package li.yapp.sdk.view.binding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide

/** Shows a drawable resource; 0 clears the image. */
fun setImageResourceId(view: ImageView, @DrawableRes resId: Int) {
    view.setImageResource(resId)
}

fun bindingOnRefreshListener(view: SwipeRefreshLayout, listener: SwipeRefreshLayout.OnRefreshListener?) {
    view.setOnRefreshListener(listener)
}

/** Loads the image at [url] into the view; an empty URL clears it. */
fun loadImage(imageView: ImageView, url: String?) {
    if (url.isNullOrEmpty()) {
        Glide.with(imageView).clear(imageView)
    } else {
        Glide.with(imageView).load(url).into(imageView)
    }
}

/** Sets the given relative margins (px) and keeps the others. */
fun setMarginsRelative2(view: View, start: Int?, top: Int?, end: Int?, bottom: Int?) {
    val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    start?.let { params.marginStart = it }
    top?.let { params.topMargin = it }
    end?.let { params.marginEnd = it }
    bottom?.let { params.bottomMargin = it }
    view.layoutParams = params
}
