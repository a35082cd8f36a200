package app

/** The trading manager's state: marked changed when a sign request arrives, so screens reload it. */
class ManagerState {
    @JvmField
    var changed: Boolean = false
}
