package li.yapp.sdk.view.binding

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
