/*
 * Holds one audio item's metadata in mutable fields that all default to null, so any may be
 * missing, plus an isSelected flag that starts false.
 */
package evbetra.app.speakerlouder90.models

import java.io.Serializable

data class AudioDetailsModel(
    var id: Long? = null,
    var size: Long? = null,
    var path: String? = null,
    var dateCreated: Long? = null,
    var title: String? = null,
    var displayName: String? = null,
    var album: String? = null,
    var artist: String? = null,
    var duration: Long? = null,
    var albumId: Long? = null,
    var genre: Short? = null,
    var isSelected: Boolean = false
) : Serializable
