package evbetra.app.reloudly.fragments

import android.content.Intent
import android.view.View
import android.widget.EditText

import androidx.recyclerview.widget.RecyclerView

import evbetra.app.reloudly.activities.NewHomeActivity
import evbetra.app.speakerlouder90.AppHost
import evbetra.app.speakerlouder90.MediaStoreRows
import evbetra.app.speakerlouder90.R
import evbetra.app.speakerlouder90.activities.CurrentMusicPlayerActivity
import evbetra.app.speakerlouder90.activities.SinglePlaylistActivity
import evbetra.app.speakerlouder90.bottomsheet.BottomSheetMusicFragment
import evbetra.app.speakerlouder90.music_player.PlayerService
import evbetra.app.speakerlouder90.music_player.room.AppDatabase
import evbetra.app.speakerlouder90.util.Constants

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@RunWith(RobolectricTestRunner::class)
class AudioPlayerFragmentNewTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun playerTab(): AudioPlayerFragmentNew {
        shadowOf(app).grantPermissions(*Constants.Permissions.PERMISSIONS_MEDIA)
        val home = AppHost.open<NewHomeActivity>(Intent(app, NewHomeActivity::class.java))
        home.binding.bottomNavigation.selectedItemId = R.id.navigation_audio_player
        AppHost.runUntil { (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as? AudioPlayerFragmentNew)?.isResumed == true }
        return home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as AudioPlayerFragmentNew
    }

    private fun click(list: RecyclerView, position: Int) = AppHost.item(list, position).performClick()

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
        player.binding.imgPrevious.performClick()
        assertTrue(AppHost.runUntil { player.binding.txtSongName.text.toString() == "First song" })
        // The notification's Previous on the first song goes round to the last one
        PlayerService.startActionPreviousSong(app)
        assertTrue(AppHost.runUntil(2_000) { player.binding.txtSongName.text.toString() == "Second song" })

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
        // Seeking keeps the song paused
        assertFalse(AppHost.runUntil(1_000) { PlayerService.player?.isPlaying == true })
        AppHost.runUntil(300) { false }
        player.binding.txtCurrentTime.text = ""
        app.sendBroadcast(timeUpdate())
        assertTrue(AppHost.runUntil { player.binding.txtCurrentTime.text.toString() == "00:02" })
    }

    private fun count(list: RecyclerView, expected: Int) = assertTrue(AppHost.runUntil { list.adapter?.itemCount == expected })

    private fun createPlaylist(tab: AudioPlayerFragmentNew, name: String) {
        tab.requireView().findViewById<View>(R.id.txtCreatePlaylist).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<EditText>(R.id.edtCreatePlaylist).setText(name)
        dialog.findViewById<View>(R.id.btnSave).performClick()
        AppHost.runUntil(500) { false }
    }

    private fun pressOk() {
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.btnOk).performClick()
        AppHost.runUntil(500) { false }
    }

    @Test
    fun playlistsAreCreatedFilledEmptiedAndDeleted() {
        MediaStoreRows.install("First song", "Second song")
        val tab = playerTab()
        val songs = tab.requireView().findViewById<RecyclerView>(R.id.recyclerAudioPlayer)
        val playlists = tab.requireView().findViewById<RecyclerView>(R.id.recyclerPlayList)
        count(songs, 2)

        createPlaylist(tab, " ")
        assertEquals(app.getString(R.string.fill_Playlist_name), ShadowToast.getTextOfLatestToast())
        createPlaylist(tab, "Road")
        count(playlists, 1)
        createPlaylist(tab, "Road")
        assertEquals(app.getString(R.string.playlist_already_created), ShadowToast.getTextOfLatestToast())

        // The song's menu adds it to a playlist through the bottom sheet
        AppHost.item(songs, 0).findViewById<View>(R.id.imgMore).performClick()
        AppHost.runUntil(500) { false }
        val sheet = tab.requireActivity().supportFragmentManager.fragments.filterIsInstance<BottomSheetMusicFragment>().single()
        click(sheet.requireView().findViewById(R.id.recyclerPlayList), 0)
        AppHost.runUntil(500) { false }
        val playlistId = runBlocking(Dispatchers.IO) { AppDatabase.getAll().single().id }

        click(playlists, 0)
        val intent = AppHost.nextIntent(tab.requireActivity())!!
        assertEquals(playlistId, intent.getIntExtra("single_playlist_POSITION", -1))
        val single = AppHost.open<SinglePlaylistActivity>(intent)
        count(single.binding.recyclerAudioPlayer, 1)

        single.binding.fabAddMusic.performClick()
        val allMusic = ShadowAlertDialog.getLatestAlertDialog().findViewById<RecyclerView>(R.id.recyclerAllAudio)
        click(allMusic, 1)
        count(single.binding.recyclerAudioPlayer, 2)
        single.binding.fabAddMusic.performClick()
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.recyclerAllAudio), 1)
        AppHost.runUntil(500) { false }
        assertEquals("This song already add in this playlist", ShadowToast.getTextOfLatestToast())

        AppHost.item(single.binding.recyclerAudioPlayer, 0).findViewById<View>(R.id.imgDelete).performClick()
        pressOk()
        count(single.binding.recyclerAudioPlayer, 1)

        AppHost.item(playlists, 0).findViewById<View>(R.id.imgDelete).performClick()
        pressOk()
        count(playlists, 0)
        assertTrue(runBlocking(Dispatchers.IO) { AppDatabase.getPlaylistSong(playlistId).isEmpty() })
    }
}
