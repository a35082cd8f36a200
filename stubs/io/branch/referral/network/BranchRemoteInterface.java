// Stand-in for io.branch.referral.network.BranchRemoteInterface (Branch SDK, not served by Maven Central). Its
// one user, app.CbcBlockCipher, extends it as a block-cipher mode named like "CBC/NoPadding": the mode
// methods it overrides, and the padding it asks for, are all this class gives.
package io.branch.referral.network;

import java.util.Arrays;

public abstract class BranchRemoteInterface {
    private static final int BLOCK_SIZE = 16;
    private final String name;

    protected BranchRemoteInterface(String name) {
        this.name = name;
    }

    /** Chained encryption. */
    public abstract byte[] INotificationSideChannel$Default(byte[] data);

    /** Block-by-block decryption. */
    public abstract byte[] asBinder(byte[] data);

    /** Padded block-by-block encryption. */
    public abstract byte[] cancel(byte[] data);

    /** Chained decryption. */
    public abstract byte[] notify(byte[] data);

    /** Pads data to whole blocks the way the name says: none for "NoPadding", else PKCS#5/#7. */
    protected byte[] asInterface(byte[] data) {
        if (name != null && name.endsWith("NoPadding")) {
            return data;
        }
        int pad = BLOCK_SIZE - data.length % BLOCK_SIZE;
        byte[] padded = Arrays.copyOf(data, data.length + pad);
        Arrays.fill(padded, data.length, padded.length, (byte) pad);
        return padded;
    }
}
