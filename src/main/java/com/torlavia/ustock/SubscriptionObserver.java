package com.torlavia.ustock;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import o.LoadingIndicator;

public final class SubscriptionObserver implements Observer {
    private static int stepCount = 0;
    private static int stepPhase = 1;
    private static char[] charTable = {};
    final UstockBaseActivity activity;
    final String extraValue;
    final String key;
    final Object cancelToken;

    public SubscriptionObserver(UstockBaseActivity ustockBaseActivity, String str, String str2, Object obj) {
        this.activity = ustockBaseActivity;
        this.extraValue = str;
        this.key = str2;
        this.cancelToken = obj;
    }

    @Override
    public final void onError(Throwable th) {
        int i = stepPhase + 121;
        stepCount = i % 128;
        boolean finishing;
        if (i % 2 == 0) {
            finishing = this.activity.isFinishing();
        } else {
            finishing = this.activity.isFinishing();
            ((SubscriptionObserver) null).superHashCode();
        }
        if (finishing) {
            int i2 = stepPhase + 53;
            stepCount = i2 % 128;
            if (i2 % 2 != 0) {
                ((SubscriptionObserver) null).superHashCode();
            }
            return;
        }
        LoadingIndicator.hide();
        th.printStackTrace();
        this.activity.handler.postDelayed(new DialogRunnable(this), 100L);
    }

    @Override
    public final void onNext(Object obj) {
        if (!this.activity.isFinishing()) {
            int i = stepPhase + 93;
            stepCount = i % 128;
            int i2 = i % 2;
            LoadingIndicator.hide();
            UstockBaseActivity ustockBaseActivity = this.activity;
            ustockBaseActivity.appendParam(decode(false, new byte[]{}, new int[]{}).intern(), this.extraValue);
            this.activity.matched = decode(false, new byte[]{}, new int[]{}).intern().equals(this.extraValue);
            this.activity.finish();
        }
        int i = stepCount + 101;
        stepPhase = i % 128;
        int i3 = i % 2;
    }

    @Override
    public final void onComplete() {
        int i = stepPhase + 59;
        stepCount = i % 128;
        if (i % 2 != 0) {
            ((SubscriptionObserver) null).superHashCode();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        int i = stepPhase + 79;
        stepCount = i % 128;
        if (i % 2 != 0) {
            ((SubscriptionObserver) null).superHashCode();
        }
    }

    // Decodes an obfuscated string from the shared char table.
    private static String decode(boolean z, byte[] bArr, int[] iArr) {
        int i = stepPhase + 3;
        stepCount = i % 128;
        int i2 = i % 2;
        int i3 = iArr[0];
        int i4 = iArr[1];
        int i5 = iArr[2];
        int i6 = iArr[3];
        char[] cArr = new char[i4];
        System.arraycopy(charTable, i3, cArr, 0, i4);
        if (bArr != null) {
            char[] cArr2 = new char[i4];
            char c = '\u0000';
            for (int i7 = 0; i7 < i4; i7++) {
                int i8 = stepCount + 57;
                stepPhase = i8 % 128;
                if (i8 % 2 == 0 ? bArr[i7] == 0 : bArr[i7] == 1) {
                    int i9 = stepPhase + 67;
                    stepCount = i9 % 128;
                    if (i9 % 2 != 0) {
                        cArr2[i7] = (char) (((cArr[i7] >> 0) + 1) / c);
                    } else {
                        cArr2[i7] = (char) ((cArr[i7] << 1) + 1 - c);
                    }
                } else {
                    cArr2[i7] = (char) ((cArr[i7] << 1) - c);
                    int i9 = stepCount + 67;
                    stepPhase = i9 % 128;
                    int i10 = i9 % 2;
                }
                c = cArr2[i7];
            }
            cArr = cArr2;
        }
        if (i6 > 0) {
            char[] cArr3 = new char[i4];
            System.arraycopy(cArr, 0, cArr3, 0, i4);
            int i7 = i4 - i6;
            System.arraycopy(cArr3, 0, cArr, i7, i6);
            System.arraycopy(cArr3, i6, cArr, 0, i7);
        }
        if (z) {
            char[] cArr4 = new char[i4];
            for (int i7 = 0; i7 < i4; i7++) {
                cArr4[i7] = cArr[i4 - i7 - 1];
            }
            cArr = cArr4;
        }
        if (i5 > 0) {
            int i7 = stepCount + 43;
            stepPhase = i7 % 128;
            int i8 = i7 % 2;
            int i9 = 0;
            while (i9 < i4) {
                int i10 = stepPhase + 63;
                stepCount = i10 % 128;
                if (i10 % 2 != 0) {
                    cArr[i9] %= iArr[4];
                    i9 += 103;
                } else {
                    cArr[i9] -= iArr[2];
                    i9++;
                }
            }
        }
        return new String(cArr);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
