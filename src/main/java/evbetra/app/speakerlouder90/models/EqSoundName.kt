/*
 * Holds only an eqName and isCustom flag, without CustomSound's row values.
 */
package evbetra.app.speakerlouder90.models

import java.io.Serializable

data class EqSoundName(
    var eqName: String,
    var isCustom: Boolean = false
) : Serializable
