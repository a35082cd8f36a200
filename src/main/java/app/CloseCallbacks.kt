package app

import o.ConfirmDialog

/** Closing the account-password alert does nothing more. */
internal class NoOpCloseCallback : ConfirmDialog.DialogCallback {
    override fun onSubmit() {}

    override fun onCancel() {}
}

/** Closing the alert closes the account-password screen. */
internal class FinishCloseCallback(private val consumer: ListViewConsumer<*>) : ConfirmDialog.DialogCallback {
    override fun onSubmit() = consumer.listView.finish()

    override fun onCancel() = consumer.listView.finish()
}

/** Closing the alert after the session was dropped closes every screen of the task. */
internal class DisposeCloseCallback(private val consumer: ListViewConsumer<*>) : ConfirmDialog.DialogCallback {
    override fun onSubmit() = consumer.listView.finishAffinity()

    override fun onCancel() = consumer.listView.finishAffinity()
}
