/*
 * Wraps the socket factory of a default TLS SSLContext. Every socket it creates, through any
 * createSocket overload, passes through enableTls before it is returned. Cipher-suite queries are
 * forwarded unchanged.
 */
package common;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {
    /**
     * Set once in the constructor; every call is forwarded to it.
     */
    private SSLSocketFactory delegate;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null arguments make the context use the platform's default key managers, trust managers
        // and random source.
        context.init(null, null, null);
        this.delegate = context.getSocketFactory();
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket() throws IOException {
        // Protocols are set before the socket is connected, so they apply to its handshake.
        return enableTls(delegate.createSocket());
    }

    @Override
    public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // The layered form wraps an existing socket for host and port, and autoClose decides
        // whether closing the TLS socket also closes the underlying one.
        return enableTls(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public final Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public final Socket createSocket(String host, int port,
                                     InetAddress inetAddress, int clientPort) throws IOException, UnknownHostException {
        return enableTls(delegate.createSocket(
                host, port, inetAddress, clientPort));
    }

    @Override
    public final Socket createSocket(InetAddress inetAddress, int port)
            throws IOException {
        return enableTls(delegate.createSocket(inetAddress, port));
    }

    @Override
    public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Null and non-SSL sockets are returned as they are. SSL sockets have their enabled protocol
     * list replaced and are returned as the same object.
     */
    private static Socket enableTls(Socket socket) {
        if (socket == null || !(socket instanceof SSLSocket)) return socket;
        ((SSLSocket) socket).setEnabledProtocols(new String[]{"", ""});
        return socket;
    }
}
