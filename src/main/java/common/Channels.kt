package common

/** The side channels a request can go out with. */
class Channels {
    /** A side channel as the callers hold it; its parts are read through hidden class lookups. */
    class SideChannel
}

/** The side channel's value as the request takes it. */
class SideChannelImpl
