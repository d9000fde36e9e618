package evbetra.app.reloudly.fragments

import android.content.Intent

import androidx.recyclerview.widget.RecyclerView

import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.AppHost
import evbetra.app.speakerlouder90.MediaStoreRows
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.CurrentMusicPlayerActivity
import evbetra.app.speakerlouder90.music_player.PlayerService
import evbetra.app.speakerlouder90.util.Constants

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AudioPlayerFragmentNewTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun playerTab(): AudioPlayerFragmentNew {
        shadowOf(app).grantPermissions(*Constants.Permissions.PERMISSIONS_CAMERA)
        val home = AppHost.open<NewHomeActivity>(Intent(app, NewHomeActivity::class.java))
        home.binding.bottomNavigation.selectedItemId = R.id.navigation_audio_player
        AppHost.runUntil { (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? AudioPlayerFragmentNew)?.isResumed == true }
        return home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as AudioPlayerFragmentNew
    }

    private fun click(list: RecyclerView, position: Int) {
        AppHost.runUntil { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun tappingASongPlaysItOnTheNowPlayingScreen() {
        MediaStoreRows.install("First song", "Second song")
        val tab = playerTab()
        val songs = tab.requireView().findViewById<RecyclerView>(R.id.recyclerAudioPlayer)
        assertTrue(AppHost.runUntil { songs.adapter?.itemCount == 2 })

        click(songs, 1)
        val intent = AppHost.nextIntent(tab.requireActivity())!!
        assertEquals(CurrentMusicPlayerActivity::class.java.name, intent.component?.className)
        assertEquals("1", intent.getStringExtra("clickPosition"))

        val player = AppHost.open<CurrentMusicPlayerActivity>(intent)
        assertTrue(AppHost.runUntil { player.binding.txtSongName.text.toString() == "Second song" })
        assertTrue(AppHost.runUntil { player.binding.txtMaxTime.text.toString() == "00:03" })
        assertTrue(player.binding.tbPlayPause.isChecked)

        player.binding.imgPrevious.performClick()
        assertTrue(AppHost.runUntil { player.binding.txtSongName.text.toString() == "First song" })
        player.binding.imgNext.performClick()
        assertTrue(AppHost.runUntil { player.binding.txtSongName.text.toString() == "Second song" })

        player.binding.tbPlayPause.performClick()
        assertTrue(AppHost.runUntil { PlayerService.player?.isPlaying == false })
        shadowOf(app).clearBroadcastIntents()
        val seekBar = player.binding.progress
        shadowOf(seekBar).onSeekBarChangeListener.run {
            onStartTrackingTouch(seekBar)
            onProgressChanged(seekBar, 2, true)
            onStopTrackingTouch(seekBar)
        }
        val timeUpdate = { shadowOf(app).broadcastIntents.firstOrNull { it.hasExtra("ACTUAL_TIME_VALUE_EXTRA") } }
        assertTrue(AppHost.runUntil { timeUpdate() != null })
        assertEquals(2000, timeUpdate()!!.getIntExtra("ACTUAL_TIME_VALUE_EXTRA", -1))
        AppHost.runUntil(300) { false }
        player.binding.txtCurrentTime.text = ""
        app.sendBroadcast(timeUpdate())
        assertTrue(AppHost.runUntil { player.binding.txtCurrentTime.text.toString() == "00:02" })
    }
}
