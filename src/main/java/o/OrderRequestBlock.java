package o;

import java.util.List;

/**
 * An order request block as OrderManager.request sends it (the code names it
 * yuku.ambilwarna.R.INotificationSideChannel, a name that the generated R class of that package
 * takes): the stock, the kind and count, the orders it carries, and whether it ends the exchange.
 */
public class OrderRequestBlock {
    public Object INotificationSideChannel$Stub$373eb049;
    public int cancelAll;
    public int INotificationSideChannel$Default;
    public List<?> write;
    public boolean disconnect;
    /** Whether the order's figures may still be changed. */
    public boolean INotificationSideChannel;
    /** The stock's detail. */
    public String onTransact;
    /** The quantity ordered. */
    public long asBinder;
    /** The price ordered at. */
    public long setDefaultImpl;
    /** The order-type code. */
    public String read;
    /** The order's unit text ("100" or "10000"). */
    public String INotificationSideChannel$Stub$Proxy;
    /** The side text of the order. */
    public String getInterfaceDescriptor;
    public String RemoteActionCompatParcelizer;
    /** The stock's reference. */
    public String getRoot;
    /** The stock's extra information; only buy orders set it. */
    public String getServiceComponent;
}
