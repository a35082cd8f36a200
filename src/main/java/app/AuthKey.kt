package app

/** The key a verification reply hands back for the next request of the same verification; its fields are read through the reply's own class. */
open class AuthKey
