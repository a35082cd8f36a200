/*
 * Posts one notification built from the given title, message and id, using a context reached
 * through reflection on Android O and later. On those versions it registers a channel whose id is
 * a context's package name and whose name is the firm's display name, then posts through
 * Notification.Builder; older versions use NotificationCompat with the default sound. The
 * companion counters flowState and flowSeed are shared by every instance and are stepped modulo
 * 128 on each call. The decode helper rebuilds a string from a char table.
 */
package o

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.torlavia.trading.manager.SecurityFirmManager

class ShowNotificationAction(private val title: String, private val message: String, private val code: Int) : ContextAction() {
	override fun execute(context: Context?) {
		// The step is flowState + 117, kept mod 128 in flowSeed; e.g. flowState 0 gives 117, which
		// is odd, so the null check below decides the path.
		val step = flowState + 117
		flowSeed = step % 128

		if ((if (step % 2 == 0) 70 else 32) != 32) {
			val present: Int
			try {
				// Always throws; only reached when the step is even
				val trap = 56 / 0
				present = if (context != null) 6 else 0
			} catch (e: Throwable) {
				throw e
			}
			if (present != 6) {
				return
			}
		} else if ((if (context != null) 4 else 5) == 5) {
			return
		}

		val notificationManager = context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

		// This is an empty broadcast Intent with request code 0; FLAG_UPDATE_CURRENT reuses a
		// matching PendingIntent instead of adding another.
		val intent = PendingIntent.getBroadcast(context, 0, Intent(), PendingIntent.FLAG_UPDATE_CURRENT)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Reads the static field "cancel" and calls "INotificationSideChannel" on the object
			// it holds to get a Context; each later Context in this branch is fetched the same
			// way.
			val channelHolder = (ClassLookup.find(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
			val channelContext: Context
			try {
				channelContext = (ClassLookup.find(10, 4304, '\udb3f') as Class<*>).getMethod("INotificationSideChannel").invoke(channelHolder) as Context
			} catch (e: Throwable) {
				val cause = e.cause
				if (cause != null) {
					throw cause
				}
				throw e
			}
			// Using the package name as the channel id means repeated calls re-register one
			// channel instead of creating new ones.
			val notificationChannelId = channelContext.packageName
			val nameBuilder = StringBuilder("")
			val managerHolder = (ClassLookup.find(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
			val firmManager: SecurityFirmManager
			try {
				firmManager = (ClassLookup.find(9, 4295, '\u7e7a') as Class<*>).getMethod("setDefaultImpl").invoke(managerHolder) as SecurityFirmManager
			} catch (e: Throwable) {
				val cause = e.cause
				if (cause != null) {
					throw cause
				}
				throw e
			}
			// The firm's display name becomes the channel name that the user sees in system
			// settings.
			val channelName: CharSequence = nameBuilder.append(firmManager.firm.displayName).toString()
			val notificationChannel = NotificationChannel(notificationChannelId, channelName, NotificationManager.IMPORTANCE_DEFAULT)
			val descriptionHolder = (ClassLookup.find(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
			val descriptionContext: Context
			try {
				descriptionContext = (ClassLookup.find(10, 4304, '\udb3f') as Class<*>).getMethod("INotificationSideChannel").invoke(descriptionHolder) as Context
			} catch (e: Throwable) {
				val cause = e.cause
				if (cause != null) {
					throw cause
				}
				throw e
			}
			notificationChannel.description = descriptionContext.getString(com.torlavia.trading.R.string.stockplus_trade_app_name)
			notificationChannel.enableLights(true)
			notificationChannel.enableVibration(true)
			notificationChannel.vibrationPattern = longArrayOf()
			notificationManager.createNotificationChannel(notificationChannel)
			val builderHolder = (ClassLookup.find(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
			val builderContext: Context
			try {
				builderContext = (ClassLookup.find(10, 4304, '\udb3f') as Class<*>).getMethod("INotificationSideChannel").invoke(builderHolder) as Context
			} catch (e: Throwable) {
				val cause = e.cause
				if (cause != null) {
					throw cause
				}
				throw e
			}
			val packageHolder = (ClassLookup.find(10, 4304, '\udb3f') as Class<*>).getField("cancel").get(null)
			val packageContext: Context
			try {
				packageContext = (ClassLookup.find(10, 4304, '\udb3f') as Class<*>).getMethod("INotificationSideChannel").invoke(packageHolder) as Context
			} catch (e: Throwable) {
				val cause = e.cause
				if (cause != null) {
					throw cause
				}
				throw e
			}
			// The channel id passed here is a package name again, so it matches the channel
			// created above as long as both lookups yield contexts of the same package.
			val builder = Notification.Builder(builderContext, packageContext.packageName)
				.setContentTitle(title)
				.setContentText(message)
				.setSmallIcon(com.torlavia.trading.R.drawable.stockplus_trade_ic_launcher_noti)
				.setAutoCancel(true)
				.setContentIntent(intent)
			val notification = builder.build()
			// The code is the notification id; posting again with the same code replaces the
			// earlier notification.
			notificationManager.notify(code, notification)
			// Advances flowState from flowSeed by 11, mod 128.
			val next = flowSeed + 11
			flowState = next % 128
			next.rem(2)
		} else {
			// Without channels, sound and vibration are set on the notification itself.
			val builder = NotificationCompat.Builder(context)
				.setSmallIcon(com.torlavia.trading.R.drawable.stockplus_trade_ic_launcher_noti)
				.setAutoCancel(true)
				.setContentTitle(title)
				.setContentText(message)
				.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
				.setVibrate(longArrayOf())
				.setContentIntent(intent)
			val notification = builder.build()
			notificationManager.notify(code, notification)
		}
	}

	companion object {
		/**
		 * This is the source table that decode copies from by offset and length.
		 */
		private val encodedChars: CharArray = charArrayOf()
		private var flowState = 0
		private var flowSeed = 1

		@JvmStatic
		private fun decode(reverse: Boolean, bits: ByteArray?, params: IntArray): String {
			val entry = flowState + 115
			flowSeed = entry % 128
			entry.rem(2)
			val offset = params[0]
			val length = params[1]
			val shift = params[2]
			val rotate = params[3]
			var decoded = CharArray(length)
			System.arraycopy(encodedChars, offset, decoded, 0, length)
			if (bits != null) {
				val decoded2 = CharArray(length)
				var prevChar = 0.toChar()
				for (i in 0 until length) {
					val step = flowSeed + 109
					flowState = step % 128
					// Each output char is twice the input minus the previous output, plus 1 where
					// the bit is 1; e.g. input 65, previous 0 and bit 0 give 130.
					if (bits[i].toInt() != 1) {
						decoded2[i] = (decoded[i].code.shl(1) - prevChar.code).toChar()
					} else {
						decoded2[i] = (decoded[i].code.shl(1) + 1 - prevChar.code).toChar()
					}
					prevChar = decoded2[i]
				}
				decoded = decoded2
			}
			// Rotates left by rotate; e.g. "abcde" with rotate 2 becomes "cdeab".
			if (rotate > 0) {
				val decoded3 = CharArray(length)
				System.arraycopy(decoded, 0, decoded3, 0, length)
				System.arraycopy(decoded3, 0, decoded, (length - rotate), rotate)
				System.arraycopy(decoded3, rotate, decoded, 0, (length - rotate))
			}
			if (reverse) {
				val step = flowSeed + 89
				flowState = step % 128
				step.rem(2)
				val reversed = CharArray(length)
				for (index in 0 until length) {
					reversed[index] = decoded[(length - index) - 1]
				}
				decoded = reversed
			}
			// Subtracts shift from each code; e.g. 100 with shift 3 becomes 97.
			if (shift > 0) {
				val step = flowSeed + 77
				flowState = step % 128
				step.rem(2)
				for (index in 0 until length) {
					decoded[index] = (decoded[index].code - shift).toChar()
				}
			}
			return String(decoded)
		}
	}
}
