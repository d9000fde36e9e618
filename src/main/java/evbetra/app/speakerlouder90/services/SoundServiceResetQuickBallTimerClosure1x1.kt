/*
 * A coroutine body that calls showHideQuickBall(true) on the service it was built with.
 */
package evbetra.app.speakerlouder90.services

import kotlinx.coroutines.CoroutineScope

internal class SoundServiceResetQuickBallTimerClosure1x1(private val service: SoundService) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.showHideQuickBall(true)
    }
}
