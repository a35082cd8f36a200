package o

/** A realtime server's address for each build type (prod, staging, alpha). */
class ServerType(val prodUrl: String, val stagingUrl: String, val alphaUrl: String)
