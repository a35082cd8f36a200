/*
 * Shows tooltip popups anchored to a view only while a preference store allows the tooltip type
 * and key, and also builds a 16-byte seed from time values and random bytes. Each create method
 * checks the store, builds a TooltipPopupWindow, hooks a detach listener that dismisses it, and
 * posts the show call to the anchor's message queue. The show methods repeat the visibility and
 * store checks, because state can change before the posted runnable runs. The store is fetched
 * again through reflection on every call.
 */
package o

import android.view.Gravity
import android.view.View
import com.torlavia.trading.util.tooltip.TooltipPopupWindow
import com.torlavia.trading.util.tooltip.TooltipType
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Random
import kotlin.jvm.JvmStatic

public class TooltipHelper {

    companion object {

        @JvmStatic
        fun createTooltip(anchorView: View, type: TooltipType, firmKey: String): TooltipPopupWindow? {
            // The preference store is reached through a reflectively resolved holder class.
            val prefsHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val prefs = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancelAll")
                    .invoke(prefsHolder) as PreferenceStore
            } catch (e: Throwable) {
                // Reflective calls wrap failures in InvocationTargetException; rethrowing the
                // cause hands the caller the original exception, and a throwable without a cause
                // is rethrown as is.
                throw e.cause ?: e
            }
            return if (prefs.isAllowed(type, firmKey)) {
                TooltipPopupWindow(anchorView.context, type, firmKey)
                    .apply {
                        // The listener removes itself on detach so it runs once, then dismisses a
                        // popup that is still showing so it does not outlive the anchor's window.
                        anchorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewDetachedFromWindow(v: View) {
                                v.removeOnAttachStateChangeListener(this)
                                if (isShowing) {
                                    dismiss()
                                }
                            }

                            override fun onViewAttachedToWindow(v: View) {}
                        })
                        // Showing is deferred to the view's queue, so the popup is returned before
                        // it appears and may never appear if the checks in showDropDown fail.
                        anchorView.post { showDropDown(this, anchorView, type, firmKey) }
                    }
            } else {
                null
            }
        }

        @JvmStatic
        fun showDropDown(popup: TooltipPopupWindow, anchorView: View, type: TooltipType, firmkey: String) {
            // A hidden anchor or an already-showing popup is skipped, so a repeated post never
            // shows the same popup twice.
            if (!anchorView.isShown) return

            if (!popup.isShowing) {
                val prefsHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
                val prefs = try {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancelAll")
                        .invoke(prefsHolder) as PreferenceStore
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (prefs.isAllowed(type, firmkey)) {
                    // The offsets come from the tooltip type; the other overload takes explicit
                    // offsets instead.
                    popup.showAsDropDown(anchorView, type.xOffset, type.yOffset)
                }
            }
        }

        /**
         * This follows the same flow as the first createTooltip, but the posted runnable places
         * the popup with showAtLocation using the caller's offsets.
         */
        @JvmStatic
        fun createTooltip(anchorView: View, type: TooltipType, firmKey: String, xOffset: Int, yOffset: Int): TooltipPopupWindow? {
            val prefsHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
            val prefs = try {
                (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancelAll")
                    .invoke(prefsHolder) as PreferenceStore
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            return if (prefs.isAllowed(type, firmKey)) {
                TooltipPopupWindow(anchorView.context, type, firmKey)
                    .apply {

                        anchorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewDetachedFromWindow(v: View) {
                                v.removeOnAttachStateChangeListener(this)
                                if (isShowing) {
                                    dismiss()
                                }
                            }

                            override fun onViewAttachedToWindow(v: View) {}
                        })

                        anchorView.post(object : Runnable {
                            // TOP or RIGHT gravity measures the x and y offsets from the top-right
                            // corner of the window.
                            private val gravity = Gravity.TOP or Gravity.RIGHT
                            override fun run() {
                                TooltipHelper.showAtLocation(this@apply, anchorView, type, firmKey, gravity, xOffset, yOffset)
                            }
                        })
                    }
            } else {
                null
            }
        }

        @JvmStatic
        fun showAtLocation(popup: TooltipPopupWindow, anchorView: View, type: TooltipType, firmkey: String, gravity: Int, x: Int, y: Int) {
            if (!anchorView.isShown) return

            if (!popup.isShowing) {
                val prefsHolder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
                val prefs = try {
                    (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>).getMethod("cancelAll")
                        .invoke(prefsHolder) as PreferenceStore
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                if (prefs.isAllowed(type, firmkey)) {
                    popup.showAtLocation(anchorView, gravity, x, y)
                }
            }
        }


        /**
         * XORs source into the first count bytes of target, wrapping the source index: with an
         * 8-byte source and count 16, target[0..7] and target[8..15] both take source[0..7]. Count
         * must not exceed target's size.
         */
        private fun mix(source: ByteArray, target: ByteArray, count: Int) {
            var index = 0
            var sourceIndex = 0
            while (index < count) {
                if (sourceIndex > source.size - 1) {
                    sourceIndex = 0
                }
                target[index] = (target[index].toInt() xor source[sourceIndex].toInt()).toByte()
                index++
                sourceIndex++
            }
            sourceIndex = 0
            while (index < count) {
                if (sourceIndex > source.size - 1) {
                    sourceIndex = 0
                }
                target[sourceIndex] = (target[sourceIndex].toInt() xor source[index].toInt()).toByte()
                index++
                sourceIndex++
            }
        }

        @JvmStatic
        fun generateSeed(): ByteArray {

            // The seed starts as all zeros, so the first mix copies the big-endian millisecond
            // time into both halves.
            val seed = ByteArray(16)

            var byteBuffer = ByteBuffer.allocate(8)
            byteBuffer.putLong(System.currentTimeMillis())
            mix(byteBuffer.array(), seed, 16)
            byteBuffer = ByteBuffer.allocate(8)
            byteBuffer.putLong(System.nanoTime())
            mix(byteBuffer.array(), seed, 16)

            val source1 = ByteArray(16)
            val source2 = ByteArray(16)
            // Bytes from java.util.Random and then from SecureRandom are each XORed once across
            // all 16 seed bytes over the mixed time values.
            Random().nextBytes(source1)
            SecureRandom().nextBytes(source2)
            mix(source1, seed, 16)
            mix(source2, seed, 16)

            return seed
        }
    }
}
