/*
 * Replaces the TextView's text with the given parts joined in order, each sized from sp, else dp,
 * else pixels; a part with no size keeps the view's own.
 */
package com.bratetia.multipletext.lib

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.widget.TextView

fun TextView.setSpanText(vararg spans: SpanModel) {
    val builder = SpannableStringBuilder()
    val metrics = resources.displayMetrics
    for (span in spans) {
        val start = builder.length
        builder.append(span.text)
        val sizePx = when {
            span.textSize != null -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, span.textSize, metrics)
            span.sizeDp != null -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, span.sizeDp, metrics)
            span.textSizePx != null -> span.textSizePx
            else -> null
        }
        if (sizePx != null) {
            // The size is cut to whole pixels; the span covers exactly the appended part, and its
            // exclusive ends keep it from spreading to text added later.
            builder.setSpan(AbsoluteSizeSpan(sizePx.toInt()), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    text = builder
}
