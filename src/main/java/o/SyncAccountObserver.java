/*
 * Handles the outcome of a balance sync as an RxJava Observer tied to the SyncAccountTask that
 * started it, and reaches the fragment through task.owner. On success it hides the loading
 * indicator and may broadcast the result as JSON. Then, if the fragment is still attached and its
 * activity is not finishing, it either shows a short completion message or opens a ConfirmDialog.
 * That dialog's body shows a formatted account value, and SyncCompleteCallback handles its confirm
 * button. On error it hides the indicator and shows a failure message under the same attachment
 * check. The static offset and counter are stepped modulo 128 in every callback.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import o.JsonConverter;

final class SyncAccountObserver implements Observer<Object> {
    private static char mask;
    private static long key = -2447000317319083182L;
    private static int offset = 1;
    private static int counter;
    private static int seed;
    /**
     * Set once in the constructor. Every fragment call here goes through task.owner.
     */
    final SyncAccountTask task;

    SyncAccountObserver(SyncAccountTask syncAccountTask) {
        task = syncAccountTask;
    }

    @Override
    public final void onError(Throwable error) {
        error.printStackTrace();
        LoadingIndicator.hide();
        // The message is shown only when the fragment is attached and its activity exists and is
        // not finishing. Otherwise the error is only printed and the indicator hidden.
        boolean attached = task.owner.isAttached();
        check: {
            if (attached && task.owner.getActivity() != null) {
                int step = offset + 3;
                counter = step % 128;
                if (step % 2 != 0) {
                    boolean finishing = task.owner.getActivity().isFinishing();
                    try {
                        ((SyncAccountObserver) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (finishing) {
                        break check;
                    }
                } else if (task.owner.getActivity().isFinishing()) {
                    break check;
                }
                int step2 = offset + 65;
                counter = step2 % 128;
                int parity = step2 % 2;
                // The Korean text reads "Balance sync failed."
                task.owner.showMessage("잔고동기화가 실패하였습니다.");
            }
        }
        int step3 = offset + 115;
        counter = step3 % 128;
        if (step3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public final void onNext(Object result) {
        try {
            int step = counter + 49;
            offset = step % 128;
            int parity = step % 2;
            LoadingIndicator.hide();
            // Reads the static field cancel of the class that ClassResolver.resolve returns for
            // these arguments, then calls that class's no-arg method INotificationSideChannel on
            // it. The broadcast happens only if this call returns non-null.
            Object holder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
            Object current;
            try {
                current = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("INotificationSideChannel", null).invoke(holder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            if (current != null) {
                // The broadcast action is the string decode builds from these arguments.
                Intent intent = new Intent(decode(new char[]{}, '\u11e7', 1661446369, new char[]{}, new char[]{}).intern());
                Object contextHolder = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                Context context;
                try {
                    // Same lookup as above, this time cast to Context and used to read the extra's
                    // key from resources.
                    context = (Context) ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("INotificationSideChannel", null).invoke(contextHolder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String extraName = context.getString(com.torlavia.trading.R.string.stockplus_trade_gartevik_export_balance_list_data);
                JsonConverter serializer = JsonProvider.getInstance();
                // A null result is serialized as NullElement.INSTANCE; any other result is
                // serialized with its runtime class.
                intent.putExtra(extraName, result == null ? serializer.toJson(NullElement.INSTANCE) : serializer.toJson(result, result.getClass()));
                Object contextHolder2 = ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getField("cancel").get(null);
                Context context2;
                try {
                    context2 = (Context) ((Class) ClassResolver.resolve(10, 4304, '\udb3f')).getMethod("INotificationSideChannel", null).invoke(contextHolder2, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A third lookup of the same Context sends the intent as a broadcast.
                context2.sendBroadcast(intent);
            }
            // The dialog steps run only while the fragment is attached and its activity exists and
            // is not finishing. Otherwise onNext ends after the broadcast.
            if (task.owner.isAttached() && task.owner.getActivity() != null) {
                int step2 = offset + 45;
                counter = step2 % 128;
                if ((step2 % 2 != 0 ? (char) 1 : 0) != 1) {
                    if (task.owner.getActivity().isFinishing()) return;
                } else {
                    boolean finishing = task.owner.getActivity().isFinishing();
                    try {
                        int quotient = 11 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (finishing) return;
                }
                // When access$4400 returns true, only the completion text is shown. Otherwise
                // access$3600 is called with true before the dialog opens.
                if (BalanceSyncFragment.access$4400(task.owner)) {
                    task.owner.showMessage("잔고동기화가 완료되었습니다.");
                    return;
                }
                BalanceSyncFragment.access$3600(task.owner, true);
                // SyncCompleteCallback receives this observer and the result, so on confirm it can
                // read the account and reach the activity.
                ConfirmDialog popup = new ConfirmDialog(task.owner.getActivity(), "잔고동기화 완료", "", "관심종목 바로가기", "", new SyncCompleteCallback(this, result));
                popup.show();
                View view = LayoutInflater.from(task.owner.getActivity()).inflate(com.torlavia.trading.R.layout.stockplus_trade_popup_sync_account_complte, null);
                TextView textView = (TextView) view.findViewById(com.torlavia.trading.R.id.balance_sync_account_complte_message);
                String string = task.owner.getActivity().getString(com.torlavia.trading.R.string.stockplus_trade_sync_account_message_complte);
                Object[] args = new Object[1];
                // Reads field cancel of the result, then field INotificationSideChannel of that
                // object. This value fills the message's single format argument, and Html.fromHtml
                // renders the formatted text as styled text.
                Object account = ((Class) ClassResolver.resolve(11, 4668, '\0')).getField("cancel").get(result);
                args[0] = ((Class) ClassResolver.resolve(44, 4705, '\uc197')).getField("INotificationSideChannel").get(account);
                textView.setText(Html.fromHtml(String.format(string, args)));
                // The inflated view is attached only when the dialog exposes a bodyLayout.
                if ((popup.bodyLayout != null ? '7' : '\n') == '7' && view != null) {
                    int step3 = counter + 17;
                    offset = step3 % 128;
                    if (step3 % 2 == 0) {
                        popup.bodyLayout.addView(view);
                        try {
                            ((SyncAccountObserver) null).hashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        popup.bodyLayout.addView(view);
                    }
                }
            }
        } catch (Throwable undeclared) {
            // Lets the checked exceptions from reflection pass through, although the Observer
            // method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Produces a string of input.length chars by XORing each input char with a key stream. Both
     * seed arrays are cloned, so the caller's arrays stay unchanged. Before the loop, keyState[0]
     * is mixed with c and counterState[2] is advanced by increment.
     */
    private static String decode(char[] counterSeed, char c, int increment, char[] keySeed, char[] input) {
        char[] keyState = (char[]) keySeed.clone();
        char[] counterState = (char[]) counterSeed.clone();
        keyState[0] = (char) (keyState[0] ^ c);
        counterState[2] = (char) (counterState[2] + increment);
        int length = input.length;
        char[] decoded = new char[length];
        int step = offset + 29;
        counter = step % 128;
        int parity = step % 2;
        for (int pos = 0; (pos < length ? 0 : 1) == 0; pos++) {
            int step2 = counter + 35;
            offset = step2 % 128;
            int parity2 = step2 % 2;
            KeyStream.advance(keyState, counterState, pos);
            // KeyStream.advance updates the state for each position, and the char used is
            // keyState[(pos + 3) % 4]: pos 0 uses index 3, pos 1 uses index 0, pos 2 uses index 1.
            // The XOR with the long is cast to char, keeping only its low 16 bits.
            decoded[pos] = (char) (input[pos] ^ keyState[(pos + 3) % 4] ^ key ^ seed ^ mask);
        }
        return new String(decoded);
    }

    @Override
    public final void onComplete() {
        // Apart from stepping the shared counters, nothing is done on completion.
        int step = offset + 17;
        counter = step % 128;
        if ((step % 2 != 0 ? '0' : 26) != 26) {
            try {
                int quotient = 17 / ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The Disposable is not stored, so this observer never cancels the request itself.
        int step = offset + 15;
        counter = step % 128;
        if ((step % 2 != 0 ? '`' : '/') != '/') {
            try {
                int quotient = 0 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable, checked or not, leave without a throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(x), so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
