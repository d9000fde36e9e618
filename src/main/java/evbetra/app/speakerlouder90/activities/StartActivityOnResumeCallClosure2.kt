/*
 * Marks the splash as finished six seconds after this starts, writing the static StartActivity
 * flag on the main thread.
 */
package evbetra.app.speakerlouder90.activities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class StartActivityOnResumeCallClosure2 : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(6000)
        withContext(Dispatchers.Main) {
            StartActivity.isSplashEnd = true
        }
    }
}
