package evbetra.app.speakerlouder90.music_player.room

import android.content.Context

object AppDatabase {
    lateinit var taskDAO: PlaylistDAO

    fun setup(context: Context) {
        taskDAO = DatabaseClient(context).tagsDao()
    }

    suspend fun create(taskModel: CreatePlaylistModel): Boolean {
        val playlist = taskDAO.getPlaylistNames()
        var isUpdated = false
        if (!playlist.contains(taskModel.name)) {
            taskDAO.insert(taskModel)
            isUpdated = true
        }
        return isUpdated
    }

    suspend fun update(taskModel: CreatePlaylistModel) {
        taskDAO.update(taskModel)
    }

    suspend fun delete(taskModel: CreatePlaylistModel) {
        taskDAO.delete(taskModel)
    }

    suspend fun getAll(): ArrayList<CreatePlaylistModel> {
        return taskDAO.getAll() as ArrayList<CreatePlaylistModel>
    }

    suspend fun addSongIntoPlaylist(addSongPlaylistModel: AddSongPlaylistModel): Boolean {
        val songId = taskDAO.getAllAudioId(addSongPlaylistModel.playListId)
        var isUpdated = false
        if (!songId.contains(addSongPlaylistModel.audioId)) {
            taskDAO.addSongIntoPlaylist(addSongPlaylistModel)
            isUpdated = true
        }
        return isUpdated
    }

    suspend fun getPlaylistSong(id: Int): List<AddSongPlaylistModel> {
        return taskDAO.getPlaylistSong(id) as ArrayList<AddSongPlaylistModel>
    }

    suspend fun deletePlaylistSongs(id: Int) {
        taskDAO.deletePlaylistSongs(id)
        taskDAO.deletePlaylist(id)
    }

    suspend fun deleteSongFromPlaylist(playlistId: Int, audioId: Long) {
        taskDAO.deletePlaylistSong(playlistId, audioId)
    }
}
