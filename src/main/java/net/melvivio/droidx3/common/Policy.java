/*
 * Downloads a per-package policy file and its signature file from a server, checks the signature,
 * decrypts the policy and stores its XML entries through PolicySP. Load builds the two URLs into
 * static fields and then calls copy. copy resets the result state, then either reports completion
 * at once when offline or starts a CopyAsyncTask that runs setPolicyParser on a background thread
 * and then notifies the service callback. Failures are recorded through setPolicyResult, which
 * keeps only the first code since the last copy, so getPolicyResult reports the earliest failure,
 * or 0 if none was recorded.
 */
package net.melvivio.droidx3.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import net.melvivio.droidx3.engine.RootingResult;
import net.melvivio.droidx3.moduleinterface.ServiceCallbackController;
import net.melvivio.droidx3.sharedpreferences.PolicySP;

import crypto.Des;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 정책 파일 정보
 *
 */
public class Policy {
    public static final int BASED_UPDATED_DATE = 20190814;
    public static final int PREFIX_PORT = 443;

    private final String TAG = Policy.class.getSimpleName();

    /**
     * Key bytes handed to Des.decrypt in getPolicyDecrypt, used for both the policy body and the
     * signature file.
     */
    private byte[] cbKey = DroidXState.decodeString("").getBytes();

    private static final String TEMP = DroidXState.decodeString("");
    public static final String PREFIX_URL_HTTP = RootingResult.decodeString("");
    public static final String PREFIX_URL = DroidXState.decodeString("");
    private static final String PUBLICKEY = DroidXState.decodeString("");
    private static final String DXKEY = RootingResult.decodeString("");

    private static final String INFIX_URL = RootingResult.decodeString("");
    private static final String POSTFIX_POLICY_FILE = DroidXState.decodeString("");
    private static final String POSTFIX_SIGN_FILE = RootingResult.decodeString("");


    /**
     * Static, so the URLs set by the latest Load on any instance are the ones the background task
     * reads.
     */
    private static String mUrlPolicy = null; // 정책 파일 URL
    private static String mUrlSign = null; // 서명 파일 URL
    /**
     * Package whose result entry setPolicyResultFromUpdate writes; each Load replaces it before
     * starting an update.
     */
    private static String mPackageName = DroidXState.decodeString("");

    private PolicySP mPolicySP;
    private Context mContext;

    /**
     * Failure code of the current update, 0 until setPolicyResult records one; bPolicyResult
     * latches so later codes are ignored.
     */
    private int iPolicyResult = 0;
    private boolean bPolicyResult = false;

    /**
     * Runs the download, verify and parse step off the calling thread and holds Policy only
     * weakly, so if the Policy is collected before the task runs, nothing is parsed and no
     * completion callback fires.
     */
    static class CopyAsyncTask extends AsyncTask<String, Void, Void> {
        public WeakReference<Policy> mRef = null;

        public CopyAsyncTask(Policy policy) {
            mRef = new WeakReference<>(policy);
        }

        @Override
        public Void doInBackground(String... params) {
            Policy policy = mRef.get();
            if (policy != null && params != null && params.length > 0) {
                /** 정책 파일을 업데이트한다. */
                policy.setPolicyParser();
                // Runs after setPolicyParser returns, on the background thread, whether it
                // succeeded or failed, so the result code is final by the time the callback runs.
                policy.updateComplete(params[0]);
            }
            return null;
        }
    }

