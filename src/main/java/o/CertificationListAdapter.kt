/*
 * Renders CertificateItem entries as list rows. A row with a certificate shows owner, issuer,
 * serial, date and remaining-validity text. The name turns grey once validity is negative, and the
 * date turns red while validity is between 0 and 30. An item without a certificate gets a grey
 * placeholder row with the empty label. In checkable mode, a check mark appears on rows that are
 * still valid, and it is selected only on the row at selectedPosition, which getView reads each
 * time it binds a row.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.torlavia.trading.R

class CertificationListAdapter : ArrayAdapter<CertificateItem> {

    private val appContext: Context

    /**
     * -1 means no row is selected, because no position passed to getView is negative.
     */
    var selectedPosition = -1
    private var checkable = false

    constructor(context: Context) : super(context, R.layout.stockplus_trade_list_certification) {
        this.appContext = context
    }

    /**
     * The Byte argument's value is never read; choosing this constructor is what turns on
     * checkable mode.
     */
    constructor(context: Context, checkable: Byte) : super(context, R.layout.stockplus_trade_list_certification) {
        this.appContext = context
        this.checkable = true
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is reused when given. That is why each branch below sets every child's
        // visibility and the name colour, clearing what an earlier row left behind.
        val view = convertView ?: (appContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.stockplus_trade_list_certification, parent, false)

        val certification = getItem(position)!!

        val displayLogo = view.findViewById<ImageView>(R.id.list_certification_img)!!
        val tvUser = view.findViewById<TextView>(R.id.list_certification_user)!!
        val tvDescription = view.findViewById<TextView>(R.id.list_certification_issue)!!
        val tvTitle = view.findViewById<TextView>(R.id.list_certification_title)!!
        val tvDate = view.findViewById<TextView>(R.id.list_certification_date)!!
        val tvRemainDate = view.findViewById<TextView>(R.id.list_certification_remain_date)!!
        val tvRemainType = view.findViewById<TextView>(R.id.list_certification_remain_type)!!
        val tvEmpty = view.findViewById<TextView>(R.id.list_certification_empty)!!
        val checked = view.findViewById<ImageView>(R.id.list_certification_check)!!

        if (certification.certificate != null) {
            // The logo is marked selected exactly when isExpiredTime() returns 0.
            displayLogo.isSelected = certification.certificate.isExpiredTime() == 0

            tvTitle.visibility = View.VISIBLE
            tvDate.visibility = View.VISIBLE
            tvRemainDate.visibility = View.VISIBLE
            tvRemainType.visibility = View.GONE
            tvEmpty.visibility = View.GONE

            var nameColor = appContext.resources.getColor(R.color.stockplus_trade_font_color_222222)
            var dateColor = appContext.resources.getColor(R.color.stockplus_trade_font_color_999999)
            var remainingText = ""
            // Negative validity marks the item expired; 0 to 30 counts as near expiry. For
            // example, -2 shows the expired label and greys the name, 10 turns the date red, and
            // 45 keeps the default colours with no remaining text.
            val remaining = certification.validity()

            if (remaining < 0) {
                tvRemainType.visibility = View.VISIBLE
                nameColor = appContext.resources.getColor(R.color.stockplus_trade_font_color_999999)
            } else if (remaining < 31) {
                dateColor = appContext.resources.getColor(R.color.stockplus_trade_background_color_C34D47)
                if (certification.validity() >= 0) {
                    remainingText = String.format(
                        "",
                        remaining
                    )
                }
            }

            tvUser.setTextColor(nameColor)
            tvUser.text = certification.name + " " + certification.owner
            tvDescription.text = certification.issuer + " / " + certification.serial
            tvDate.setTextColor(dateColor)
            tvDate.text = certification.formattedDate()
            tvRemainDate.text = remainingText

            // Expired rows never show a check mark, so they cannot look chosen even when
            // selectedPosition points at them.
            if (checkable && remaining >= 0) {
                checked.visibility = View.VISIBLE
                checked.isSelected = (selectedPosition == position)
            } else {
                checked.visibility = View.GONE
            }

        } else {
            // An item with no certificate shows only its name and serial with the empty label, and
            // it never offers a check mark.
            displayLogo.isSelected = true
            tvUser.setTextColor(appContext.resources.getColor(R.color.stockplus_trade_font_color_999999))
            tvUser.text = certification.name
            tvDescription.text = certification.serial

            tvTitle.visibility = View.GONE
            tvDate.visibility = View.GONE
            tvRemainDate.visibility = View.GONE
            tvRemainType.visibility = View.GONE
            tvEmpty.visibility = View.VISIBLE

            checked.visibility = View.GONE
        }

        return view
    }
}
