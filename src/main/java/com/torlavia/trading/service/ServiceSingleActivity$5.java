package com.torlavia.trading.service;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.SecurityFirmManager;

import common.CipherGrid;
import common.ClassLookup;

final class ServiceSingleActivity$5 implements Runnable {
    private static int index;
    private static int seed = 1;
    private static char[] alphabet = {};
    private static char key = '\u0003';
    final ServiceSingleActivity owner;

    ServiceSingleActivity$5(ServiceSingleActivity serviceSingleActivity) {
        this.owner = serviceSingleActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            int counter = seed + 93;
            index = counter % 128;
            showDialog: {
                if ((counter % 2 != 0 ? 71 : 50) != 71) {
                    ServiceSingleActivity activity = this.owner;
                    String name = activity.getClass().getName();
                    boolean shouldShow;
                    try {
                        Object[] args = new Object[2];
                        args[1] = name;
                        args[0] = activity;
                        shouldShow = (Boolean) ((Class) ClassLookup.find(19, 7371,
                                '\0')).getMethod("cancelAll", Context.class, String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    if (!shouldShow) {
                        break showDialog;
                    }
                } else {
                    ServiceSingleActivity activity = this.owner;
                    String name = activity.getClass().getName();
                    boolean shouldShow;
                    try {
                        Object[] args = new Object[2];
                        args[1] = name;
                        args[0] = activity;
                        shouldShow = (Boolean) ((Class) ClassLookup.find(19, 7371,
                                '\0')).getMethod("cancelAll", Context.class, String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // Always throws ArithmeticException.
                        int quotient = 34 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!shouldShow) {
                        break showDialog;
                    }
                }
                new AlertDialog.Builder(this.owner).setTitle(decode((byte) 93, 2, new char[]{}).intern())
                        .setMessage(String.format(this.owner.getString(R.string.stockplus_trade_get_fail_server_info),
                        decode((byte) 125, 3, new char[]{}).intern()))
                        .setPositiveButton(decode((byte) 120, 4, new char[]{})
                        .intern(), new DialogInterface.OnClickListener() {
                    private ServiceSingleActivity$5 outer;

                    {
                        this.outer = ServiceSingleActivity$5.this;
                    }

                    @Override // android.content.DialogInterface.OnClickListener
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        try {
                            SecurityFirmManager manager = ServiceSingleActivity.getFirmManager(this.outer.owner);
                            ServiceSingleActivity activity = this.outer.owner;
                            Object lookupInstance = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                                    .getField("cancelAll").get(null);
                            Object session;
                            try {
                                session = ((Class) ClassLookup.find(9, 4295, '\u7e7a'))
                                        .getMethod("INotificationSideChannel", null).invoke(lookupInstance, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                ((Class) ClassLookup.find(16, 7446, '\0'))
                                        .getMethod("RemoteActionCompatParcelizer", null).invoke(session, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            manager.requestServerInfo(activity, ServiceSingleActivity.getFirmKey(this.outer.owner), 10,
                                    this.outer.owner);
                        } catch (Throwable undeclared) {
                            throw sneakyThrow(undeclared);
                        }
                    }

                    // Rethrows any throwable without declaring it.
                    private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                        throw (T) thrown;
                    }
                }).setNegativeButton(decode((byte) 26, 2, new char[]{}).intern(), (DialogInterface.OnClickListener) null).show();
            }
            int next = seed + 83;
            index = next % 128;
            if ((next % 2 != 0 ? 33 : 25) != 33) {
                return;
            }
            try {
                // Always throws NullPointerException.
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes an obfuscated string pairwise through the character grid.
    private static String decode(byte delta, int length, char[] codes) {
        int counter = seed + 123;
        index = counter % 128;
        int parity = counter % 2;
        char[] table = alphabet;
        char gridKey = key;
        char[] chars = new char[length];
        if ((length % 2 != 0 ? 20 : 87) != 87) {
            int next = index + 13;
            seed = next % 128;
            int nextParity = next % 2;
            length--;
            chars[length] = (char) (codes[length] - delta);
        }
        if ((length > 1 ? 63 : 22) == 63) {
            for (int position = 0; position < length; position += 2) {
                char first = codes[position];
                int pairPosition = position + 1;
                char second = codes[pairPosition];
                if ((first == second ? 69 : 66) != 66) {
                    chars[position] = (char) (first - delta);
                    chars[pairPosition] = (char) (second - delta);
                } else {
                    int firstRow = CipherGrid.rowOf(first, gridKey);
                    int firstColumn = CipherGrid.columnOf(first, gridKey);
                    int secondRow = CipherGrid.rowOf(second, gridKey);
                    int secondColumn = CipherGrid.columnOf(second, gridKey);
                    if ((firstColumn == secondColumn ? 0 : 1) != 1) {
                        int shiftedFirstRow = CipherGrid.shift(firstRow, gridKey);
                        int shiftedSecondRow = CipherGrid.shift(secondRow, gridKey);
                        int firstIndex = CipherGrid.indexAt(shiftedFirstRow, firstColumn, gridKey);
                        int secondIndex = CipherGrid.indexAt(shiftedSecondRow, secondColumn, gridKey);
                        chars[position] = table[firstIndex];
                        chars[pairPosition] = table[secondIndex];
                    } else if ((firstRow == secondRow ? 89 : 54) != 89) {
                        int firstIndex = CipherGrid.indexAt(firstRow, secondColumn, gridKey);
                        int secondIndex = CipherGrid.indexAt(secondRow, firstColumn, gridKey);
                        chars[position] = table[firstIndex];
                        chars[pairPosition] = table[secondIndex];
                    } else {
                        int shiftedFirstColumn = CipherGrid.shift(firstColumn, gridKey);
                        int shiftedSecondColumn = CipherGrid.shift(secondColumn, gridKey);
                        int firstIndex = CipherGrid.indexAt(firstRow, shiftedFirstColumn, gridKey);
                        int secondIndex = CipherGrid.indexAt(secondRow, shiftedSecondColumn, gridKey);
                        chars[position] = table[firstIndex];
                        chars[pairPosition] = table[secondIndex];
                    }
                }
            }
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
