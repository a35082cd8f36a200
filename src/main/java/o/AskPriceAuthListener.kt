package o

/** The answer to the other-ask-price popup's account check: no answer marks the popup's list as failed. */
class AskPriceAuthListener(private val popup: AskPriceOtherPopup) : Notifier {
    override fun onResult(result: Any?) {
        popup.adapter.hasError = result == null
        popup.adapter.notifyDataSetChanged()
    }
}
