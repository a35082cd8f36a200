package o

/** A server model: the logged-in session as the session holder gives it through a hidden lookup. */
class AccountSession
