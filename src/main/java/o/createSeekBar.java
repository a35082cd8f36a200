package o;

import core.HexCodec;

// Hex text of a byte array (the relay index: 20 bytes become 40 characters).
public final class createSeekBar {
    private createSeekBar() {
    }

    public static String INotificationSideChannel(byte[] bytes) {
        return HexCodec.encodeHex(bytes);
    }
}
