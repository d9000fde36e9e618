/*
 * Room DAO for the playlist and song_in_playlist tables, where Room generates each method's SQL
 * from its annotation and AppDatabase calls these methods from suspend functions.
 */
package evbetra.app.speakerlouder90.music_player.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PlaylistDAO {

    /**
     * REPLACE overwrites a row whose id already exists, while an id of 0 makes Room assign a new
     * key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(task: CreatePlaylistModel)

    @Update
    fun update(task: CreatePlaylistModel)

    @Delete
    fun delete(task: CreatePlaylistModel)

    /**
     * Sorted ascending by updated, so the least recently updated playlist comes first.
     */
    @Query("SELECT * FROM playlist ORDER BY updated")
    fun getAll(): List<CreatePlaylistModel>

    @Query("SELECT audio_id FROM song_in_playlist where playlist_id =:playlistId")
    fun getAllAudioId(playlistId: Int): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addSongIntoPlaylist(addSongPlaylistModel: AddSongPlaylistModel)

    @Query("SELECT * FROM song_in_playlist where playlist_id=:id ORDER BY updated")
    fun getPlaylistSong(id: Int): List<AddSongPlaylistModel>

    @Query("SELECT name FROM playlist")
    fun getPlaylistNames(): List<String>

    /**
     * Removes every song row of one playlist and leaves the playlist row itself, which
     * deletePlaylist removes.
     */
    @Query("DELETE FROM song_in_playlist WHERE playlist_id = :id")
    fun deletePlaylistSongs(id: Int)

    @Query("DELETE FROM playlist WHERE id = :id")
    fun deletePlaylist(id: Int)

    @Query("DELETE FROM song_in_playlist WHERE playlist_id=:playlistId AND audio_id=:audioId")
    fun deletePlaylistSong(playlistId: Int, audioId: Long)
}
