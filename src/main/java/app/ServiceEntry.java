package app;

/** One service code's entry of the channel config (ChannelConfig); no caller reads a field yet. */
public class ServiceEntry {
}
