/*
 * Room entity for the song_in_playlist table, where each row ties one audio id and its file path
 * to a playlist through playlist_id.
 */
package evbetra.app.speakerlouder90.music_player.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert, and rows are read back ordered by updated.
 */
@Entity(tableName = "song_in_playlist")
data class AddSongPlaylistModel(@PrimaryKey(autoGenerate = true) var id: Int = 0,
                                @ColumnInfo(name = "playlist_id") var playListId: Int,
                                @ColumnInfo(name = "audio_id") var audioId: Long,
                                @ColumnInfo(name = "path") var path: String,
                                @ColumnInfo(name = "created") var created: Long,
                                @ColumnInfo(name = "updated") var updated: Long)
