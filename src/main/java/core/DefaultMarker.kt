/*
 * Empty marker type that outside code can create only through its byte constructor.
 */
package core

class DefaultMarker private constructor() {
    constructor(b: Byte) : this() {}
}
