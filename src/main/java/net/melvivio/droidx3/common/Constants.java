package net.melvivio.droidx3.common;

/** Bundle keys of the messages the scan module sends the app. */
public final class Constants {
    public static final String DX_ACTION = "DX_ACTION";
    public static final String DX_MALWARE_REMOVE_TYPE = "DX_MALWARE_REMOVE_TYPE";
    public static final String DX_FILE_PATH = "DX_FILE_PATH";

    private Constants() {}
}
