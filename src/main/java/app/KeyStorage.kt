package app

/** Where the keypad's session key for the trade password is kept. */
class KeyStorage {
    /** A stored keypad key; its fields are read through the request's own class. */
    open class Key
}
