package com.selvetra.ks;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

// A connection to the CRL verification server. Each frame: type (1 byte), length (4 bytes, big-endian), data.
public class CrlSession {
    private static final int TIMEOUT_MS = 10000;
    private final Socket socket;
    private final DataInputStream in;
    private final DataOutputStream out;

    public CrlSession(String ip, int port) throws CrlConnectException {
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(ip, port), TIMEOUT_MS);
            socket.setSoTimeout(TIMEOUT_MS);
            in = new DataInputStream(socket.getInputStream());
            out = new DataOutputStream(socket.getOutputStream());
        } catch (IOException e) {
            throw new CrlConnectException(e);
        }
    }

    public void send(byte[] data, byte type) throws IOException {
        out.writeByte(type);
        out.writeInt(data.length);
        out.write(data);
        out.flush();
    }

    // Returns the data of the next frame, or null when the server answers with an empty frame.
    public byte[] receive() throws IOException {
        in.readByte();
        int length = in.readInt();
        if (length <= 0) {
            return null;
        }
        byte[] data = new byte[length];
        in.readFully(data);
        return data;
    }

    public void close() throws IOException {
        socket.close();
    }
}
