package com.bratetia.multipletext.lib

// One piece of a multi-style text. Its size may be given in sp (textSize), dp (sizeDp) or px
// (textSizePx); with none, the TextView's own size applies.
data class SpanModel(
    val text: String,
    val textSize: Float? = null,
    val sizeDp: Float? = null,
    val textSizePx: Float? = null
)
