package o

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Reads the trade time config after the remote config fetch and shows the order popup when
 * the config is active and has a message.
 */
internal class RemoteConfigCompleteListener(private val consumer: KeyChangeConsumer<*>) :
  OnCompleteListener<Boolean> {

  override fun onComplete(task: Task<Boolean>) {
    // The task result is not checked, so after a failed fetch the last activated or default value
    // is read.
    val remoteTimeConfig = TradingSchedule.parse(
        FirebaseRemoteConfig.getInstance().getString("hdable_usa_tradetime")
    )
    // A null config counts as inactive (outside the session); an empty message also shows nothing.
    val inActive = remoteTimeConfig?.isInSession()?.not() ?: true
    val message = remoteTimeConfig?.label ?: ""

    if (!inActive && message.length > 0) {
      val dialog = consumer.fragment.orderDialog
      when {
        dialog != null -> if (!dialog.isShowing) dialog.show()
        else -> OrderPopupLambda(consumer.fragment, message).invoke()
      }
    }
  }
}
