package app;

/** The attachment a PayloadSender message carries; it is handed on as it is. */
public class Attachment {
}
