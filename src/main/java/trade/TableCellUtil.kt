package trade

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Cell looks of the order tables: width, the sort mark of a header and the row colours. */
object TableCellUtil {

    @JvmStatic
    fun setCellWidth(context: Context, view: View, width: Int) {
        val params = view.layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.width = width
        view.layoutParams = params
    }

    /** Order 1 marks the header ascending (▲), 2 descending (▼). */
    @JvmStatic
    fun setSortIndicator(view: TextView, order: Int) {
        val mark = when (order) {
            1 -> " ▲"
            2 -> " ▼"
            else -> return
        }
        view.text = "${view.text}$mark"
    }

    @JvmStatic
    fun setRowBackground(even: Boolean, selected: Boolean, view: View?) {
        view?.setBackgroundColor(
            when {
                selected -> Color.parseColor("#FFDCEBFB")
                even -> Color.WHITE
                else -> Color.parseColor("#FFF4F4F4")
            }
        )
    }
}
