package o;

/** What the single service page was opened with: the link's host and its query values. */
public final class ServiceParams {
    private static final ServiceParams INSTANCE = new ServiceParams();

    public String host;
    public String serviceId;
    public String serviceCode;
    public String serviceName;
    public String uid;
    public String serviceUrl;
    public String firmKey;
    public String loadData;

    /** Told what the page ended with: the service it gave, or a cancel. */
    public interface NotifyListener {
        void onCallback(String serviceId);

        void onCancel();
    }

    private ServiceParams() {
    }

    public static ServiceParams getInstance() {
        return INSTANCE;
    }

    /** The names of this page's query values are hidden; none is decoded. */
    public static String decode(boolean reverse, byte[] bytes, int[] ints) {
        throw new IllegalStateException("hidden string: not decoded in this build");
    }
}
