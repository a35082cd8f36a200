package common;

/** The firm-service request that opened the service screen: its extras, kept for the screen's pages. */
public final class ServiceInfo {
    private static final ServiceInfo INSTANCE = new ServiceInfo();

    public String svcId;
    public String serviceCode;
    public String uid;
    public String command;
    public String joinUrl;
    public String leaveUrl;
    public String firmsKey;
    public String consumerCode;
    public String loginParam;

    private ServiceInfo() {
    }

    public static ServiceInfo getInstance() {
        return INSTANCE;
    }
}
