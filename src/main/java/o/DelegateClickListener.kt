package o

import android.view.View

// Forwards a click to the owner's click target
internal class DelegateClickListener : View.OnClickListener {
    private val owner: ClickTargetOwner?

    internal constructor(owner: ClickTargetOwner?) {
        this.owner = owner
    }

    override fun onClick(v: View?) {
        owner!!.clickTarget.performClick()
    }
}
