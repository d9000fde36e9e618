/*
 * Room entity for one playlist row, holding a name plus created and updated timestamps, with id 0
 * letting Room generate the key; it implements Serializable.
 */
package evbetra.app.speakerlouder90.music_player.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "playlist")
data class CreatePlaylistModel(@PrimaryKey(autoGenerate = true) var id: Int = 0,
                               @ColumnInfo(name = "name") var name: String,
                               @ColumnInfo(name = "created") var created: Long,
                               @ColumnInfo(name = "updated") var updated: Long) : Serializable
