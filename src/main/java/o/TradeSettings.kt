package o

/** The trade settings of the app. */
class TradeSettings {
    /** The settings' values as an account request takes them; read through hidden lookups. */
    class Values
}
