package o

/** What a TR answer asks the screen to show: a toast, an alert, an error with its code, or another screen. */
sealed class TrMessage

class ToastTrMessage(val text: String) : TrMessage()

class AlertTrMessage(val text: String) : TrMessage()

class ErrorCodeTrMessage(val title: String, val text: Any, val code: Int) : TrMessage()

class ScreenTrMessage(val screen: Class<*>) : TrMessage()
