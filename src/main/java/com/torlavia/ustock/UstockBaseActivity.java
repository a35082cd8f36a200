/*
 * Base for screens started by an Intent that carries a target name and a redirect URL, plus fields
 * that subclasses parse before building their views. A false parse closes the screen at once. When
 * the screen finishes with a redirect URL set, the match result is appended to that URL and the
 * URL is opened before the activity closes. SubscriptionObserver and DialogCallback work through
 * the public handler, matched and targetName fields and through appendParam, which adds parameters
 * to the redirect URL.
 */
package com.torlavia.ustock;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import o.BaseActivity;
import common.ClassResolver;

public abstract class UstockBaseActivity extends BaseActivity implements o.MessageSender.Listener {
    private static long decodeKey = -8065960973679395282L;
    private static int stepPhase = 1;
    private static int stepCount = 0;
    /**
     * Bound to the looper of the thread that constructs the activity; the observer's error path
     * posts the retry dialog through it after 100 ms.
     */
    public Handler handler = new Handler();
    /**
     * Cleared for each incoming Intent and set by the observer's success path; finish() sends it
     * as "true" or "false".
     */
    public boolean matched = false;
    /**
     * Grows with each appendParam call; while it is empty, finish() skips the redirect and
     * appendParam adds nothing.
     */
    private String redirectUrl;
    /**
     * Passed to RequestSender with the key on the first request and on every retry.
     */
    public String targetName;

    /**
     * Runs only after parseIntent returns true, from both onCreate and onNewIntent.
     */
    public abstract void initViews();

    public abstract boolean parseIntent(Intent intent);

    /** The U-stock screens hear the account and log-in notifications; the base has nothing to do. */
    @Override
    public void onNotification(String name, Object data) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = stepCount + 21;
        stepPhase = i % 128;
        int i2 = i % 2;
        super.onCreate(savedInstanceState);
        this.active = false;
        handleIntent(getIntent());
        int i3 = stepPhase + 59;
        stepCount = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public void onNewIntent(Intent intent) {
        int i = stepCount + 65;
        stepPhase = i % 128;
        int i2 = i % 2;
        if (i2 == 0) {
            super.onNewIntent(intent);
            handleIntent(intent);
            ((UstockBaseActivity) null).superHashCode();
            return;
        }
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        int i = stepPhase + 33;
        stepCount = i % 128;
        i %= 2;
        // Cleared before parsing so a new Intent never inherits an earlier success.
        this.matched = false;
        // Both extras are read again for every Intent and replace the earlier values, so a reused
        // activity drops the old redirect.
        this.targetName = intent.getStringExtra(decode(new char[]{}).intern());
        this.redirectUrl = intent.getStringExtra(decode(new char[]{}).intern());
        if (!parseIntent(intent)) {
            this.notified = false;
            finish();
            return;
        }
        initViews();
        i = stepCount + 1;
        stepPhase = i % 128;
        i %= 2;
    }

    @Override
    public void onDestroy() {
        try {
            int i = stepCount + 11;
            stepPhase = i % 128;
            int i2 = i % 2;
            // Calls read() on the object held in the static "cancel" field of a reflectively resolved class.
            Object instance = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
            try {
                ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("read").invoke(instance);
            } catch (Throwable th) {
                // Reflection wraps failures from the invoked method; rethrowing the cause surfaces
                // the original exception instead of the wrapper.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Reached only when the reflective call succeeds; any failure skips it and propagates.
            super.onDestroy();
            int i3 = stepCount + 27;
            stepPhase = i3 % 128;
            if (i3 % 2 == 0) {
                int i4 = 52 / 0;
            }
        } catch (Throwable th) {
            // The generic cast is erased at runtime, so a checked Throwable leaves a method that
            // declares none.
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onBackPressed() {
        int i = stepPhase + 97;
        stepCount = i % 128;
        int i2 = i % 2;
        // Back goes through finish(), so the redirect carrying the result still fires.
        finish();
        int i3 = stepCount + 5;
        stepPhase = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 47 / 0;
        }
    }

    @Override
    public void finish() {
        int i = stepPhase + 111;
        stepCount = i % 128;
        int i2 = i % 2;
        if (!TextUtils.isEmpty(this.redirectUrl)) {
            try {
                // The result is appended before the Intent is built, so the opened URL carries it.
                appendParam(decode(new char[]{}).intern(), String.valueOf(this.matched));
                startActivity(new Intent().setData(Uri.parse(this.redirectUrl)));
            } catch (Exception e) {
                // If building or starting the redirect throws, for example when nothing handles
                // the URL, the screen still closes.
                e.printStackTrace();
                super.finish();
                return;
            }
            int i3 = stepCount + 119;
            stepPhase = i3 % 128;
            int i4 = i3 % 2;
        }
        super.finish();
    }

    /**
     * Returns the redirect URL as it stands, including any parameters appended so far.
     */
    public String getCallback() {
        int i = stepPhase + 99;
        stepCount = i % 128;
        int i2 = i % 2;
        String str = this.redirectUrl;
        i2 = stepCount + 37;
        stepPhase = i2 % 128;
        if (i2 % 2 == 0) {
            ((UstockBaseActivity) null).superHashCode();
        }
        return str;
    }

    /**
     * Does nothing when the name or value is empty or when no redirect URL is set. Otherwise it
     * adds a decoded separator, then the name, a decoded joining string and the value.
     */
    public final void appendParam(String str, String str2) {
        int i = stepPhase + 57;
        stepCount = i % 128;
        if (i % 2 != 0) {
            boolean empty = TextUtils.isEmpty(str);
            int length = ((Object[]) null).length;
            if (empty) {
                return;
            }
        } else if (TextUtils.isEmpty(str)) {
            return;
        }
        if (!TextUtils.isEmpty(str2)) {
            if (TextUtils.isEmpty(this.redirectUrl)) {
                int i2 = stepPhase + 7;
                stepCount = i2 % 128;
                if (i2 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return;
            }
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(this.redirectUrl);
            // If the URL already contains the first decoded marker, a separator is added only when
            // the URL does not already end with one; otherwise a different decoded string is added
            // first.
            if (this.redirectUrl.contains(decode(new char[]{}).intern())) {
                if (!this.redirectUrl.endsWith(decode(new char[]{}).intern())) {
                    stringBuffer.append(decode(new char[]{}).intern());
                }
            } else {
                stringBuffer.append(decode(new char[]{}).intern());
            }
            stringBuffer.append(str).append(decode(new char[]{}).intern()).append(str2);
            // Nothing is checked against existing parameters, so two calls with the same name add
            // the pair twice.
            this.redirectUrl = stringBuffer.toString();
        }
    }

    // Decodes an obfuscated string literal; the first char is the per-string key.
    private static String decode(char[] cArr) {
        int i = stepPhase + 91;
        stepCount = i % 128;
        int i2 = i % 2;
        char c = cArr[0];
        char[] cArr2 = new char[cArr.length - 1];
        int i3 = stepCount + 101;
        stepPhase = i3 % 128;
        int i4 = i3 % 2;
        i = 1;
        while (i < cArr.length) {
            // Same per-char rule as in DialogRunnable but with this class's decodeKey; the output
            // is one char shorter than the input.
            cArr2[i - 1] = (char) ((cArr[i] ^ i * c) ^ decodeKey);
            i++;
        }
        return new String(cArr2);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
