/*
 * Declares the Room database at schema version 5, holding the playlist and song_in_playlist
 * tables. A companion invoke operator hands out one shared instance, so DatabaseClient(context)
 * returns the cached database instead of building another.
 */
package evbetra.app.speakerlouder90.music_player.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

@Database(
  entities = [CreatePlaylistModel::class, AddSongPlaylistModel::class],
  version = 5,
  exportSchema = true,
  autoMigrations = [

  ]
)
abstract class DatabaseClient : RoomDatabase() {
    abstract fun playlistDao(): PlaylistDAO

    companion object {
        @Volatile
        private var instance: DatabaseClient? = null
        private val LOCK = Any()
        private const val DB_NAME = "playlist.db"

        /**
         * Double-checked locking: the volatile read skips the lock once the database is built, and
         * the second check inside the lock stops two threads from both building it.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            instance ?: buildDatabase(context).also { instance = it }
        }

        private fun buildDatabase(context: Context): DatabaseClient {
            return Room.databaseBuilder(context, DatabaseClient::class.java, DB_NAME).build()
        }

        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
            }
        }
    }
}
