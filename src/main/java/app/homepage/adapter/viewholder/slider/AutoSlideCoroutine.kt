/*
 * Suspends for six seconds, then runs one AutoSlideAction on the main dispatcher.
 */
package app.homepage.adapter.viewholder.slider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AutoSlideCoroutine(
    private val holder: SliderViewHolder
) {

    suspend fun schedule() {

        delay(6000)

        // The new scope has its own Job, so once the delay has passed, the launched tick does not
        // depend on the caller's cancellation.
        CoroutineScope(Job() + Dispatchers.Main).launch {
            AutoSlideAction(holder).invoke()
        }
    }
}
