// Stand-in for JazzyViewPager (not on Maven Central): a plain ViewPager without its page
// transition effects.
package com.jfeinstein.jazzyviewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

open class JazzyViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs)
