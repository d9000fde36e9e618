/*
 * Tests the playlist store: names are unique, a song is added to a playlist once, songs come back
 * in insertion order, and deleting a playlist clears its songs. Each test runs its calls in
 * runBlocking on the IO dispatcher.
 */
package evbetra.app.speakerlouder90.music_player.room

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * Builds a song row for [playlistId]. Only audioId varies; the path is derived from it and the
     * timestamps are fixed.
     */
    private fun song(playlistId: Int, audioId: Long) = AddSongPlaylistModel(
        playListId = playlistId, audioId = audioId, path = "/music/$audioId.mp3", created = 1, updated = 1
    )

    @Test
    fun playlistNamesAreUniqueAndSongsAreAddedOnce() = runBlocking(Dispatchers.IO) {
        assertTrue(AppDatabase.create(CreatePlaylistModel(name = "Party", created = 1, updated = 1)))
        assertFalse(AppDatabase.create(CreatePlaylistModel(name = "Party", created = 2, updated = 2)))
        // The id is looked up by name, since create only reports success or failure.
        val playlistId = AppDatabase.getAll().single { it.name == "Party" }.id

        assertTrue(AppDatabase.addSongIntoPlaylist(song(playlistId, 7)))
        assertFalse(AppDatabase.addSongIntoPlaylist(song(playlistId, 7)))
        assertTrue(AppDatabase.addSongIntoPlaylist(song(playlistId, 8)))
        assertEquals(listOf(7L, 8L), AppDatabase.getPlaylistSong(playlistId).map { it.audioId })
    }

    @Test
    fun deletingAPlaylistDeletesItsSongs() = runBlocking(Dispatchers.IO) {
        AppDatabase.create(CreatePlaylistModel(name = "Gym", created = 1, updated = 1))
        val playlistId = AppDatabase.getAll().single { it.name == "Gym" }.id
        AppDatabase.addSongIntoPlaylist(song(playlistId, 3))

        // One call is expected to remove both the playlist row and its songs.
        AppDatabase.deletePlaylistSongs(playlistId)

        assertTrue(AppDatabase.getAll().none { it.name == "Gym" })
        assertTrue(AppDatabase.getPlaylistSong(playlistId).isEmpty())
    }
}
