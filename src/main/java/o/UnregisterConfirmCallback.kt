/*
 * Sends the unsubscribe request after the user confirms. It gets an API object and, from it, a
 * request body. It then fills a RequestOptions instance through reflection with two values read
 * from the session, the body, and a false flag. RequestExecutor runs the options, and a
 * QueueItemCallback carries the outcome to a RegistrationResultHandler built from this callback.
 * Cancel does nothing.
 */
package o

internal class UnregisterConfirmCallback(internal val clickListener: UnregisterClickListener) : ConfirmDialog.Callback {
    override fun onConfirm() {
        val activity = this.clickListener.connection.getActivity()
        // The request is assembled by reflection on classes resolved at runtime;
        // invocation failures rethrow the target's own exception
        val instance = (ClassLookup.findClass(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val api = try {
            (ClassLookup.findClass(9, 4295, '\u7e7a') as Class<*>).getMethod("cancel").invoke(instance)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        val requestBody = try {
            (ClassLookup.findClass(55, 6085, '\u0000') as Class<*>).getMethod("MediaBrowserCompat").invoke(api)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // The handler is built from this callback so it can later reach the fragment through
        // clickListener.connection.
        val resultHandler = RegistrationResultHandler(this)
        val sessionHolder = (ClassLookup.findClass(9, 4295, '\u7e7a') as Class<*>).getField("cancelAll").get(null)
        val session = try {
            (ClassLookup.findClass(9, 4295, '\u7e7a') as Class<*>).getMethod("INotificationSideChannel").invoke(sessionHolder)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // The options object comes from a static factory, invoked with a null receiver.
        val options = try {
            (ClassLookup.findClass(9, 966, '\u174f') as Class<*>).getMethod("cancelAll").invoke(null) as RequestOptions
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // The same getter runs twice on the same session. Its results fill both the
        // INotificationSideChannel and notify fields of the options.
        val primaryValue = try {
            (ClassLookup.findClass(16, 7446, '\u0000') as Class<*>).getMethod("getDefaultImpl").invoke(session)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        (ClassLookup.findClass(9, 966, '\u174f') as Class<*>).getField("INotificationSideChannel").set(options, primaryValue)
        val secondaryValue = try {
            (ClassLookup.findClass(16, 7446, '\u0000') as Class<*>).getMethod("getDefaultImpl").invoke(session)
        } catch (e: Throwable) {
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        (ClassLookup.findClass(9, 966, '\u174f') as Class<*>).getField("notify").set(options, secondaryValue)
        (ClassLookup.findClass(9, 966, '\u174f') as Class<*>).getField("cancelAll").set(options, requestBody)
        (ClassLookup.findClass(9, 966, '\u174f') as Class<*>).getField("cancel").setBoolean(options, false)
        // Every field must be set before execution. The activity was captured when confirm was
        // pressed, and it may be null if the fragment has detached.
        RequestExecutor.execute(options, QueueItemCallback(activity, resultHandler))
    }

    override fun onCancel() {
    }
}
