// Stand-in for JazzyViewPager (not on Maven Central): a ViewPager without its page transition
// effects, with the members the app calls (paging on or off, the page object of a position).
package com.jfeinstein.jazzyviewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

open class JazzyViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    private var pagingEnabled = true
    private val objects = HashMap<Int, Any>()

    /** While false, touches do not page (a zoomed page pans instead). */
    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }

    fun setObjectForPosition(obj: Any, position: Int) {
        objects[position] = obj
    }

    fun findViewFromObject(position: Int): View? = objects[position] as? View

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = pagingEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = pagingEnabled && super.onTouchEvent(ev)
}