    // 정책 파일 XML Parsing
    private void setPolicyParser() {
        // Download, signature check, decryption, temporary file write, XML parse into PolicySP and
        // temporary file removal, in that order; each failure maps to a result code in the catches
        // below.
        BufferedReader in;
        InputStream is = null;
        OutputStream output;

        XmlPullParserFactory factory;
        XmlPullParser parser;
        String name="";
        String key="";
        String value="";
        try {
            // 서버에서 정책 파일을 다운로드 한다.
            final URLConnection connection = new URL(mUrlPolicy).openConnection();
            // Connect timeout is fixed at 1200 ms; the read timeout is half of
            // GlobalValues.getUpdateMaxTime(), so a value of 10000 gives 5000 ms.
            connection.setConnectTimeout(1200);
            connection.setReadTimeout(GlobalValues.getUpdateMaxTime() / 2);
            in = new BufferedReader(new InputStreamReader(connection.getInputStream(), DroidXState.decodeString("")));
            final StringBuilder sbPolicy = new StringBuilder();
            final char buff[] = new char[1024];
            for (int read = in.read(buff); read != -1; read = in.read(buff)) {
                sbPolicy.append(buff, 0, read);
            }

            // A blank body is turned into an IOException so it takes the IOException catch, which
            // records 8 or 5 depending on the message.
            if (sbPolicy.toString().trim().length() == 0) {
                DXLog.LOGE(RootingResult.decodeString(""), DroidXState.decodeString(""));
                throw new IOException(RootingResult.decodeString(""));
            }

            /** 서명 검증 시작 **/
            if (!isSignature(sbPolicy.toString())) {
                // isSignature has already recorded 6, or 3 if decrypting the signature failed, so
                // this 5 is dropped by the first-wins latch.
                setPolicyResult(5);
                return;
            }

            /** 서명 검증 종료  **/
            String strDecryptPolicy = getPolicyDecrypt(sbPolicy.toString());
            // getPolicyDecrypt returns "" after recording 3 on failure, so this 5 only sticks when
            // decryption produced blank text without an exception.
            if (strDecryptPolicy == null || strDecryptPolicy.trim().length() <= 0) {
                setPolicyResult(5);
                return;
            }

            // 복호화한 정책 파일을 내부 저장소에 임시 파일로 저장한다.
            output = mContext.openFileOutput(DroidXState.decodeString(""), Context.MODE_PRIVATE);
            output.write(strDecryptPolicy.getBytes());
            output.close();

            // 저장한 정책 파일을 읽기 위해서 불러온다.
            is = new BufferedInputStream(mContext.openFileInput(RootingResult.decodeString("")));

            //XML Parsing을 위한 Factory와 Parser 선언
            factory = XmlPullParserFactory.newInstance();
            parser = factory.newPullParser();
            parser.setInput(is, DroidXState.decodeString("")); // Input 스트림의 문자열 인코딩을 설정한다.

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG: // Tag가 시작할 때 구현
                        // name keeps the last start tag seen; the END_TAG case tests this saved
                        // name, not the closing tag's own name.
                        name = parser.getName();

                        // For this element kind only the key comes from an attribute; its value is
                        // filled from the element text in the TEXT case.
                        if (name.equals(RootingResult.decodeString(""))) {
                            key = parser.getAttributeValue(null,DroidXState.decodeString(""));
                        } else if (name.equals(DroidXState.decodeString(""))) {
                            key = parser.getAttributeValue(null,RootingResult.decodeString(""));
                            value = parser.getAttributeValue(null,DroidXState.decodeString(""));
                        } else if (name.equals(RootingResult.decodeString(""))) {
                            key = parser.getAttributeValue(null,RootingResult.decodeString(""));
                            value = parser.getAttributeValue(null,DroidXState.decodeString(""));
                        }
                        break;
                    case XmlPullParser.TEXT: // name에 해당되는 text
                        if (name.equals(RootingResult.decodeString(""))) {
                            value = parser.getText();
                        }
                        break;
                    case XmlPullParser.END_TAG: // Tag가 끝날 때 구현
                        // Each completed entry is written to PolicySP as (name, key, value), then
                        // the holders are reset so a later unrelated end tag cannot store it
                        // again.
                        if (name.equals(DroidXState.decodeString("")) || name.equals(RootingResult.decodeString(""))
                                || name.equals(DroidXState.decodeString(""))) {
                            // 내부 저장소에 name과 key, value를 저장한다.
                            mPolicySP.setPolicySP(name, key, value);
                            name = "";
                            key = "";
                            value = "";
                        }
                        break;
                }
                eventType = parser.next();
            }

