package app;

/** The members area of a channel request (ChannelRequest); no caller reads a field yet. */
public class MembersArea {
}
