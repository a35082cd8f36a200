package gartevik.order.net.dispatcher.tcp;

public class TCPPacketDispatcher {
}