            // 임시로 사용한 정책 파일을 삭제한다.
            File file = new File(mContext.getFilesDir(), RootingResult.decodeString(""));
            if (file.exists()) {
                boolean bDelete = file.delete();

                if (!bDelete) {
                    throw new IOException(DroidXState.decodeString(""));
                }
            }
        } catch (XmlPullParserException e) {

            // Malformed XML records 2.
            DXLog.LOGE(TAG, RootingResult.decodeString("") + e.getMessage());
            setPolicyResult(2);
        } catch (FileNotFoundException e) {

            // FileNotFoundException records 4, for example when the policy URL is not found or the
            // temporary file cannot be opened.
            DXLog.LOGE(TAG, DroidXState.decodeString("") + e.getMessage());
            setPolicyResult(4);
        } catch (SocketTimeoutException e) {

            // Timeouts record 8; this catch and the one above must come before IOException because
            // both are its subclasses.
            DXLog.LOGE(TAG, RootingResult.decodeString("") + e.getMessage());
            setPolicyResult(8);
        } catch (IOException e) {
            String err = e.getMessage();

            DXLog.LOGE(TAG, DroidXState.decodeString("") + err);
            // Other IOExceptions record 8 when the message contains a decoded marker, matching the
            // timeout code, and 5 otherwise; a null message is replaced by a decoded default
            // before the test.
            if((err==null? RootingResult.decodeString(""):err).contains(DroidXState.decodeString(""))) {
                setPolicyResult(8);
            } else {
                setPolicyResult(5);
            }
        } catch (IndexOutOfBoundsException e) {

            DXLog.LOGE(TAG, RootingResult.decodeString("") + e.getMessage());
            setPolicyResult(5);
        } finally {
            // 스트림이 열려 있으면 닫는다.
            if (null != is) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 업데이트 결과를 SP에 저장한다.
     */
    public void setPolicyResultFromUpdate(int source) {
        // SP에 패키지에 해당하는 업데이트 결과 세팅
        String strResult;
        // Stores one of two decoded strings under a decoded key for mPackageName: the second only
        // when source is 4, the default for any other value, including the 0 passed by
        // Load(String).
        strResult = RootingResult.decodeString("");

        if (source == 4) {
            strResult = DroidXState.decodeString("");
        }

        mPolicySP.setPolicySP(RootingResult.decodeString(""), mPackageName, strResult);
    }

    /**
     * Downloads the signature file, decrypts it with the same key as the policy, turns the hex
     * text into bytes and verifies them against the downloaded policy text with the certificate's
     * public key; records 6 and returns false when the signature is blank or verification fails.
     */
    private boolean isSignature(String content) {
        BufferedReader in;
        InputStream is = null;

        // 서버 URL에서 서명 파일을 다운로드 한다.
        final StringBuilder sbSignature = new StringBuilder();
        // Download errors are only logged; the builder then stays empty and the blank check below
        // records 6.
        try {
            is = new URL(mUrlSign).openStream();
            in = new BufferedReader(new InputStreamReader(is, RootingResult.decodeString("")));
            final char buff[] = new char[1024];
            for (int len = in.read(buff); len != -1; len = in.read(buff))
                sbSignature.append(buff, 0, len);
        } catch (FileNotFoundException e) {
            DXLog.LOGE(TAG, DroidXState.decodeString("") + e.getMessage());
        } catch (SocketTimeoutException e) {
            DXLog.LOGE(TAG, RootingResult.decodeString("") + e.getMessage());
        } catch (Exception e) {
            DXLog.LOGE(TAG, DroidXState.decodeString("") + e.getMessage());
        }

        if (sbSignature.toString().trim().length() == 0) {
            DXLog.LOGE(RootingResult.decodeString(""), DroidXState.decodeString(""));
            setPolicyResult(6);
            return false;
        }

        // On decryption failure this is "" and 3 is recorded; "" converts to an empty byte array,
        // verification then fails and the 3 stands.
        String strDecryptedHashSale = getPolicyDecrypt(sbSignature.toString());
        // A null key makes initVerify throw, which the catch turns into a false result.
        PublicKey publicKey = getPublicKey();
        boolean bVerify = false;

        try {
            /** 해쉬 서명 검증 */
            Signature sig = Signature.getInstance(RootingResult.decodeString("")); // 서명에 사용할 해쉬 알고리즘 지정
            sig.initVerify(publicKey); // 검증에 사용할 키(공개키) 객체를 지정
            // The signature covers the policy text as downloaded, before Base64 and DES decoding,
            // encoded with the platform default charset.
            sig.update(content.getBytes()); // 서명을 수행할 정보 제공

            bVerify = sig.verify(toBytesFromHexString(strDecryptedHashSale));
            // 입력받은 서명의 유효성 확인
        } catch (Exception e) {
            DXLog.LOGE(TAG, DroidXState.decodeString("") + e.getMessage());
        }

        if (!bVerify) {
            setPolicyResult(6);
        }

        DXLog.LOGD(TAG, RootingResult.decodeString("") + bVerify);

        return bVerify;
    }

    /**
     * Resets the result latch first so each update starts at 0; the URLs must already be set
     * because the background task reads them.
     */
    private void copy(String strPackages) {
        bPolicyResult = false;
        iPolicyResult = 0;

        if (!isNetworkConnected()) {
            DXLog.LOGE(TAG, RootingResult.decodeString(""));
            setPolicyResult(1);
            // Offline: records 1 and reports completion synchronously on the caller's thread
            // without starting the task.
            updateComplete(strPackages);
        } else {
            //policy file 복호화 및 저장
            CopyAsyncTask task = new CopyAsyncTask(this);
            // On Honeycomb and later the task goes to the thread pool so it can run alongside
            // other AsyncTasks instead of queuing on the serial default executor.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB) {
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, strPackages);
            } else {
                task.execute(strPackages);
            }
        }
    }

    /**
     * 현재 디바이스가 유효한 네트워크에 접속되어 있는지 확인한다.
     * @return 성공여부
     */
    private boolean isNetworkConnected() {
        // Counts as connected only with an active network of type mobile, Wi-Fi or one of three
        // further raw type codes; a missing service or no active network counts as offline.
        ConnectivityManager connManager = (ConnectivityManager) mContext.getSystemService(DroidXState.decodeString(""));

        if (connManager == null) {
            return false;
        }
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info == null) {
            return false;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_WIFI:
            case 7:
            case 9:
            case 17:
                return true;
            default:
                return false;
        }
    }

    /**
     * Base64-decodes, decrypts with Des using cbKey, then decodes the bytes with a decoded charset
     * name; bad Base64 or an unknown charset records 3 and returns "" instead of null.
     */
    private String getPolicyDecrypt(String str) {
        try {
            byte[] inputValuemksBytes = Base64.decode(str, Base64.DEFAULT);
            Des entropy = new Des();
            byte[] output = entropy.decrypt(inputValuemksBytes, cbKey);
            return new String(output, DroidXState.decodeString(""));
        } catch (UnsupportedEncodingException e) {
            DXLog.LOGE(TAG, RootingResult.decodeString("") + e.getMessage());
            setPolicyResult(3);
        } catch (IllegalArgumentException e) {
            DXLog.LOGE(TAG, DroidXState.decodeString("") + e.getMessage());
            setPolicyResult(3);
        }
        return "";
    }

    /**
     * The context is kept for file, asset and network access, and PolicySP is built from the same
     * context.
     */
    public Policy(Context appContext) {
        mContext = appContext;

        this.mPolicySP = new PolicySP(appContext);
    }

    /**
     * Does nothing when no service callback is registered.
     */
    private void updateComplete(String packages) {
        if (ServiceCallbackController.getServiceCallback() != null)
            ServiceCallbackController.getServiceCallback().onPolicyUpdatePolicyComplete(packages);
    }

    /**
     * Parses two hex digits per byte: "0aff" has length 4, giving 2 bytes, 0x0a and 255 cast to
     * -1. Odd length throws IllegalArgumentException, and a non-hex pair makes parseShort throw
     * NumberFormatException, which isSignature's catch also covers.
     */
    private byte[] toBytesFromHexString(String paramString)
            throws IllegalArgumentException {
        if (paramString == null) {
            return null;
        }
        int len = paramString.length();
        if (len % 2 == 1)
            throw new IllegalArgumentException(DroidXState.decodeString("") + paramString
                    + RootingResult.decodeString(""));
        int slen = len / 2;
        byte[] arrayOfByte = new byte[slen];
        for (int i = 0; i < slen; i++) {
            arrayOfByte[i] = ((byte) Short.parseShort(paramString.substring(i * 2, (i * 2) + 2), 16));
        }
        return arrayOfByte;
    }

    /**
     * Reads an X.509 certificate from the app assets and returns its public key; any failure while
     * opening, parsing or closing returns null, which makes isSignature fail.
     */
    private PublicKey getPublicKey() {
        PublicKey publicKey = null;
        X509Certificate x509Certificate;
        InputStream isKey = null;
        try {
            isKey = mContext.getAssets().open(DroidXState.decodeString(""));
            CertificateFactory factory = CertificateFactory.getInstance(RootingResult.decodeString(""));
            x509Certificate = (X509Certificate) factory.generateCertificate(isKey);
        } catch (Exception e) {
            DXLog.LOGE(TAG, RootingResult.decodeString("") + e.getMessage());
            return null;
        } finally {
            if (isKey != null) {
                try {
                    isKey.close();
                } catch (IOException e) {
                    DXLog.LOGE(TAG, DroidXState.decodeString("") + e.getMessage());
                    return null;
                }
            }
        }
        publicKey = x509Certificate.getPublicKey();
        return publicKey;
    }

    /**
     * First-wins latch: after one code is set, later calls are ignored until copy resets it, so 6
     * followed by 5 leaves 6.
     */
    private void setPolicyResult(int result) {
        if (!bPolicyResult) {
            DXLog.LOGD(TAG, DroidXState.decodeString("") + result);
            iPolicyResult = result;
            bPolicyResult = true;
        }
    }

    /**
     * 0 means no failure was recorded; the background task sets this asynchronously, so it is
     * meaningful once the completion callback has fired.
     */
    public int getPolicyResult() {
        return iPolicyResult;
    }

    /**
     *
     * 정책 파일을 업데이트 한다.
     */
    public void Load() {
        // Uses the app's own package name, builds both URLs from the callback-supplied prefix, or
        // a decoded default, plus decoded pieces, then starts the update.
        Context actionContext = mContext;
        if(actionContext!=null) {
            mPackageName = actionContext.getPackageName();
        }

        String prefix = null;
        if (ServiceCallbackController.getServiceCallback() != null)
            prefix = ServiceCallbackController.getServiceCallback().onPolicyLoadGetUrlPrefixValue();

        if(prefix==null) prefix = RootingResult.decodeString("");

        final StringBuilder urlPolicy = new StringBuilder();
        urlPolicy.append(prefix);
        urlPolicy.append(DroidXState.decodeString(""));
        urlPolicy.append(mPackageName);
        urlPolicy.append(RootingResult.decodeString(""));
        // 정책 파일 URL 설정
        mUrlPolicy = urlPolicy.toString();

        // The builder is cleared and reused so the signature URL gets the same prefix and package
        // name with its own decoded pieces.
        urlPolicy.delete(0, urlPolicy.length());
        urlPolicy.append(prefix);
        urlPolicy.append(DroidXState.decodeString(""));
        urlPolicy.append(mPackageName);
        urlPolicy.append(RootingResult.decodeString(""));
        // 서명 파일 URL 설정
        mUrlSign = urlPolicy.toString();

        copy(mPackageName);
    }

    /**
     * 지정한 패키지 이름으로 정책 파일을 업데이트 한다.
     *
     * @param obj
     */
    public void Load(String obj) {
        // A leading marker on obj means the app's own package is used for the result entry and the
        // first character is stripped before obj goes into the URLs; otherwise obj serves as both.
        final StringBuilder urlPolicy = new StringBuilder();

        if (obj.startsWith(RootingResult.decodeString(""))) {
            mPackageName = mContext.getPackageName();
            obj = obj.substring(1, obj.length());
        } else {
            mPackageName = obj;
        }

        // Writes the default result string for the package before any download starts.
        setPolicyResultFromUpdate(0);

        String prefix = null;
        if (ServiceCallbackController.getServiceCallback() != null)
            prefix = ServiceCallbackController.getServiceCallback().onPolicyLoadGetUrlPrefixValue();

        if(prefix==null) prefix = DroidXState.decodeString("");

        urlPolicy.append(prefix);
        urlPolicy.append(RootingResult.decodeString(""));
        urlPolicy.append(obj);
        urlPolicy.append(DroidXState.decodeString(""));
        // 정책 파일 URL 설정
        mUrlPolicy = urlPolicy.toString();

        urlPolicy.delete(0, urlPolicy.length());
        urlPolicy.append(prefix);
        urlPolicy.append(RootingResult.decodeString(""));
        urlPolicy.append(obj);
        urlPolicy.append(DroidXState.decodeString(""));
        // 서명 파일 URL 설정
        mUrlSign = urlPolicy.toString();

        copy(mPackageName);
    }

    /**
     * These three only read state stored by PolicySP; no download happens here.
     */
    public boolean getPolicyExpired() {
        return this.mPolicySP.getPolicyExpired();
    }

    public boolean getPolicyExpired(String strPackage) {
        return this.mPolicySP.getPolicyExpired(strPackage);
    }

    public boolean getPolicyEngineUpdate() {
        return this.mPolicySP.getPolicyEngineUpdate();
    }
}
