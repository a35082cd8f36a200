/*
 * Shows the dialog for a failed firm initialization. CertificationLinkActivity.onConnectionResult
 * posts it after the third failed connection result. It first asks a reflectively resolved check,
 * given the activity and its class name, whether to continue. If so, it dismisses the loading
 * dialog and shows a dialog with a decoded title, a formatted server-info failure message and two
 * labels. The positive button repeats the manager initialization with the activity as listener, so
 * the result returns to onConnectionResult; the negative button finishes the activity. Exceptions
 * from the check or from building the dialog end the run without a dialog.
 */
package o;

import android.content.Context;
import android.content.DialogInterface;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;

final class ShowFailureDialogTask implements Runnable {
    private static int stateB;
    /**
     * Subtracted from every character that decodeText produces.
     */
    private static int key = 170;
    private static int stateA = 1;
    /**
     * Activity whose dialog is shown; the button listeners reach it through the captured task.
     */
    final CertificationLinkActivity activity;

    ShowFailureDialogTask(CertificationLinkActivity certificationActivity) {
        try {
            this.activity = certificationActivity;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public final void run() {
        try {
            int next = stateB + 15;
            stateA = next % 128;
            int parity = next % 2;
            l1: {
                try {
                    CertificationLinkActivity current = activity;
                    String name = activity.getClass().getName();
                    boolean isActive;
                    try {
                        Object[] args = new Object[2];
                        args[1] = name;
                        args[0] = current;
                        // Reflective check with the activity and its class name; false skips the
                        // dialog and lets run end normally.
                        isActive = (Boolean) ((Class) ClassResolver.resolve(19, 7371,
                                '\0')).getMethod("cancelAll", Context.class, String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (!isActive) {
                        break l1;
                    }
                } catch (Exception ex) {
                    return;
                }
                int afterCheck = stateA + 11;
                stateB = afterCheck % 128;
                int afterParity = afterCheck % 2;
                try {
                    CertificationLinkActivity current = activity;
                    // Dismisses the loading dialog only when it exists and is still showing,
                    // before the failure dialog appears.
                    if ((current.loadingDialog != null ? 53 : 13) == 53
                            && (current.loadingDialog.isShowing() ? 20 : 94) != 94) {
                        current.loadingDialog.dismiss();
                    }
                    // The message resource is a format string; its argument is a decoded string.
                    new android.app.AlertDialog.Builder(activity)
                            .setTitle(decodeText(false, 2, 2, 49198, new char[]{}).intern())
                            .setMessage(String.format(activity.getString(R.string.stockplus_trade_get_fail_server_info),
                            decodeText(true, 3, 3, 218, new char[]{}).intern()))
                            .setPositiveButton(decodeText(true, 4, 1, 48066, new char[]{}).intern(),
                            new DialogInterface.OnClickListener() {
                        private ShowFailureDialogTask task;

                        {
                            task = ShowFailureDialogTask.this;
                        }

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            try {
                                // Retry follows the same order as CertificationLinkActivity: get
                                // the manager, flush the logger, read the firm key, compute the
                                // context code, then initialize.
                                Object managerRoot = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                        .getField("cancelAll").get(null);
                                SecurityFirmManager manager;
                                try {
                                    manager = (SecurityFirmManager) ((Class) ClassResolver.resolve(9,
                                            4295, '\u7e7a')).getMethod("setDefaultImpl", null).invoke(managerRoot, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                CertificationLinkActivity target = task.activity;
                                Object loggerRoot = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                        .getField("cancelAll").get(null);
                                Object logger;
                                try {
                                    logger = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a'))
                                            .getMethod("INotificationSideChannel", null).invoke(loggerRoot, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                try {
                                    ((Class) ClassResolver.resolve(16, 7446, '\0'))
                                            .getMethod("RemoteActionCompatParcelizer", null).invoke(logger, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                String firmKey = CertificationLinkActivity.getFirmKey(task.activity);
                                CertificationLinkActivity context = task.activity;
                                int contextCode;
                                try {
                                    Object[] args = {context};
                                    contextCode = (Integer) ((Class) ClassResolver.resolve(19,
                                            7371, '\0')).getMethod("asBinder", Context.class).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                // The activity is the listener again. retryCount is already above
                                // 2, so another failure posts this dialog at once with no further
                                // automatic retries.
                                manager.initialize(target, firmKey, contextCode, task.activity);
                            } catch (Throwable thrown) {
                                throw sneakyThrow(thrown);
                            }
                        }

                        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                            throw (T) thrown;
                        }
                    }).setNegativeButton(decodeText(true, 2, 2, 49074, new char[]{}).intern(),
                            new DialogInterface.OnClickListener() {
                        private ShowFailureDialogTask task;

                        {
                            task = ShowFailureDialogTask.this;
                        }

                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            // Finishing the activity ends the flow.
                            task.activity.finish();
                        }
                    }).show();
                } catch (Exception ex) {
                    return;
                }
            }
            int tail = stateA + 57;
            stateB = tail % 128;
            int tailParity = tail % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an encrypted string constant: shifts each char, rotates, and optionally reverses.
    private static String decodeText(boolean reverse, int length, int rotation, int offset, char[] data) {
        try {
            int next = stateA + 39;
            stateB = next % 128;
            int parity = next % 2;
            // Each character is data[index] + offset - key. For example, offset 218 with key 170
            // adds 48 to each data value.
            char[] result = new char[length];
            int index = 0;
            Exception failure;
            while (true) {
                if ((index < length ? 0 : 1) != 0) {
                    // Rotates left by rotation once the loop ends. For example, length 4 with
                    // rotation 1 turns [a,b,c,d] into [b,c,d,a].
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        try {
                            System.arraycopy(result, 0, copy, 0, length);
                            int split = length - rotation;
                            System.arraycopy(copy, 0, result, split, rotation);
                            System.arraycopy(copy, rotation, result, 0, split);
                        } catch (Exception ex) {
                            failure = ex;
                            break;
                        }
                    }
                    // Reversal runs after rotation, so the example above becomes [a,d,c,b].
                    if ((reverse ? 1 : 0) == 1) {
                        int reverseStep = stateB + 125;
                        stateA = reverseStep % 128;
                        int reverseParity = reverseStep % 2;
                        char[] reversed = new char[length];
                        for (int i = 0; (i < length ? 1 : 0) != 0; i++) {
                            int inner = stateB + 73;
                            stateA = inner % 128;
                            int innerParity = inner % 2;
                            reversed[i] = result[length - i - 1];
                        }
                        result = reversed;
                    }
                    return new String(result);
                }
                int current;
                try {
                    current = stateA;
                } catch (Exception ex) {
                    failure = ex;
                    break;
                }
                int step = current + 33;
                int wrapped = step % 128;
                try {
                    stateB = wrapped;
                } catch (Exception ex) {
                    failure = ex;
                    break;
                }
                int stepParity = step % 2;
                result[index] = (char) (data[index] + offset);
                result[index] -= key;
                index++;
            }
            // Reached only when a step inside the loop fails; the stored exception is rethrown.
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable passes through without being declared.
        throw (T) thrown;
    }
}
