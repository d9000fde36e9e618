/*
 * A coroutine body that adds the service's expanded view to the window manager if it is not
 * attached, then removes it, then calls updateExpandedVisibility. Each of these steps runs on the
 * main dispatcher after a 20 ms delay.
 */
package evbetra.app.speakerlouder90.services

import androidx.core.view.ViewCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class SoundServiceClickListenerClosure1x1(private val service: SoundService) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // briefly attach the expanded view, then detach it and refresh its visibility
        delay(20)
        withContext(Dispatchers.Main) {
            // A failed add is printed and swallowed, so the removal check and the visibility
            // update still run.
            try {
                if (!ViewCompat.isAttachedToWindow(service.expandView)) {
                    service.windowManager.addView(service.expandView, service.expandParams)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        delay(20)
        withContext(Dispatchers.Main) {
            if (ViewCompat.isAttachedToWindow(service.expandView)) service.windowManager.removeView(service.expandView)
        }

        delay(20)
        withContext(Dispatchers.Main) { service.updateExpandedVisibility() }
    }
}
