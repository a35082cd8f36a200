/*
 * Callback that sets a named field to a value and lets reflection exceptions propagate.
 */
package gartevik.order.net.dispatcher.tcp;

public interface TCPPacketDispatcher$FieldWriter
{
  void setField(String name, Object value)
    throws IllegalAccessException, NoSuchFieldException;
}
