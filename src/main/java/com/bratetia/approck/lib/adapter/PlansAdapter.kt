/*
 * Shows the purchase plans as a list with one row highlighted; background and text colours depend
 * on whether a row's position equals the stored selection. The selection lives in the adapter: a
 * tap moves it, rebinds the old and new rows and reports the new position to onSelect. Each row
 * shows its billing period in words through periodText, or the plan title when periodText cannot
 * read the period.
 */
package com.bratetia.approck.lib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.bratetia.approck.lib.R
import com.bratetia.approck.lib.model.PurchaseModel

class PlansAdapter(
    private val plans: List<PurchaseModel>,
    private var selected: Int,
    private val onSelect: (Int) -> Unit
) : RecyclerView.Adapter<PlansAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cl3Month: ConstraintLayout = ViewCompat.requireViewById(view, R.id.cl3Month)
        val tx3Month: TextView = ViewCompat.requireViewById(view, R.id.tx3Month)
        val txt3Price: TextView = ViewCompat.requireViewById(view, R.id.txt3Price)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_plans, parent, false))

    override fun getItemCount(): Int = plans.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val plan = plans[position]
        val context = holder.itemView.context
        val isSelected = position == selected
        holder.tx3Month.text = periodText(context, plan.period).ifEmpty { plan.title }
        holder.txt3Price.text = plan.price
        holder.cl3Month.setBackgroundResource(
            if (isSelected) R.drawable.bg_selected_premium else R.drawable.bg_unselected_premium
        )
        val textColor = ContextCompat.getColor(context, if (isSelected) R.color.lib_white else R.color.lib_black)
        holder.tx3Month.setTextColor(textColor)
        holder.txt3Price.setTextColor(textColor)
        holder.itemView.setOnClickListener {
            val previous = selected
            // bindingAdapterPosition is read at tap time because the position captured at bind
            // time can be stale once rows move.
            selected = holder.bindingAdapterPosition
            // Both rows are rebound so the old highlight turns off and the new one on.
            notifyItemChanged(previous)
            notifyItemChanged(selected)
            onSelect(selected)
        }
    }
}

// An ISO 8601 billing period (P1W, P1M, P3M, P1Y…) as "Month", "3 Month"…; empty when there is none.
internal fun periodText(context: Context, period: String): String {
    // matchEntire needs the whole string to fit, so a combined period such as "P1Y6M" or an empty
    // one gives "".
    val match = Regex("P(\\d+)([DWMY])").matchEntire(period) ?: return ""
    val unit = context.getString(
        when (match.groupValues[2]) {
            "D" -> R.string.day
            "W" -> R.string.week
            "M" -> R.string.month
            else -> R.string.year
        }
    )
    val count = match.groupValues[1]
    // The count is compared as text, so only "1" drops the number: "P2W" gives "2", a space and
    // the week string.
    return if (count == "1") unit else "$count $unit"
}
