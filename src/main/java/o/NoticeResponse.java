package o;

/**
 * The notice server's answer that NoticeDialogHandler shows (its type, message, link and session); its
 * fields are read through the hidden notice class, so none is named here.
 */
public class NoticeResponse {
}
