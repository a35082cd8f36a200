package trade

import android.app.Dialog
import android.content.Context
import android.widget.BaseAdapter

/** The list of credit loans a credit sell picks from; the panel refreshes it in place while it shows. */
class LoanListDialog(context: Context, val adapter: BaseAdapter) : Dialog(context)
