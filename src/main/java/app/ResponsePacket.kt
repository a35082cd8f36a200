package app

/** A server response as the request callbacks get it; its fields are read through the response's own class. */
open class ResponsePacket
