package com.lormerex.issacweb.key;

import com.lormerex.issacweb.IssacWebAPI;

// A private key object of the native ISSAC library (IssacWebAPI); the work is in the native calls.
public class PrivateKey {
    private byte[] prvKey;

    public byte[] getPrvKey() {
        return prvKey;
    }

    // The key in Base64 text.
    public String getReadablePrvKey() {
        return IssacWebAPI.GetPrvkeyFromMemory(prvKey);
    }

    public void writePrvkeyFile(String path, String pwd) {
        IssacWebAPI.WritePrvkeyFile(path, prvKey, pwd);
    }
}
