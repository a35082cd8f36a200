package app;

/** The header of a channel request (ChannelRequest); no caller reads a field yet. */
public class RequestHeader {
}
