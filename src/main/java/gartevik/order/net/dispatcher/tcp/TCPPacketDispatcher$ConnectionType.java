/*
 * Two kinds of connection, trading and certification, with no attached behaviour.
 */
package gartevik.order.net.dispatcher.tcp;

public enum TCPPacketDispatcher$ConnectionType {
    TRADING_CONNECTION,
    CERTIFICATION_CONNECTION;

}
