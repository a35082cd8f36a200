package o;

import app.CertificateImportActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;
import com.torlavia.trading.tracker.Category;
import com.torlavia.trading.tracker.Event;
import com.torlavia.trading.tracker.Page;
import com.torlavia.ustock.tracker.StockplusTradeUstockEvent;

import java.lang.reflect.Method;
import java.util.HashMap;

public class CertificationManagerActivity extends BaseActivity implements View.OnClickListener {
    private static byte[] byteTable;
    private static short[] shortTable = {};
    private static int lengthBias = 25560;
    private static int indexBias = -2123839881;
    private static int charBias = 1627130467;
    private Object certificateInfo;
    private LoadingDialog progressDialog;
    ViewGroup issuedButton;
    ViewGroup getButton;
    ViewGroup pushButton;
    ViewGroup refreshButton;
    ViewGroup regeditOtherButton;
    ViewGroup changePasswordButton;
    ViewGroup deleteButton;

    static LoadingDialog getProgressDialog(CertificationManagerActivity activity) {
        return activity.progressDialog;
    }

    static Object setCertificateInfo(CertificationManagerActivity activity, Object info) {
        activity.certificateInfo = info;
        return info;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.setTheme(R.style.Theme_TradeForKakao);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.stockplus_trade_activity_certification_manager_center);
        ActionBar ab = this.getSupportActionBar();
        ab.setTitle(this.getString(R.string.stockplus_trade_certification_title));
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(false);
        this.issuedButton = (ViewGroup)this.findViewById(R.id.activity_certification_manager_center_issued);
        this.getButton = (ViewGroup)this.findViewById(R.id.activity_certification_manager_center_get);
        this.pushButton = (ViewGroup)this.findViewById(R.id.activity_certification_manager_center_push);
        this.refreshButton = (ViewGroup)this.findViewById(R.id.activity_certification_manager_center_refresh);
        this.regeditOtherButton = (ViewGroup)this.findViewById(R.id.activity_certification_manager_center_regedit_other);
        this.changePasswordButton = (ViewGroup)this.findViewById(R.id.activity_certification_manager_center_change_password);
        this.deleteButton = (ViewGroup)this.findViewById(R.id.activity_certification_manager_center_delete);
        this.issuedButton.setEnabled(false);
        this.getButton.setEnabled(false);
        this.pushButton.setEnabled(false);
        this.refreshButton.setEnabled(false);
        this.regeditOtherButton.setEnabled(false);
        this.changePasswordButton.setEnabled(false);
        this.deleteButton.setEnabled(false);
        this.issuedButton.setOnClickListener(this);
        this.getButton.setOnClickListener(this);
        this.pushButton.setOnClickListener(this);
        this.refreshButton.setOnClickListener(this);
        this.regeditOtherButton.setOnClickListener(this);
        this.changePasswordButton.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.progressDialog = new LoadingDialog(this);
        this.refreshCertificateInfo();
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            PermissionHelper.checkPermissions(this);
            Object app = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
            PendingNotice notice = (PendingNotice) invokeUnwrapped(((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("read"), app);
            if (notice.pending) {
                Object app2 = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                Object appContext = invokeUnwrapped(((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("INotificationSideChannel"), app2);
                int noticeId = notice.id;
                invokeUnwrapped(((Class<?>) ClassResolver.resolve(19, 7371, '\u0000')).getMethod("cancel", Context.class, int.class), null, appContext, noticeId);
            } else {
                notice.clear();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (PermissionHelper.dialog != null && PermissionHelper.dialog.isShowing()) {
            PermissionHelper.dialog.dismiss();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == 16908332) {
                Object app = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                ((AnalyticsTracker) invokeUnwrapped(((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("disconnect"), app)).sendEvent(StockplusTradeUstockEvent.CERTIFICATION_BACK, (String)null, (String)null);
                this.finish();
            }

            return super.onOptionsItemSelected(item);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            if (this.certificateInfo == null) {
                Toast.makeText(this, this.getString(R.string.stockplus_trade_certification_get_fail_connect_info_n_retry), Toast.LENGTH_SHORT).show();
                this.refreshCertificateInfo();
            } else {
                Intent intent = null;
                if (v.getId() == R.id.activity_certification_manager_center_issued) {
                    if (this.showLogoutDialogIfNeeded()) {
                        return;
                    }

                    EventTracker.getInstance().logEvent(Page.CERTIFICATION_MANAGER, Category.CERTIFICATE_ISSUE, Event.TAP != null ? Event.TAP.toString() : null, (String)null, new HashMap<String, Object>());
                    Object app = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                    ((AnalyticsTracker) invokeUnwrapped(((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("disconnect"), app)).sendEvent(StockplusTradeUstockEvent.CERTIFICATION_ISSUE, (String)null, (String)null);
                    intent = new Intent(this.getApplicationContext(), CertificateIssueActivity.class);
                } else if (v.getId() == R.id.activity_certification_manager_center_get) {
                    if (this.showLogoutDialogIfNeeded()) {
                        return;
                    }

                    EventTracker.getInstance().logEvent(Page.CERTIFICATION_MANAGER, Category.CERTIFICATE_GET, Event.TAP != null ? Event.TAP.toString() : null, (String)null, new HashMap<String, Object>());
                    Object app = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                    ((AnalyticsTracker) invokeUnwrapped(((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("disconnect"), app)).sendEvent(StockplusTradeUstockEvent.CERTIFICATION_GET, (String)null, (String)null);
                    intent = new Intent(this.getApplicationContext(), CertificateImportActivity.class);
                } else if (v.getId() == R.id.activity_certification_manager_center_push) {
                    EventTracker.getInstance().logEvent(Page.CERTIFICATION_MANAGER, Category.CERTIFICATE_PUSH, Event.TAP != null ? Event.TAP.toString() : null, (String)null, new HashMap<String, Object>());
                    Object app = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                    ((AnalyticsTracker) invokeUnwrapped(((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("disconnect"), app)).sendEvent(StockplusTradeUstockEvent.CERTIFICATION_PUSH, (String)null, (String)null);
                    intent = new Intent(this.getApplicationContext(), CertificationExportActivity.class);
                } else if (v.getId() == R.id.activity_certification_manager_center_refresh) {
                    if (this.showLogoutDialogIfNeeded()) {
                        return;
                    }

                    EventTracker.getInstance().logEvent(Page.CERTIFICATION_MANAGER, Category.CERTIFICATE_REFRESH, Event.TAP != null ? Event.TAP.toString() : null, (String)null, new HashMap<String, Object>());
                    Object app = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                    ((AnalyticsTracker) invokeUnwrapped(((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("disconnect"), app)).sendEvent(StockplusTradeUstockEvent.CERTIFICATION_REFRESH, (String)null, (String)null);
                    intent = new Intent(this.getApplicationContext(), CertificationRenewalActivity.class);
                } else if (v.getId() != R.id.activity_certification_manager_center_regedit_other) {
                    if (v.getId() != R.id.activity_certification_manager_center_change_password) {
                        if (v.getId() == R.id.activity_certification_manager_center_delete) {
                            if (this.showLogoutDialogIfNeeded()) {
                                return;
                            }

                            EventTracker.getInstance().logEvent(Page.CERTIFICATION_MANAGER, Category.CERTIFICATE_DELETE, Event.TAP != null ? Event.TAP.toString() : null, (String)null, new HashMap<String, Object>());
                            Object app = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                            ((AnalyticsTracker) invokeUnwrapped(((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("disconnect"), app)).sendEvent(StockplusTradeUstockEvent.CERTIFICATION_DELETE, (String)null, (String)null);
                            intent = new Intent(this.getApplicationContext(), CertificateDeleteActivity.class);
                        }
                    } else {
                        if (this.showLogoutDialogIfNeeded()) {
                            return;
                        }

                        EventTracker.getInstance().logEvent(Page.CERTIFICATION_MANAGER, Category.CERTIFICATE_CHANGE_PASSWORD, Event.TAP != null ? Event.TAP.toString() : null, (String)null, new HashMap<String, Object>());
                        Object app = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                        ((AnalyticsTracker) invokeUnwrapped(((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("disconnect"), app)).sendEvent(StockplusTradeUstockEvent.CERTIFICATION_CHANGE_PASSWORD, (String)null, (String)null);
                        intent = new Intent(this.getApplicationContext(), ChangePasswordActivity.class);
                    }
                } else {
                    if (this.showLogoutDialogIfNeeded()) {
                        return;
                    }

                    EventTracker.getInstance().logEvent(Page.CERTIFICATION_MANAGER, Category.CERTIFICATE_REGISTER_OTHER, Event.TAP != null ? Event.TAP.toString() : null, (String)null, new HashMap<String, Object>());
                    Object app = ((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                    ((AnalyticsTracker) invokeUnwrapped(((Class<?>) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("disconnect"), app)).sendEvent(StockplusTradeUstockEvent.CERTIFICATION_REGISTER_OTHER, (String)null, (String)null);
                    intent = new Intent(this.getApplicationContext(), CertificationActivity.class);
                }

                if (intent != null) {
                    intent.putExtra(buildText(getResources().getString(2131820604).substring(0, 21).codePointAt(7) - 1627130416, (short)0, (byte)(getResources().getString(2131820602).substring(0, 14).length() + 31), -25561, getResources().getString(2131820602).substring(0, 14).codePointAt(0) + 2123792097).intern(), this.certificateInfo == null ? JsonProvider.get().toJson(NullElement.INSTANCE) : JsonProvider.get().toJson(this.certificateInfo, this.certificateInfo.getClass()));
                    this.startActivity(intent);
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    private boolean showLogoutDialogIfNeeded() {
        try {
            Object sessionHolder = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object session = invokeUnwrapped(((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel"), sessionHolder);
            boolean bl = (Boolean) invokeUnwrapped(((Class<?>) ClassResolver.resolve(45, 6140, '\u0000')).getMethod("search"), session);
            if (bl) {
                (new android.app.AlertDialog.Builder(this)).setTitle(buildText(this.getPackageName().length() - 1627079977, (short)0, (byte)(this.getApplicationInfo().targetSdkVersion - 68), -25561, this.getApplicationInfo().targetSdkVersion + 2123839875).intern()).setMessage(this.getString(R.string.stockplus_trade_certification_must_logout_for_next_step)).setCancelable(false).setPositiveButton(buildText(this.getPackageName().length() - 1627086257, (short)0, (byte)(this.getApplicationInfo().targetSdkVersion - 34), -25561, this.getPackageName().length() + 2123839888).intern(), new DialogInterface.OnClickListener() {
                    private static final long KEY = -490114111285654006L;
                    private CertificationManagerActivity activity = CertificationManagerActivity.this;

                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        try {
                            ActionLogger.log(this.decode(new char[]{}).intern());
                            Object sessionHolder = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            Object session = invokeUnwrapped(((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel"), sessionHolder);
                            invokeUnwrapped(((Class<?>) ClassResolver.resolve(55, 6085, '\u0000')).getMethod("cancelAll", Context.class, boolean.class, String.class), session, this.activity, false, "");

                            Object sessionHolder2 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            Object session2 = invokeUnwrapped(((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel"), sessionHolder2);
                            invokeUnwrapped(((Class<?>) ClassResolver.resolve(45, 6140, '\u0000')).getMethod("onConnectionSuspended"), session2);

                            Object sessionHolder3 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            Object session3 = invokeUnwrapped(((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel"), sessionHolder3);
                            boolean stillActive = (Boolean) invokeUnwrapped(((Class<?>) ClassResolver.resolve(45, 6140, '\u0000')).getMethod("search"), session3);

                            if (stillActive) {
                                Object sessionHolder4 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                                Object session4 = invokeUnwrapped(((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel"), sessionHolder4);
                                invokeUnwrapped(((Class<?>) ClassResolver.resolve(45, 6140, '\u0000')).getMethod("onResult"), session4);
                            }

                            Object sessionHolder5 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                            Object session5 = invokeUnwrapped(((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("cancel"), sessionHolder5);
                            invokeUnwrapped(((Class<?>) ClassResolver.resolve(45, 6140, '\u0000')).getMethod("setInternalConnectionCallback"), session5);
                        } catch (Throwable t) {
                            throw sneakyThrow(t);
                        }
                    }

                    // Decrypts the characters, unmasks them and drops the 4-character header
                    private String decode(char[] key) {
                        char[] chars = CharDecoder.decode(KEY, key);
                        for (int n3 = 4; n3 < chars.length; n3++) {
                            chars[n3] = (char)(chars[n3] ^ chars[n3 % 4] ^ (n3 - 4) * KEY);
                        }

                        return new String(chars, 4, chars.length - 4);
                    }
                }).setNegativeButton(buildText(this.getApplicationInfo().targetSdkVersion - 1627077784, (short)0, (byte)(this.getResources().getString(2131820602).substring(0, 14).length() - 94), -25561, this.getResources().getString(2131821070).substring(10, 11).length() + 2123839907).intern(), (DialogInterface.OnClickListener)null).show();
                return true;
            } else {
                return false;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    final void refreshCertificateInfo() {
        try {
            Object managerHolder = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            SecurityFirmManager manager = (SecurityFirmManager) invokeUnwrapped(((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl"), managerHolder);
            if (manager.selectedFirm == null) {
                this.showToastMessage(buildText(this.getApplicationInfo().targetSdkVersion - 1627078883, (short)0, (byte)(getResources().getString(2131820609).substring(9, 10).codePointAt(0) - 146), -25561, this.getPackageName().codePointAt(6) + 2123839800).intern());
                this.finish();
            } else if (this.progressDialog.isShowing()) {
                return;
            } else {
                this.progressDialog.show();
                Object managerHolder2 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                SecurityFirmManager manager2 = (SecurityFirmManager) invokeUnwrapped(((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl"), managerHolder2);
                ServerApi.request(manager2.selectedFirm.code, this.getVersionCodeString(), new CertificateStatusCallback(this));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.checkPermissions(this);
    }

    // Decodes an obfuscated string from the lookup tables
    private static String buildText(int base, short key, byte key2, int offset, int v) {
        StringBuilder result = new StringBuilder();
        int length = offset + lengthBias;
        boolean tag = length == -1;

        if (tag) {
            if (byteTable != null) {
                length = (byte) (byteTable[indexBias + v] + lengthBias);
            } else {
                length = (short) (shortTable[indexBias + v] + lengthBias);
            }
        }

        if (length > 0) {
            int idx = v + length - 2 + indexBias + (tag ? 1 : 0);
            char a = (char)(base + charBias);
            result.append(a);
            for (int i = 1; i < length; i++) {
                if (byteTable != null) {
                    a = (char)(a + ((byte) (byteTable[idx] + key) ^ key2));
                } else {
                    a = (char)(a + ((short) (shortTable[idx] + key) ^ key2));
                }
                idx--;
                result.append(a);
            }
        }
        return result.toString();
    }

    // Invokes the method and rethrows the invoked method's own exception instead of the reflective wrapper
    private static Object invokeUnwrapped(Method method, Object target, Object... args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
