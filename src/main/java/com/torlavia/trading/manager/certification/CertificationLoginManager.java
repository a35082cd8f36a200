package com.torlavia.trading.manager.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.torlavia.trading.manager.transkey.TransKeyManager;

import common.CertificateSession;
import common.Listener;

import o.CertificateInfo;
import o.CertificateItem;
import o.Notifier;

/**
 * The certificate login of one secure screen: what the user entered (ids, account, the keypad's
 * secure values), the certificate chosen for it, and the step it has reached. Each change of step
 * goes to the status listener that the current request gave.
 */
public class CertificationLoginManager implements o.MessageSender.Listener {

    public enum Status {
        NONE, INITIAL, IDLE, RUNNING, PAUSED, SELECTED, READY, CONNECTED, SUSPENDED, LOGGED_IN, FAILED, DESTROYED
    }

    public interface StatusListener {
        void onStatusChanged(Status status);
    }

    /** How the keypad's secure data is turned into the values kept here. */
    public static class SecureOption {
        public boolean encrypt;
        public boolean encode;
    }

    /** The certificate selection screen that login and requestCertificate open. */
    static final String SELECT_SCREEN = "o.CertificationSelectActivity";

    public Context context;
    public Activity activity;
    public String firmCode;
    public String firmName;
    public Status status = Status.NONE;
    public StatusListener listener;
    public Object callback;
    public Object responseListener;
    public Object certificate;
    public CertificateItem selectedCertificate;
    public CertificateSession session;
    public int retryCount;
    public Object binder;
    public Object lastResult;

    public String loginId;
    /** The certificate value the second login step sends in place of the login id. */
    public String certValue;
    public String userId;
    public String userName;
    public String userKey;
    public String loginKey;
    public String accountNumber;
    public String accountNo;
    public Object account;
    public int loginType;
    public int loginMode;
    public int loginOption;
    public String deviceId;
    public String appVersion;
    public String firstCredential;
    public String secondCredential;
    public String certificationKey;
    public int certIndex;
    public String serialNumber;
    public String sessionKey;
    public Object sessionData;
    public Object loginInfo;
    public boolean agreed;
    public String requestKey;
    public int requestType;
    /** What the identity-question request carries with requestType and requestKey; nothing in this tree sets them. */
    Object requestParams;

    /** Secure values from the keypad; they are read back through the secure-data lookup. */
    public Object userPasswordData;
    public Object accountPasswordData;
    public Object certificatePasswordData;
    public Object pinData;
    public Object juminData;
    public TransKeyManager.TransKeyOption transKeyOption;
    public SecureOption secureOption = new SecureOption();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The status that a finished certificate selection leads to. */
    private Status afterSelection = Status.READY;

    public CertificationLoginManager(Context context, String firmCode) {
        this.context = context;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
        this.firmCode = firmCode;
        o.MessageSender.register("SESSION_OUT", this);
    }

    /** A session-out notice ends this login's server session. */
    @Override
    public void onNotification(String name, Object data) {
        if ("SESSION_OUT".equals(name)) {
            disconnect();
        }
    }

    public void setStatus(Status status) {
        this.status = status;
        if (listener != null) {
            listener.onStatusChanged(status);
        }
    }

    /** Starts a login: the user chooses a certificate, then the listener gets READY. */
    public void login(Activity activity, String firmName, StatusListener listener) {
        select(activity, firmName, listener, Status.READY);
    }

    /** Lets the user choose a certificate; the listener gets SELECTED once one is chosen. */
    public void requestCertificate(Activity activity, String firmName, StatusListener listener) {
        select(activity, firmName, listener, Status.SELECTED);
    }

    private void select(Activity activity, String firmName, StatusListener listener, Status next) {
        this.activity = activity;
        this.context = activity;
        this.firmName = firmName;
        this.listener = listener;
        this.afterSelection = next;
        CertificationManager.getInstance().selected = null;
        setStatus(Status.RUNNING);
        activity.startActivity(new Intent().setClassName(activity, SELECT_SCREEN));
    }

