/*
 * Exposes playlist and playlist-song storage as suspend functions over one shared DAO. setup must
 * run first, because it fills playlistDAO for every method. create and addSongIntoPlaylist first
 * read the existing names or audio ids. They insert only when the new value is absent and return
 * whether a row was written.
 */
package evbetra.app.speakerlouder90.music_player.room

import android.content.Context

object AppDatabase {
    lateinit var playlistDAO: PlaylistDAO

    fun setup(context: Context) {
        playlistDAO = DatabaseClient(context).playlistDao()
    }

    /**
     * Returns true only when no stored playlist has the same name, and names compare exactly, so
     * "Rock" and "rock" both pass.
     */
    suspend fun create(playlistModel: CreatePlaylistModel): Boolean {
        val playlist = playlistDAO.getPlaylistNames()
        var isUpdated = false
        if (!playlist.contains(playlistModel.name)) {
            playlistDAO.insert(playlistModel)
            isUpdated = true
        }
        return isUpdated
    }

    suspend fun update(playlistModel: CreatePlaylistModel) {
        playlistDAO.update(playlistModel)
    }

    suspend fun delete(playlistModel: CreatePlaylistModel) {
        playlistDAO.delete(playlistModel)
    }

    suspend fun getAll(): ArrayList<CreatePlaylistModel> {
        return playlistDAO.getAll() as ArrayList<CreatePlaylistModel>
    }

    /**
     * The duplicate check is per playlist, so one audio id may sit in two playlists but not twice
     * in the same one.
     */
    suspend fun addSongIntoPlaylist(addSongPlaylistModel: AddSongPlaylistModel): Boolean {
        val songId = playlistDAO.getAllAudioId(addSongPlaylistModel.playListId)
        var isUpdated = false
        if (!songId.contains(addSongPlaylistModel.audioId)) {
            playlistDAO.addSongIntoPlaylist(addSongPlaylistModel)
            isUpdated = true
        }
        return isUpdated
    }

    suspend fun getPlaylistSong(id: Int): List<AddSongPlaylistModel> {
        return playlistDAO.getPlaylistSong(id)
    }

    suspend fun deletePlaylistSongs(id: Int) {
        playlistDAO.deletePlaylistSongs(id)
        playlistDAO.deletePlaylist(id)
    }

    suspend fun deleteSongFromPlaylist(playlistId: Int, audioId: Long) {
        playlistDAO.deletePlaylistSong(playlistId, audioId)
    }
}
