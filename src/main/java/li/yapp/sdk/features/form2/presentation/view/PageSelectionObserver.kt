/*
 * Calls onSelected on a form input page each time its lifecycle reaches ON_RESUME.
 */
package li.yapp.sdk.features.form2.presentation.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class PageSelectionObserver(private val fragment: Form2InputPageFragment) :
    LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        fragment.onSelected()
    }
}
