/*
 * Stores a named entry of five integer row values; isCustom defaults to false.
 */
package evbetra.app.speakerlouder90.models

import java.io.Serializable

data class CustomSound(
    var eqName: String,
    var row_one: Int,
    var row_two: Int,
    var row_three: Int,
    var row_four: Int,
    var row_five: Int,
    var isCustom: Boolean = false
) : Serializable
