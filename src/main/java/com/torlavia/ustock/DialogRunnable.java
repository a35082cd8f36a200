/*
 * Builds and shows a ConfirmDialog over the observer's activity with four decoded strings and a
 * DialogCallback bound back to this runnable. That binding lets the callback reach the observer's
 * activity, key, token and value to retry or close.
 */
package com.torlavia.ustock;

import o.ConfirmDialog;

final class DialogRunnable implements Runnable {
    private static int stepPhase = 1;
    private static long decodeKey = -8727143984626836890L;
    private static int stepCount;
    /**
     * Read by DialogCallback on either button, so it must hold the observer whose request failed.
     */
    final SubscriptionObserver observer;

    DialogRunnable(SubscriptionObserver subscriptionObserver) {
        this.observer = subscriptionObserver;
    }

    @Override
    public final void run() {
        // The strings are decoded again and interned on every run; the false flag is passed
        // straight to ConfirmDialog.
        new ConfirmDialog(this.observer.activity, decode(new char[]{}).intern(), decode(new char[]{}).intern(), decode(new char[]{}).intern(), decode(new char[]{}).intern(), false, new DialogCallback(this)).show();
        int i = stepCount + 25;
        stepPhase = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string literal; the first char is the per-string key.
    private static String decode(char[] cArr) {
        int i = stepCount + 71;
        stepPhase = i % 128;
        int i2 = 1;
        char c;
        char[] cArr2;
        if (i % 2 != 0) {
            c = cArr[0];
            cArr2 = new char[cArr.length - 1];
        } else {
            c = cArr[0];
            cArr2 = new char[cArr.length << 0];
            i2 = 0;
        }
        int i3 = stepPhase + 81;
        stepCount = i3 % 128;
        int i4 = i3 % 2;
        while (i2 < cArr.length) {
            int i5 = stepPhase + 93;
            stepCount = i5 % 128;
            int i6 = i5 % 2;
            // Output char i-1 is input char i XORed with i times the key char, then with
            // decodeKey; the char cast keeps only its low 16 bits.
            cArr2[i2 - 1] = (char) ((cArr[i2] ^ i2 * c) ^ decodeKey);
            i2++;
        }
        return new String(cArr2);
    }
}
