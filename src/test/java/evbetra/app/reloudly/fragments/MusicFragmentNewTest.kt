/*
 * Tests the music tab as a remote control for another app's media session, and the sheet it shows
 * when notification-listener access is missing. The first test grants access through the secure
 * setting. It then builds a MediaController over a reflection proxy that records transport calls,
 * gives it a title and a playing state through its shadow, and registers it with the shadow
 * MediaSessionManager. The tab reads from that controller and sends its commands through it. The
 * second test leaves access unset and follows the sheet's button to the settings screen.
 */
package evbetra.app.reloudly.fragments

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.ISessionController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.media.session.PlaybackState
import android.os.Binder
import android.provider.Settings

import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.reloudly.bottomsheet.PermissionBottomSheet
import evbetra.app.speakerlouder90.AppHost
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.services.NotificationListener

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class MusicFragmentNewTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Opens the home screen on the music tab and waits until the fragment is resumed; both tests
     * call it only after preparing device state.
     */
    private fun musicTab(): MusicFragmentNew {
        val home = AppHost.open<NewHomeActivity>(Intent(app, NewHomeActivity::class.java))
        home.binding.bottomNavigation.selectedItemId = R.id.navigation_music
        AppHost.runUntil { (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? MusicFragmentNew)?.isResumed == true }
        return home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as MusicFragmentNew
    }

    @Test
    fun showsTheTrackAnotherAppPlaysAndControlsIt() {
        // Grants access by listing NotificationListener's flattened component name in the secure
        // setting; the second test leaves it out.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationListener::class.java).flattenToString())
        // The other app's player: its session takes the transport commands that reach it
        val commands = mutableListOf<String>()
        // A proxy for the session interface. Transport calls are recorded by name, and asBinder
        // returns a new Binder, which the session token is built around.
        val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ISessionController::class.java)) { _, method, _ ->
            when (method.name) {
                "play", "pause", "previous", "next" -> commands += method.name
                "asBinder" -> return@newProxyInstance Binder()
            }
            // Every other call returns a zero or false of the method's primitive type, because a
            // proxy that returns null for a primitive throws on unboxing.
            if (method.returnType == Boolean::class.javaPrimitiveType) false
            else if (method.returnType == Long::class.javaPrimitiveType) 0L
            else if (method.returnType == Int::class.javaPrimitiveType) 0 else null
        } as ISessionController
        // The token carries the app's own uid and wraps the proxy.
        val controller = MediaController(app, MediaSession.Token(app.applicationInfo.uid, player))
        shadowOf(controller).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song A").build())
        shadowOf(controller).setPlaybackState(PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build())
        // Registers the controller as a session the tab can find, and marks music as active.
        shadowOf(app.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager).addController(controller)
        shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).setIsMusicActive(true)

        val music = musicTab()
        // A click on the track name comes before each read of the shown title; here the title is
        // Song A, and the toggle is checked because the state is playing.
        music.binding.tvMusicName.performClick()
        assertEquals("Song A", music.binding.tvMusicName.text.toString())
        assertTrue(music.binding.togglePlay.isChecked)

        // As playback is on, the toggle sends pause; after 500 ms of idling exactly pause,
        // previous and next must have reached the proxy, in that order.
        music.binding.togglePlay.performClick()
        music.binding.btnPrevious.performClick()
        music.binding.btnNext.performClick()
        AppHost.runUntil(500) { false }
        assertEquals(listOf("pause", "previous", "next"), commands)

        // Another session takes over: the track shown is its own, and the old session is no longer followed
        val sessions = shadowOf(app.getSystemService(Context.MEDIA_SESSION_SERVICE) as MediaSessionManager)
        // Replaces the sessions with a new controller titled Song B over the same proxy.
        sessions.clearControllers()
        val next = MediaController(app, MediaSession.Token(app.applicationInfo.uid, player))
        shadowOf(next).setMetadata(MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song B").build())
        sessions.addController(next)
        music.binding.tvMusicName.performClick()
        assertEquals("Song B", music.binding.tvMusicName.text.toString())
        // The first controller has no callbacks left, so the tab stopped following it.
        assertTrue(shadowOf(controller).callbacks.isEmpty())
    }

    @Test
    fun withoutNotificationAccessTheBottomSheetAsksForIt() {
        val music = musicTab()
        music.binding.tvMusicName.performClick()
        // With no access granted, the click opens the permission sheet as the latest dialog.
        val sheet = ShadowDialog.getLatestDialog() as PermissionBottomSheet
        assertTrue(sheet.isShowing)
        sheet.findViewById<android.view.View>(R.id.btn_positive)!!.performClick()
        // nextIntent waits up to 10 s for a started activity and returns the last one; its action
        // must be the notification listener settings screen.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", AppHost.nextIntent(music.requireActivity())?.action)
    }
}
