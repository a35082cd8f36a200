package o;

/** A screen that hosts the certification steps; serverInfo is the certificate server info they read. */
public class CertificationHostActivity extends BaseActivity {
    public Object serverInfo;
}
