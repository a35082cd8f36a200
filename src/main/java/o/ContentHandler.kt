/*
 * Declares a string-keyed bitmap cache contract with size queries, plus a click handler and a view
 * model for a trade settings screen. ClickHandler forwards onItemClick to onClick.
 * ContentViewModel handles clicks by key. The three checkbox keys update TradeSettings.Values and
 * save the new value through SettingsStore, while the five other keys are emitted on keyEvents for
 * observers to act on.
 */
package o

import android.app.Application
import android.graphics.Bitmap
import android.view.View
import android.widget.CheckBox

import io.reactivex.subjects.PublishSubject

interface ContentHandler {
    fun getBitmap(key: String?): Bitmap?

    fun getMaxSize(): Int

    fun getSize(): Int

    fun putBitmap(key: String?, bitmap: Bitmap?)

    interface ClickHandler : app.ItemClicks.Listener {
        fun onClick(view: View, key: String?)

        override fun onItemClick(view: View, key: String?) = onClick(view, key)
    }

    class ContentViewModel(app: Application) : BaseViewModel(app), ClickHandler {
        val clickHandler: ClickHandler = this
        val settings: TradeSettings.Values = TradeSettings.Values()
        /**
         * A PublishSubject only delivers keys to subscribers that are present when the click
         * happens.
         */
        val keyEvents: PublishSubject<String> = PublishSubject.create()
        override fun onClick(view: View, key: String?) {
            // A null key is ignored.
            if (key == null) return
            // The hash picks a branch and the equals check rejects other strings with the same
            // hash. Keys not listed do nothing.
            when (key.hashCode()) {
                3452698 -> if ((key == "push")) {
                    // For the checkbox keys the clicked view must be a CheckBox, or the cast
                    // throws.
                    settings.pushEnabled = (view as CheckBox).isChecked()
                    SettingsStore.save(SettingsStore.pushKey(), settings.pushValue())
                }

                -1005858075 -> if ((key == "holdstockinfo")) {
                    keyEvents.onNext(key)
                }

                958287688 -> if ((key == "tradeNotiInfo")) {
                    keyEvents.onNext(key)
                }

                1706540183 -> if ((key == "inputFees")) {
                    keyEvents.onNext(key)
                }

                834236070 -> if ((key == "inputUsaFees")) {
                    keyEvents.onNext(key)
                }

                1165099461 -> if ((key == "tradeStrength")) {
                    settings.tradeStrengthEnabled = (view as CheckBox).isChecked()
                    SettingsStore.save(SettingsStore.tradeStrengthKey(), settings.tradeStrengthValue())
                }

                1220551095 -> if ((key == "holdstock")) {
                    settings.holdStockEnabled = (view as CheckBox).isChecked()
                    SettingsStore.save(SettingsStore.holdStockKey(), settings.holdStockValue())
                }

                -859198101 -> if ((key == "realtime")) {
                    keyEvents.onNext(key)
                }
            }
        }
    }
}
