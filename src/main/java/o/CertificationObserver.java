/*
 * RxJava Observer that receives the ServerApi response for one CertificationLinkActivity. onError
 * and onNext both dismiss the loading dialog if it is showing, and then act only if the activity
 * is not finishing. An error posts ConnectFailureDialogTask and a null result posts
 * CertificationFailureDialogTask. When targetHost ends with a decoded suffix, the result is
 * serialized to JSON and passed to ResultActivity. Any other non-null result posts
 * CertificationServerInfoDialogTask. decodeCert rebuilds the decoded strings from a key stream,
 * and the static counters are shared by every instance.
 */
package o;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

final class CertificationObserver implements Observer<Object> {
    private static int cipherInt;
    private static int stateA = 1;
    private static char cipherChar;
    private static int stateB;
    /**
     * Mixed into every decoded character by decodeCert, together with cipherInt and cipherChar.
     */
    private static long cipherLong = -8385016819353626571L;
    /**
     * Activity that issued the request; the posted dialog tasks reach it through this field.
     */
    final CertificationLinkActivity activity;

    CertificationObserver(CertificationLinkActivity certificationActivity) {
        try {
            this.activity = certificationActivity;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void onError(Throwable error) {
        try {
            // The error is only printed; the user sees the connect-failure dialog and no details.
            error.printStackTrace();
            CertificationLinkActivity owner = this.activity;
            l1: {
                // The loading dialog is dismissed only when it exists and is showing; both counter
                // branches reach the same dismiss.
                if (owner.loadingDialog != null) {
                    l2: {
                        l3: {
                            Dialog dialog;
                            try {
                                int next = stateB + 125;
                                stateA = next % 128;
                                if ((next % 2 == 0 ? 28 : 8) == 28) {
                                    break l3;
                                }
                                dialog = owner.loadingDialog;
                            } catch (Exception ex) {
                                throw ex;
                            }
                            try {
                                if ((dialog.isShowing() ? 1 : 0) != 1) {
                                    break l1;
                                }
                                break l2;
                            } catch (Exception ex) {
                                throw ex;
                            }
                        }
                        boolean showing = owner.loadingDialog.isShowing();
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable ex) {
                            throw ex;
                        }
                        if (!showing) {
                            break l1;
                        }
                    }
                    int current;
                    try {
                        current = stateA;
                    } catch (Exception ex) {
                        throw ex;
                    }
                    int next = current + 125;
                    stateB = next % 128;
                    if ((next % 2 != 0 ? 0 : 1) != 1) {
                        owner.loadingDialog.dismiss();
                        try {
                            int trap = 71 / 0;
                            break l1;
                        } catch (Throwable ex) {
                            throw ex;
                        }
                    }
                    owner.loadingDialog.dismiss();
                }
            }
            // No dialog is posted to an activity that is finishing.
            if (this.activity.isFinishing()) {
                return;
            }
            // Posted through the activity's handler so the dialog is built on that handler's
            // thread.
            this.activity.handler.post(new ConnectFailureDialogTask(this));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onNext(Object result) {
        CertificationLinkActivity owner = this.activity;
        int dialogState = owner.loadingDialog != null ? 23 : 52;
        int finishingMarker = 17;
        // 23 marks a non-null dialog; dismiss runs only for a non-null dialog that is showing.
        if (dialogState != 52 && (owner.loadingDialog.isShowing() ? 0 : 1) == 0) {
            owner.loadingDialog.dismiss();
            int next = stateB + 17;
            stateA = next % 128;
            int parity = next % 2;
        }
        // All navigation and dialogs are skipped when the activity is finishing.
        if ((!this.activity.isFinishing() ? 19 : finishingMarker) == 19) {
            // A null result means the certification data was not obtained and leads to the failure
            // dialog with retry and finish buttons.
            if (result == null) {
                this.activity.handler.post(new CertificationFailureDialogTask(this));
                return;
            }
            // targetHost is read twice through the accessor: first to test that it is non-empty,
            // then to test its suffix.
            if (!TextUtils.isEmpty(CertificationLinkActivity.getTargetHost(this.activity))) {
                int next = stateA + 125;
                stateB = next % 128;
                int parity = next % 2;
                if (CertificationLinkActivity.getTargetHost(this.activity)
                        .endsWith(decodeCert(new char[]{}, '\uc70b', 1976646049,
                        new char[]{},
                        new char[]{}).intern())) {
                    Intent intent = new Intent(this.activity.getApplicationContext(), ResultActivity.class);
                    String extraKey = decodeCert(new char[]{}, '\0', -1470354451,
                            new char[]{},
                            new char[]{}).intern();
                    JsonConverter converter = JsonProvider.get();
                    // The result is stored as JSON under a decoded extra key, using its runtime
                    // class as the serialization type.
                    intent.putExtra(extraKey,
                            result == null ? converter.toJson(NullElement.INSTANCE)
                            : converter.toJson(result, result.getClass()));
                    // Same flag combination as in CertificationLinkActivity (NEW_TASK plus
                    // CLEAR_TASK), so ResultActivity replaces the task.
                    intent.addFlags(268468224);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                    return;
                }
            }
            // Every other non-null result shows the server-info dialog.
            this.activity.handler.post(new CertificationServerInfoDialogTask(this));
            int tail = stateB + 119;
            stateA = tail % 128;
            int tailParity = tail % 2;
        }
    }

    // Decodes an encrypted string constant with a key stream.
    private static String decodeCert(char[] counterSeed, char mask, int increment, char[] keySeed, char[] data) {
        try {
            // Works on clones, so the caller's key and counter arrays are not changed. The mask is
            // XORed into key[0] and the increment added to counter[2] before the loop.
            char[] key = (char[]) keySeed.clone();
            char[] counter = (char[]) counterSeed.clone();
            int index = 0;
            key[0] = (char) (mask ^ key[0]);
            counter[2] += (char) increment;
            int length = data.length;
            char[] result = new char[length];
            int next = stateA + 113;
            stateB = next % 128;
            int parity = next % 2;
            while ((index < length ? 17 : 49) != 49) {
                int current;
                try {
                    current = stateB;
                } catch (Exception ex) {
                    throw ex;
                }
                int step = current + 125;
                int wrapped = step % 128;
                int marker;
                try {
                    stateA = wrapped;
                    marker = step % 2 == 0 ? 61 : 78;
                } catch (Exception ex) {
                    throw ex;
                }
                if (marker == 78) {
                    // KeyStream.advance updates key from counter and index. The character is data
                    // XOR key[(index + 3) % 4] XOR the three static cipher values, truncated to a
                    // char.
                    KeyStream.advance(key, counter, index);
                    result[index] = (char) (int) (data[index] ^ key[(index + 3) % 4] ^ cipherLong ^ cipherInt
                            ^ cipherChar);
                    index++;
                    continue;
                }
                KeyStream.advance(key, counter, index);
                result[index] = (char) (int) ((data[index] ^ key[index + 2 + 2]) * cipherLong / cipherInt & cipherChar);
                index += 25;
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Completion needs no work here, because onNext and onError already handle the outcome.
     */
    @Override
    public final void onComplete() {
        int next = stateB + 45;
        stateA = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((CertificationObserver) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The Disposable is not stored, so this observer never cancels the request.
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
        int next = stateA + 37;
        stateB = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable passes through undeclared.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
