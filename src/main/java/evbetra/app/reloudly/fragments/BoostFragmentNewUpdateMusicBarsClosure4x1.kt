/*
 * Suspending block that loads the left and right sound-bar background drawables into the
 * fragment's two bar image views with Glide. Glide's into call must run on the main thread, so
 * this block must be launched there.
 */
package evbetra.app.reloudly.fragments

import com.bumptech.glide.Glide

import evbetra.app.speakerlouder90.ApplicationGlobal
import evbetra.app.speakerlouder90.R

import kotlinx.coroutines.CoroutineScope

internal class BoostFragmentNewUpdateMusicBarsClosure4x1(
    private val fragment: BoostFragmentNew
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Because Glide is given the application context, these loads follow the application
        // lifecycle rather than the fragment's.
        Glide.with(ApplicationGlobal.instance.applicationContext)
            .load(R.drawable.left_sound_bar_bg)
            .into(fragment.binding.ivLeft)

        Glide.with(ApplicationGlobal.instance.applicationContext)
            .load(R.drawable.right_sound_bar_bg)
            .into(fragment.binding.ivRight)
    }
}