    /** Back on the screen after the selection: goes on with the chosen certificate, or stops. */
    public void resume() {
        CertificateItem chosen = CertificationManager.getInstance().selected;
        if (chosen == null) {
            setStatus(Status.IDLE);
            return;
        }
        selectedCertificate = chosen;
        certificate = chosen;
        setStatus(afterSelection);
    }

    /** Sends the certificate login; its answer goes to the callback. */
    public void requestLogin(final Notifier callback) {
        this.callback = callback;
        setStatus(Status.RUNNING);
        new CertificationLoginManager$15(this, new CertificationLoginManager$14(new Listener() {
            @Override
            public void onResult(Object result) {
                lastResult = result;
                callback.onResult(result);
            }
        })).onResult(null);
    }

    /** Ends the server session of this login. */
    public void disconnect() {
        session = null;
        setStatus(Status.IDLE);
    }

    public int getLoginType() {
        return loginType;
    }

    public String getLoginId() {
        return loginId != null ? loginId : userId;
    }

    /**
     * Whether this login is for a reissue of the certificate. Nothing in this tree sets it (the issue
     * wizard's pages that would are not here), so it is always a first issue.
     */
    public boolean isReissue() {
        return false;
    }

    public Object requestParams() {
        return requestParams;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getUserPassword() {
        return secureText(userPasswordData);
    }

    public String getAccountPassword() {
        return secureText(accountPasswordData);
    }

    public String getPassword() {
        return secureText(certificatePasswordData);
    }

    public CertificateItem getCertificate() {
        return selectedCertificate;
    }

    public CertificateInfo getCertificateInfo() {
        return selectedCertificate == null ? null : CertificationManager.toInfo(selectedCertificate);
    }

    /** The chosen certificate as the login request carries it; null when none is chosen. */
    public o.CertificateData getCertificateData() {
        CertificateItem item = selectedCertificate;
        if (item == null) {
            return null;
        }
        return new o.CertificateData(item.identifier, item.issuer, item.serial,
                item.certificate == null ? null : item.certificate.getCert());
    }

    /** The login data signed with the chosen certificate and its password. */
    public String getSignedData() throws com.selvetra.ks.KSException {
        if (selectedCertificate == null || loginId == null) {
            return null;
        }
        return CertificationManager.signData(selectedCertificate, loginId.getBytes(),
                new util.SecretBytes(getPassword() == null ? null : getPassword().getBytes()));
    }

    /** The login data signed for the request (the same as getSignedData). */
    public String getLoginData() throws com.selvetra.ks.KSException {
        return getSignedData();
    }

    /** Reads a keypad value through the secure-data class, which is looked up by number. */
    private static String secureText(Object data) {
        return CertificationManager.secureText(data);
    }

    static void setSession(CertificationLoginManager manager, CertificateSession session) {
        manager.session = session;
    }

    static CertificateSession getSession(CertificationLoginManager manager) {
        return manager.session;
    }

    static void setStatus(CertificationLoginManager manager, Status status) {
        manager.status = status;
    }

    static StatusListener getStatusListener(CertificationLoginManager manager) {
        return manager.listener;
    }

    static Context access$3200(CertificationLoginManager manager) {
        return manager.context;
    }

    static Handler access$3400(CertificationLoginManager manager) {
        return manager.handler;
    }

    static String access$3500(CertificationLoginManager manager) {
        return manager.accountNumber;
    }

    static String access$3100(CertificationLoginManager manager) {
        return manager.firmCode;
    }

    static Status access$3600(CertificationLoginManager manager) {
        return manager.status;
    }

    static void access$3000() {
    }

    static void access$3700() {
    }

    /** A hidden string of this class: its table is not in this build. */
    public static String decodeString(byte b, int length, char[] data) {
        throw new IllegalStateException("hidden string: not decoded in this build");
    }
}
