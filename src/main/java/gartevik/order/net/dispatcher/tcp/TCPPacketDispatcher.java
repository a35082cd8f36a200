package gartevik.order.net.dispatcher.tcp;

import java.util.TimerTask;

/**
 * The trading connection's packet dispatcher as the screens see it: the listener types they implement
 * to hear of incoming packets and notifications, and the timer task type. The connection side
 * (DispatchTask and the numbered tasks) runs over the networking core.
 */
public class TCPPacketDispatcher {

  /** Hears of a notification (its name and packet) from the connection. */
  public interface Listener {
    default void onNotification(String name, Object packet) {
    }
  }

  public interface NotificationListener extends Listener {
  }

  public interface OnReceiveListener extends Listener {
  }

  /** Hears of each packet received; reading the packet's fields may fail reflectively. */
  public interface PacketListener {
    default void onPacketReceived(String name, Object packet) throws IllegalAccessException, NoSuchFieldException {
      onPacket(name, packet);
    }

    default void onPacket(String name, Object packet) {
    }
  }

  /** A task run again and again on a timer for its owner (null for none). */
  public abstract static class PeriodicTask extends TimerTask {
    protected final Object owner;

    public PeriodicTask(Object owner) {
      this.owner = owner;
    }
  }
}
