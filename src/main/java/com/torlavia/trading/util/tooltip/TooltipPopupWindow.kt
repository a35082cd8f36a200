/*
 * Shows a wrap-content tooltip popup for one TooltipType, with the type's message as its text.
 * Tapping it stores false under the type's key prefix joined with firmKey in a PreferenceStore,
 * posts a DismissEvent and dismisses. Each instance registers with EventHub when built and
 * unregisters in dismiss, so it stays subscribed until it is dismissed, and a tap closes every
 * showing popup of the same type.
 */
package com.torlavia.trading.util.tooltip

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import com.torlavia.trading.R

import common.ClassResolver
import common.EventHandler
import common.EventHub
import o.PreferenceStore

import org.greenrobot.eventbus.ThreadMode

class TooltipPopupWindow(
    context: Context,
    private val type: TooltipType,
    private val firmKey: String
) : PopupWindow() {

    init {
        val layoutRes = when (type) {
            // LEFT picks the left-hand layout, and every other type uses the default one.
            TooltipType.LEFT -> R.layout.stockplus_trade_popup_window_tooltip_left
            else -> R.layout.stockplus_trade_popup_window_tooltip
        }
        val contentView = View.inflate(context, layoutRes, null) as TextView
        contentView.setText(type.message)
        contentView.setOnClickListener {
            // the preference holder is reached reflectively through its static accessor
            val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                .getField("cancelAll").get(null)
            val prefs = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                    .getMethod("cancelAll").invoke(holder) as PreferenceStore
            } catch (e: Throwable) {
                // A failure in the reflective call is rethrown as its cause when there is one, so
                // the caller sees the underlying error.
                throw e.cause ?: e
            }
            with(prefs) {
                editor.putBoolean("${type.keyPrefix}$firmKey", false)
                editor.commit()
            }
            EventHub.getDefault().post(DismissEvent(type))
            dismiss()
        }
        setContentView(contentView)
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
        setAnimationStyle(android.R.style.Animation)
        EventHub.getDefault().register(this)
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DismissEvent) {
        if (isShowing() && event.type == this.type) dismiss()
    }

    override fun dismiss() {
        // Unregistering here stops a dismissed popup from receiving further events.
        EventHub.getDefault().unregister(this)
        super.dismiss()
    }

    data class DismissEvent(val type: TooltipType)
}
