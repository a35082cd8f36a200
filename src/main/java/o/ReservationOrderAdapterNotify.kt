/*
 * Forwards row taps to the row's check area, reusing its selection toggle.
 */
package o

import android.view.View

internal class ReservationOrderAdapterNotify(private val binding: ReservationOrderBinding) : android.view.View.OnClickListener {
    override fun onClick(view: View?) {
        binding.rowCheck.performClick()
    }
}
