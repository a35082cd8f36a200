package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import com.torlavia.trading.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CertificationJobsTest {

    // Self-signed test certificates: CN=Old valid 2000-2001, CN=New valid 2000-2099 (O=TestCA, OU=personal).
    private static final String EXPIRED = "MIIBazCCARGgAwIBAgIBBzAKBggqhkjOPQQDAjA/MQswCQYDVQQGEwJLUjEPMA0GA1UECgwGVGVzdENBMREwDwYDVQQLDAhwZXJzb25hbDEMMAoGA1UEAwwDT2xkMB4XDTAwMDEwMTAwMDAwMFoXDTAxMDEwMTAwMDAwMFowPzELMAkGA1UEBhMCS1IxDzANBgNVBAoMBlRlc3RDQTERMA8GA1UECwwIcGVyc29uYWwxDDAKBgNVBAMMA09sZDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABAaTn9WOYAEiFC7qoCxLoSj4RhZ+gMlCVCVQMdmV7CbLsQ79FHZ4tQ2KXt6E8mvy+nHSrlRHCF2r5WpFgfdg1hUwCgYIKoZIzj0EAwIDSAAwRQIhAJNWuiN2Se18MtHMAbMjcSTL9WsNk1/+M+dnDmEz83puAiARL0TNQnlxanNQdhTeoAFomtElGai3MS1x1KggczUmHw==";
    private static final String VALID = "MIIBbTCCAROgAwIBAgIBCDAKBggqhkjOPQQDAjA/MQswCQYDVQQGEwJLUjEPMA0GA1UECgwGVGVzdENBMREwDwYDVQQLDAhwZXJzb25hbDEMMAoGA1UEAwwDTmV3MCAXDTAwMDEwMTAwMDAwMFoYDzIwOTkxMjMxMDAwMDAwWjA/MQswCQYDVQQGEwJLUjEPMA0GA1UECgwGVGVzdENBMREwDwYDVQQLDAhwZXJzb25hbDEMMAoGA1UEAwwDTmV3MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEBpOf1Y5gASIULuqgLEuhKPhGFn6AyUJUJVAx2ZXsJsuxDv0Udni1DYpe3oTya/L6cdKuVEcIXavlakWB92DWFTAKBggqhkjOPQQDAgNIADBFAiBirNoo0hoCq38gCtSxTAse0oYOwR3t+WH7c3iw12QstAIhAIgP+taxQ8tfiOMxxfVfYiiAX06MmA8HcWLOmaHQOKyL";

    // Made with openssl: CN=Hong Gildong, OU=personal and BANK, O=TestCA, C=KR, serial 4660.
    private static final String CERT = "MIICsTCCAhqgAwIBAgICEjQwDQYJKoZIhvcNAQELBQAwVzELMAkGA1UEBhMCS1IxDzANBgNVBAoMBlRlc3RDQTERMA8GA1UECwwIcGVyc29uYWwxDTALBgNVBAsMBEJBTksxFTATBgNVBAMMDEhvbmcgR2lsZG9uZzAgFw0yNjAxMDEwMDAwMDBaGA8yMDk5MTIzMTAwMDAwMFowVzELMAkGA1UEBhMCS1IxDzANBgNVBAoMBlRlc3RDQTERMA8GA1UECwwIcGVyc29uYWwxDTALBgNVBAsMBEJBTksxFTATBgNVBAMMDEhvbmcgR2lsZG9uZzCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEAyN60vPY4fO6Qr4+e/qjdFw1pxCM+IfN3Ogv9V8dAIdBDwSIG5Nf93sPC7mDFUSE2af4yOOJLn4L1Nmk+WxlV/87XqTiv4zNL8GQthblggXF0tl6p2VdZO4zGUQUM3ihbiECszxJBxQF5hG7A737TCKxdHjA6Vp4ymDSxoGG5wPECAwEAAaOBiTCBhjAdBgNVHQ4EFgQUQ/X/RIXA6I6irKonQuH16bO1MOUwHwYDVR0jBBgwFoAUQ/X/RIXA6I6irKonQuH16bO1MOUwDwYDVR0TAQH/BAUwAwEB/zAUBgNVHSAEDTALMAkGByqDGodnAQEwHQYDVR0RBBYwFKASBgYqgxqHZwKgCAwGSUQ3Nzg4MA0GCSqGSIb3DQEBCwUAA4GBABLSKZxEcV9gms+FD41ShpuM6nBjpk3caWX+oOm5KdmxpiH+pIIa+eXLZ0AIF/ZzNcTy8FNqRoD2+TUekhVPjv4loU32rpgomLn1VnvuYqakenO2AtszuECxWPB8nQSIJbMvrXrTmLzjX1j09L1ACMvKWKtLpASJnDukng3UTVxk";

    // Made with openssl: CN=Kim Cheolsu, O=TestCA, no country.
    private static final String NO_COUNTRY = "MIIBkTCCATigAwIBAgIBCTAKBggqhkjOPQQDAjAnMRQwEgYDVQQDDAtLaW0gQ2hlb2xzdTEPMA0GA1UECgwGVGVzdENBMCAXDTI2MTIxNzE3MjYxMloYDzIxMjYxMTIzMTcyNjEyWjAnMRQwEgYDVQQDDAtLaW0gQ2hlb2xzdTEPMA0GA1UECgwGVGVzdENBMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEWFI5HE+z/EW94rxMUPjJ36ykS+qNkkVc4n8RhY3M6W06d+YD12qZfJNCyfDJ8x7v1302Nhrym5edmoSPwaHntKNTMFEwHQYDVR0OBBYEFECLhWy+QrXlFCJdWrf1ZAQeB3vkMB8GA1UdIwQYMBaAFECLhWy+QrXlFCJdWrf1ZAQeB3vkMA8GA1UdEwEB/wQFMAMBAf8wCgYIKoZIzj0EAwIDRwAwRAIgOq+YxEst7eZpoPXHEzOO/qS8IP/9QVVQsJklA0GEXDsCIERmhWLrJLYfHb3K6X4d+B9Q/3mQ3rL2/YfXFBf6loPb";

    private static CertificateItem item(String base64) {
        return new CertificateItem(new com.selvetra.ks.KSCertificate(java.util.Base64.getDecoder().decode(base64), "d", "d/signCert.der", "d/signPri.key"));
    }

    @Test
    public void selectListLetsOnlyValidCertificatesBeChecked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CertificationListAdapter adapter = new CertificationListAdapter(activity, (byte) 1);
        adapter.add(item(EXPIRED));
        adapter.add(item(VALID));
        android.widget.FrameLayout parent = new android.widget.FrameLayout(activity);
        android.view.View expired = adapter.getView(0, null, parent);
        android.view.View valid = adapter.getView(1, null, parent);
        assertEquals("Old personal", ((android.widget.TextView) expired.findViewById(R.id.list_certification_user)).getText().toString());
        assertEquals("TestCA / 7", ((android.widget.TextView) expired.findViewById(R.id.list_certification_issue)).getText().toString());
        assertEquals(android.view.View.VISIBLE, expired.findViewById(R.id.list_certification_remain_type).getVisibility());
        assertEquals(android.view.View.GONE, expired.findViewById(R.id.list_certification_check).getVisibility());
        assertEquals(android.view.View.GONE, valid.findViewById(R.id.list_certification_remain_type).getVisibility());
        assertEquals(android.view.View.VISIBLE, valid.findViewById(R.id.list_certification_check).getVisibility());
    }

    @Test
    public void pemBodyDecodesBetweenHeaderAndFooter() throws Exception {
        byte[] body = PemDecoder.decode("-----BEGIN CERTIFICATE-----\r\nZm9v\r\nYmFy\r\n-----END CERTIFICATE-----\r\n");
        assertEquals("foobar", new String(body, "US-ASCII"));
    }

    @Test
    public void deleteDialogDeletesOnlyOnConfirm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] deletes = {0};
        CertificationDeleteDialog cancelled = new CertificationDeleteDialog(activity, "Kim", v -> deletes[0]++);
        cancelled.show();
        cancelled.findViewById(R.id.popup_btn_cancel).performClick();
        assertEquals(0, deletes[0]);
        assertFalse(cancelled.isShowing());

        CertificationDeleteDialog confirmed = new CertificationDeleteDialog(activity, "Kim", v -> deletes[0]++);
        confirmed.show();
        confirmed.findViewById(R.id.popup_btn_confirm).performClick();
        assertEquals(1, deletes[0]);
        assertFalse(confirmed.isShowing());
    }

    @Test
    public void twoButtonDialogTellsWhichButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StringBuilder calls = new StringBuilder();
        CertificationTwoButtonDialog.Listener listener = new CertificationTwoButtonDialog.Listener() {
            public void onCancel() { calls.append("cancel,"); }
            public void onOk() { calls.append("ok,"); }
        };
        CertificationTwoButtonDialog first = new CertificationTwoButtonDialog(activity, "Title", "Body", listener);
        first.show();
        first.findViewById(R.id.dialog_certification_two_button_ok).performClick();
        CertificationTwoButtonDialog second = new CertificationTwoButtonDialog(activity, "Title", "Body", listener);
        second.show();
        second.findViewById(R.id.dialog_certification_two_button_cancel).performClick();
        assertEquals("ok,cancel,", calls.toString());
        assertFalse(second.isShowing());
    }

    @Test
    public void renewalListsStoredCertificatesAndAsksForThePassword() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        java.io.File dir = new java.io.File(app.getApplicationInfo().dataDir, "NPKI/TestCA/USER/cn=New");
        com.selvetra.ks.KSUtil.saveFileAppend(dir + "/signCert.der", java.util.Base64.getDecoder().decode(VALID), false);
        com.selvetra.ks.KSUtil.saveFileAppend(dir + "/signPri.key", new byte[]{1}, false);
        CertificationRenewalActivity activity = Robolectric.buildActivity(CertificationRenewalActivity.class).setup().get();
        android.widget.ListView list = (android.widget.ListView) activity.certFragment.getView();
        assertEquals(1, list.getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        NonSwipeViewPager pager = activity.findViewById(R.id.activity_certification_manage_container);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.stockplus_trade_certification_input_cert_password),
                ((android.widget.TextView) activity.findViewById(R.id.activity_certification_renewal_title)).getText().toString());
        assertEquals("New", activity.passwordFragment.certificate.name);
        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(null, activity.certFragment.selection);
    }

    @Test
    public void loginManagerWaitsForTheChosenCertificate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        com.torlavia.trading.manager.certification.CertificationLoginManager manager =
                new com.torlavia.trading.manager.certification.CertificationLoginManager(activity, "F1");
        StringBuilder seen = new StringBuilder();
        manager.login(activity, "firm", status -> seen.append(status).append(','));
        android.content.Intent select = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CertificationSelectActivity.class.getName(), select.getComponent().getClassName());
        // the selection screen, which alone records the chosen certificate, stops before it lists any
        assertStop("o.ClassResolver", "o.CertificationSelectActivity.onCreate", () -> Robolectric.buildActivity(CertificationSelectActivity.class, select).create());
        manager.resume();
        manager.requestCertificate(activity, "firm", status -> seen.append(status).append(','));
        MessageSender.send("SESSION_OUT", null);
        assertEquals("RUNNING,IDLE,RUNNING,IDLE,", seen.toString());
        assertStop("common.LoginHelper", "com.torlavia.trading.manager.certification.CertificationLoginManager$15.onResult",
                () -> manager.requestLogin(result -> { }));
    }

    /** Runs a step that must stop at the hidden helper (its class) called from the first commit's line in where ("Class.method"). */
    private static void assertStop(String helper, String where, org.junit.function.ThrowingRunnable step) {
        StackTraceElement[] stack = org.junit.Assert.assertThrows(IllegalStateException.class, step).getStackTrace();
        assertEquals(helper, stack[0].getClassName());
        assertEquals(where, stack[1].getClassName() + "." + stack[1].getMethodName());
    }

    @Test
    public void storeSavesListsAndDeletesACertificate() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        byte[] der = java.util.Base64.getDecoder().decode(CERT);
        org.junit.Assert.assertTrue(com.selvetra.ks.KSCertificateManager.saveCertAndKeytoApp(der, new byte[]{1, 2}, app));
        com.torlavia.trading.manager.certification.CertificationManager manager =
                com.torlavia.trading.manager.certification.CertificationManager.getInstance();
        java.util.List<CertificateItem> stored = manager.loadCertificates(app);
        assertEquals(1, stored.size());
        assertEquals("Hong Gildong", stored.get(0).name);
        CertificateInfo info = com.torlavia.trading.manager.certification.CertificationManager.toInfo(stored.get(0));
        org.junit.Assert.assertTrue(info.file.getPath(), info.file.getPath().contains("/NPKI/TestCA/USER/"));
        assertEquals(0, com.selvetra.ks.KSCertificateManager.deleteCert(info.file.getPath()));
        assertEquals(0, manager.loadCertificates(app).size());

        // a subject with no country is stored all the same
        org.junit.Assert.assertTrue(com.selvetra.ks.KSCertificateManager.saveCertAndKeytoApp(java.util.Base64.getDecoder().decode(NO_COUNTRY), new byte[]{1, 2}, app));
        assertEquals("Kim Cheolsu", manager.loadCertificates(app).get(0).name);
    }

    @Test
    public void autoSignReportsAOneTimeCertificateWithoutAnEndDateAsAFailure() throws Exception {
        com.sun.net.httpserver.HttpServer server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(java.net.InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"data\":{}}".getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("autosign.server", "http://127.0.0.1:" + server.getAddress().getPort());
        java.util.List<String> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
        com.melvozo.cert.sdk.network.OnResponseListener listener = new com.melvozo.cert.sdk.network.OnResponseListener() {
            public void onSuccess(Object object) { seen.add("success"); }
            public void onFailure(com.melvozo.cert.sdk.network.model.ErrorResponse error) { seen.add("failure"); }
        };
        try {
            com.melvozo.cert.sdk.autosign.AutoSign.getInstance().init(RuntimeEnvironment.getApplication(), "client", "key", listener);
            awaitAnswers(seen, 1);
            com.melvozo.cert.sdk.autosign.AutoSign.getInstance().confirmLogin("tx", listener);
            awaitAnswers(seen, 2);
            assertEquals(java.util.Arrays.asList("success", "failure"), seen);
        } finally {
            server.stop(0);
        }
    }

    private static void awaitAnswers(java.util.List<String> seen, int count) throws InterruptedException {
        for (int i = 0; i < 500 && seen.size() < count; i++) {
            Thread.sleep(10);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void importScreenStopsAtItsBase() {
        // the relay session (protocol) that the import task reads is opened only past this stop
        assertStop("o.ReflectionHelper", "o.SecureActivity.onCreate", () -> Robolectric.buildActivity(app.CertificateImportActivity.class).create());
    }

    @Test
    public void changePasswordScreenStopsAtItsPagersHiddenArgumentName() {
        try {
            Robolectric.buildActivity(ChangePasswordActivity.class).setup();
            org.junit.Assert.fail();
        } catch (ArrayIndexOutOfBoundsException hidden) {
            assertEquals(ChangePasswordPagerAdapter.class.getName(), hidden.getStackTrace()[0].getClassName());
            assertEquals("getItem", hidden.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void linkScreenStopsAtItsHiddenStringAsItIsMade() {
        try {
            Robolectric.buildActivity(CertificationLinkActivity.class);
            org.junit.Assert.fail();
        } catch (ArrayIndexOutOfBoundsException hidden) {
            assertEquals(CertificationLinkActivity.class.getName(), hidden.getStackTrace()[0].getClassName());
            assertEquals("<init>", hidden.getStackTrace()[1].getMethodName());
        }
    }

    @Test
    public void centreStopsAtTheFirmLookupAndWithoutAnAnswerOffersToLeave() {
        org.robolectric.android.controller.ActivityController<CertificationManagerActivity> controller =
                Robolectric.buildActivity(CertificationManagerActivity.class);
        assertStop("o.ClassResolver", "o.CertificationManagerActivity.refreshCertificateInfo", controller::create);
        CertificationManagerActivity centre = controller.get();
        assertFalse(centre.issuedButton.isEnabled());
        assertFalse(centre.deleteButton.isEnabled());
        new CertificateStatusCallback(centre).onError(new java.io.IOException());
        android.app.AlertDialog retry = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        retry.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        org.junit.Assert.assertTrue(centre.isFinishing());
    }

    @Test
    public void registerOtherWizardStopsAtItsBasesFirmLookupAndItsPagerHandsEachStepTheWizard() {
        org.robolectric.android.controller.ActivityController<CertificationActivity> controller =
                Robolectric.buildActivity(CertificationActivity.class);
        assertStop("o.ReflectionHelper", "o.SecureActivity.onCreate", controller::create);
        CertificationActivity wizard = controller.get();
        CertificationPagerAdapter pages = new CertificationPagerAdapter(wizard, wizard.getSupportFragmentManager());
        assertEquals(13, pages.getCount());
        CertificationBaseFragment last = (CertificationBaseFragment) pages.getItem(12);
        org.junit.Assert.assertSame(wizard.secondInputFragment, last);
        org.junit.Assert.assertNotSame(wizard.inputFragment, last);
        org.junit.Assert.assertSame(wizard, last.stepListener);
        org.junit.Assert.assertTrue(last instanceof CertificationFragment && pages.getItem(1) instanceof CertificationFragment);
        androidx.fragment.app.Fragment card = pages.getItem(9);
        org.junit.Assert.assertTrue(card == wizard.manageFragment && pages.getItem(10) instanceof CertificationQnaFragment);
        org.junit.Assert.assertTrue(pages.getItem(7) == wizard.registerFragment && pages.getItem(8) == wizard.otherFragment);
    }

    @Test
    public void certificatePasswordPageStopsAtItsKeypadAndAsksForTheCertificatePasswordFirst() {
        // the page's certificate, typed password and trade-password flag come from the wizard and the keypad, both past hidden stops
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        CertificationFragment page = new CertificationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // its password field stops at the hidden keypad-manager lookup; past it the manager opens the letter keypad
        android.view.View passwordField = page.getView().findViewById(R.id.fragment_certification_export_password_input);
        StackTraceElement[] stack = org.junit.Assert.assertThrows(IllegalStateException.class, passwordField::performClick).getStackTrace();
        assertEquals("o.ClassResolver", stack[0].getClassName());
        assertEquals("o.CertificationFragment.onClick", stack[3].getClassName() + "." + stack[3].getMethodName());
        new com.torlavia.trading.manager.transkey.TransKeyManager().showKeypad(com.torlavia.trading.manager.transkey.TransKeyManager.TransKeyOption.CERTIFICATE_PASSWORD,
                page, "cert", "password", 100, null, null);
        assertEquals(com.quarira.transkey.KeypadView.mTK_TYPE_KEYPAD_QWERTY_LOWER,
                org.robolectric.Shadows.shadowOf(host).getNextStartedActivityForResult().intent.getIntExtra("mTK_keypadType", -1));
        page.getView().findViewById(R.id.fragment_certification_export_password_confirm).performClick();
        assertEquals(host.getString(R.string.stockplus_trade_certification_input_cert_password_message), shownMessage());
    }

    private static String shownMessage() {
        android.app.AlertDialog alert = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        return org.robolectric.Shadows.shadowOf(alert).getMessage().toString();
    }

    @Test
    public void securityCardPageStopsAtTheHiddenServerInfoAndQuestionPageWaitsForAnswers() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        androidx.fragment.app.FragmentManager pages = host.getSupportFragmentManager();
        assertStop("app.ClassResolver", "app.SecretCardFragment.onCreateView",
                () -> pages.beginTransaction().add(android.R.id.content, new app.SecretCardFragment()).commitNow());
        CertificationQnaFragment questions = new CertificationQnaFragment();
        host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, questions).commitNow();
        assertFalse(questions.getView().findViewById(R.id.fragment_certification_qna_next_layout).isEnabled());
        // a new load clears the answers and leaves the button off (this host has no login manager, so the load stops there)
        org.junit.Assert.assertThrows(NullPointerException.class, questions::loadQna);
        assertFalse(questions.getView().findViewById(R.id.fragment_certification_qna_next_layout).isEnabled());
    }

    @Test
    public void certificateWithoutAPolicyHasNoPolicyBytes() throws Exception {
        org.junit.Assert.assertNull(new com.selvetra.ks.KSX509Util(java.util.Base64.getDecoder().decode(VALID)).getPolicyBytes());
    }

    @Test
    public void issueWizardIsRegisteredStopsAtItsBasesFirmLookupAndItsPagerBindsEachPage() {
        android.content.Intent issue = new android.content.Intent(RuntimeEnvironment.getApplication(), CertificateIssueActivity.class);
        org.junit.Assert.assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(issue, 0));
        org.robolectric.android.controller.ActivityController<CertificateIssueActivity> controller = Robolectric.buildActivity(CertificateIssueActivity.class, issue);
        assertStop("o.ReflectionHelper", "o.SecureActivity.onCreate", controller::create);
        CertificateIssueActivity wizard = controller.get();
        CertificationStepPagerAdapter pages = new CertificationStepPagerAdapter(wizard, wizard.getSupportFragmentManager());
        assertEquals(15, pages.getCount());
        androidx.fragment.app.Fragment login = pages.getItem(3);
        org.junit.Assert.assertSame(wizard.getCertificationLoginFragment(), login);
        CertificationBaseFragment agree = (CertificationBaseFragment) pages.getItem(4);
        org.junit.Assert.assertSame(wizard.getFifthPageFragment(), agree);
        org.junit.Assert.assertSame(wizard, agree.stepListener);
        CertificationAgreeFragment terms = (CertificationAgreeFragment) pages.getItem(1);
        org.junit.Assert.assertSame(wizard.getSecondPageFragment(), terms);
        org.junit.Assert.assertSame(wizard, terms.stepListener);
    }

    @Test
    public void coSignStopsAtTheHiddenLoginHolderAndTheSignBroadcastReceiverCantLoad() {
        StringBuilder answered = new StringBuilder();
        assertStop("core.ClassResolver", "core.CosignRequestSigner.handleCertification", () -> core.CosignRequestSigner.handleCertification(
                RuntimeEnvironment.getApplication(), "order", new core.SignRequest(), answered::append));
        assertEquals("", answered.toString());
        try {
            new core.CertBroadcastReceiver();
            org.junit.Assert.fail();
        } catch (ExceptionInInitializerError hidden) {
            org.junit.Assert.assertTrue(hidden.getCause() instanceof java.nio.BufferUnderflowException);
            assertEquals("core.CertBroadcastReceiver.<clinit>", hidden.getCause().getStackTrace()[1].getClassName() + "." + hidden.getCause().getStackTrace()[1].getMethodName());
        }
    }
}
