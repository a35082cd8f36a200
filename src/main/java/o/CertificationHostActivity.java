package o;

/** A screen that hosts the certification step fragments; config is the server info the steps read. */
public class CertificationHostActivity extends BaseActivity {
    public Object config;
}
