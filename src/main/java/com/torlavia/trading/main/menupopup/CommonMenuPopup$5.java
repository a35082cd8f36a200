/*
 * Observer that handles an emitted value for the popup's activity. onNext reads the "onTransact"
 * and "asInterface" fields of the value by reflection. It builds a URI from a string decoded by
 * decodeString, the current firm code from SecurityFirmManager, and the URL-encoded "asInterface"
 * value, then starts an activity for it. Unsupported values and errors end in toasts. onError
 * prints the stack trace and shows a toast. Each method rewrites the static counters predicateSeed
 * and predicateCounter, which all instances share.
 */
package com.torlavia.trading.main.menupopup;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.torlavia.trading.manager.SecurityFirmManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;
import java.util.List;

import common.CharCipher;
import common.ReflectionHelper;
import common.UpdateDialog;

final class CommonMenuPopup$5 implements Observer<Object> {

    // Counters for the generated branch conditions.
    private static int predicateSeed = 1;
    /**
     * Both counters are static, so every instance and decodeString read and write the same pair;
     * each update takes the other counter plus a constant, mod 128, which keeps the value in
     * 0..127.
     */
    private static int predicateCounter = 0;
    /**
     * Read only by decodeString: CharCipher.fromIndex yields positions into cipherTable, and
     * cipherKey is passed to every CharCipher call.
     */
    private static char[] cipherTable = {};
    private static char cipherKey = 6;
    /**
     * Supplies the activity for toasts, intents and the dialog; CommonMenuPopup$5$4 reads it as
     * owner.popup.
     */
    final CommonMenuPopup popup;

    CommonMenuPopup$5(CommonMenuPopup popup) {
        this.popup = popup;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Example: with predicateCounter at 0, next is 123, predicateSeed becomes 123, and 123 is
        // odd, so the branch is skipped.
        int next = predicateCounter + 123;
        predicateSeed = next % 128;
        boolean even = next % 2 == 0;
        try {
            if(even) {
                Object[] empty = null;
                int length = empty.length;
            }

        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    @Override
    public final void onError(Throwable error) {
        try {
            Exception failure;
            try {
                int next = predicateSeed + 23;
                predicateCounter = next % 128;
                int parity = next % 2;
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            // The toast duration 1 is Toast.LENGTH_LONG.
            error.printStackTrace();
            Activity activity = this.popup.activity;
            int flag = 1;
            Toast.makeText(activity,
                    "\uc99d\uad8c\ud50c\ub7ec\uc2a4 \uccb4\uacb0\uc54c\ub9bc\uc744 \uc9c0\uc6d0\ud558\uc9c0 \uc54a\ub294 \uc99d\uad8c\uc0ac\uc785\ub2c8\ub2e4.",
                    1).show();
            try {
                int next = predicateSeed + 107;
                predicateCounter = next % 128;
                // With flag fixed at 1, this returns exactly when next is even.
                if((next % 2 != 0 ? 0 : flag) != 0) {
                    return;
                }
            } catch (Exception caught) {
                failure = caught;
                throw failure;
            }
            try {
                ((CommonMenuPopup$5) null).superHashCode();
                return;
            } catch (Throwable caught) {
                throw caught;
            }
        } catch (Throwable thrown) {
            // Lets checked Throwables leave onError, whose signature declares none, without
            // wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Opens the formatted link when the "onTransact" list contains "firm_message";
    // offers the update dialog when no activity can handle the link.
    @Override
    public final void onNext(Object value) {
        // Each try saves its exception and breaks to one of two handlers: "break activityNotFound"
        // jumps to the update dialog at the end, and "break failed" jumps to the error toast.
        activityNotFound: {
            failed: {
                Exception error;
                ActivityNotFoundException notFound;
                try {
                    // Checking for null first keeps a missing list on the unsupported toast;
                    // otherwise the List cast and contains below would throw and end in the error
                    // toast.
                    if(((Class) ReflectionHelper.lookupClass(20, 4642, '\0')).getField("onTransact")
                            .get(value) == null) {
                        Toast.makeText(this.popup.activity,
                                "\uc99d\uad8c\ud50c\ub7ec\uc2a4 \uccb4\uacb0\uc54c\ub9bc\uc744 \uc9c0\uc6d0\ud558\uc9c0 \uc54a\ub294 \uc99d\uad8c\uc0ac\uc785\ub2c8\ub2e4.",
                                1).show();
                        return;
                    }
                } catch (ActivityNotFoundException caught) {
                    notFound = caught;
                    break activityNotFound;
                } catch (Exception caught) {
                    error = caught;
                    break failed;
                }
                // Parity picks between two ways of doing the same contains test. Example:
                // predicateCounter 0 gives next 9, which is odd, so (4 != 43) holds and the list
                // is tested directly at the next step.
                int next = predicateCounter + 9;
                predicateSeed = next % 128;
                int parity = next % 2;
                unsupported: {
                    supported: {
                        boolean contains;
                        try {
                            if((parity == 0 ? 43 : 4) != 43) {
                                // "break supported" continues to the intent code; "break
                                // unsupported" skips to the unsupported toast.
                                if(((List) ((Class) ReflectionHelper.lookupClass(20, 4642, '\0'))
                                        .getField("onTransact").get(value)).contains("firm_message")) {
                                    break supported;
                                }
                                break unsupported;
                            }
                            // On the even-parity path, the result is stored and tested further
                            // down rather than right away.
                            contains = ((List) ((Class) ReflectionHelper.lookupClass(20, 4642, '\0'))
                                    .getField("onTransact").get(value)).contains("firm_message");
                        } catch (ActivityNotFoundException caught) {
                            notFound = caught;
                            break activityNotFound;
                        } catch (Exception caught) {
                            error = caught;
                            break failed;
                        }
                        try {
                            try {
                                int quotient = 11 / 0;
                            } catch (ActivityNotFoundException caught) {
                                notFound = caught;
                                break activityNotFound;
                            } catch (Exception caught) {
                                error = caught;
                                break failed;
                            }
                        } catch (Throwable caught) {
                            throw caught;
                        }
                        try {
                            // A list without "firm_message" takes the same unsupported path as a
                            // null list.
                            if(!contains) {
                                break unsupported;
                            }
                        } catch (ActivityNotFoundException caught) {
                            notFound = caught;
                            break activityNotFound;
                        } catch (Exception caught) {
                            error = caught;
                            break failed;
                        }
                    }
                    try {
                        Intent intent = new Intent();
                        // The format arguments are, in order, the firm code and the "asInterface"
                        // field. The firm code comes from invoking setDefaultImpl on the static
                        // "cancelAll" field of a looked-up class and casting the result to
                        // SecurityFirmManager. The "asInterface" field is URL-encoded as UTF-8.
                        // Reflection, cast and encoding failures all land in the Exception
                        // handler.
                        intent.setData(Uri.parse(String.format(decodeString((byte) 77, 75,
                                new char[]{}).intern(), ((SecurityFirmManager) ((Class) ReflectionHelper.lookupClass(9, 4295, '\u7e7a'))
                                .getMethod("setDefaultImpl").invoke(((Class) ReflectionHelper.lookupClass(9, 4295,
                                '\u7e7a')).getField("cancelAll").get(null))).getCurrentFirmCode(),
                                URLEncoder.encode((String) ((Class) ReflectionHelper.lookupClass(20,
                                4642, '\0')).getField("asInterface").get(value), "utf-8"))));
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the URI, which routes to the update dialog instead of the error
                        // toast.
                        this.popup.activity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException caught) {
                        notFound = caught;
                        break activityNotFound;
                    } catch (Exception caught) {
                        error = caught;
                        break failed;
                    }
                }
                try {
                    Toast.makeText(this.popup.activity,
                            "\uc99d\uad8c\ud50c\ub7ec\uc2a4 \uccb4\uacb0\uc54c\ub9bc\uc744 \uc9c0\uc6d0\ud558\uc9c0 \uc54a\ub294 \uc99d\uad8c\uc0ac\uc785\ub2c8\ub2e4.",
                            1).show();
                } catch (ActivityNotFoundException caught) {
                    notFound = caught;
                    break activityNotFound;
                } catch (Exception caught) {
                    error = caught;
                    break failed;
                }
                // Example: with predicateCounter 0, after is 105, which is odd and selects 31, so
                // the method just returns.
                int after = predicateCounter + 105;
                predicateSeed = after % 128;
                if((after % 2 == 0 ? 46 : 31) != 31) {
                    try {
                        ((CommonMenuPopup$5) null).superHashCode();
                        return;
                    } catch (Throwable caught) {
                        throw caught;
                    }
                }
                return;
            }
            // Reached through "break failed" for any other Exception, for example a missing field,
            // a failed cast or a failed invoke.
            Toast.makeText(this.popup.activity,
                    "\ub370\uc774\ud130\ub97c \ucc98\ub9ac\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.",
                    1).show();
            return;
        }
        try {
            // The dialog's confirm button triggers CommonMenuPopup$5$4; an exception while
            // building or showing the dialog is swallowed, so onNext returns quietly.
            new UpdateDialog(this.popup.activity,
                    "",
                    "\uc99d\uad8c\ud50c\ub7ec\uc2a4 \uc5c5\ub370\uc774\ud2b8\uac00 \ud544\uc694\ud569\ub2c8\ub2e4.\n\n\uc124\uce58\ub97c \uc704\ud574 \uc774\ub3d9\ud560\uae4c\uc694?",
                    "", "", true, new CommonMenuPopup$5$4(this)).show();
        } catch (Exception ignored) {}
    }

    @Override
    public final void onComplete() {
        // Example: with predicateSeed 0, next is 103, predicateCounter becomes 103, and the odd
        // result takes the branch.
        int next = predicateSeed + 103;
        predicateCounter = next % 128;
        boolean odd = next % 2 != 0;
        if(odd) {
            try {
                int quotient = 82 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

    }

    // Decodes a character array with the cipher table and key.
    private static String decodeString(byte shift, int length, char[] input) {
        // Decodes input two characters at a time into an array of the given length. An equal pair
        // is shifted down by shift; any other pair is located in a key-dependent grid through
        // CharCipher, and each character is replaced by a cipherTable entry according to whether
        // the pair shares a column, shares a row, or neither.
        char[] table = cipherTable;
        char key = cipherKey;
        char[] output = new char[length];
        // An odd length must leave an even count for the pair loop. On the decrement branch, the
        // last character is decoded alone by subtracting shift, and length drops by one.
        if(length % 2 != 0) {
            int next = predicateSeed + 79;
            predicateCounter = next % 128;
            if(next % 2 != 0) {
                length += 71;
                output[length] = (char)(input[length] >> shift);
            } else {
                length--;
                output[length] = (char)(input[length] - shift);
            }
        }

        // Marker 16 means fewer than two characters remain, so the pair loop is skipped and output
        // is returned as filled so far.
        boolean hasPairs = length > 1;
        byte marker = 4;
        if(!hasPairs) {
            marker = 16;
        }

        if(marker == 4) {
            for(int index = 0; index < length; index += 2) {
                char first = input[index];
                char second = input[index + 1];
                // Equal characters get no table lookup; for example, with shift 3, the pair
                // 'd','d' becomes 'a','a'.
                if(first == second) {
                    output[index] = (char)(first - shift);
                    output[index + 1] = (char)(second - shift);
                } else {
                    int firstRow = CharCipher.findRow(first, key);
                    int firstCol = CharCipher.findCol(first, key);
                    int secondRow = CharCipher.findRow(second, key);
                    int secondCol = CharCipher.findCol(second, key);
                    // Same column: each row is mapped through toIndex and paired with its own
                    // column.
                    if(firstCol == secondCol) {
                        int shiftedFirst = CharCipher.toIndex(firstRow, key);
                        int shiftedSecond = CharCipher.toIndex(secondRow, key);
                        int firstPos = CharCipher.fromIndex(shiftedFirst, firstCol, key);
                        int secondPos = CharCipher.fromIndex(shiftedSecond, secondCol, key);
                        output[index] = table[firstPos];
                        output[index + 1] = table[secondPos];
                    } else if(firstRow == secondRow) {
                        int shiftedFirst = CharCipher.toIndex(firstCol, key);
                        int shiftedSecond = CharCipher.toIndex(secondCol, key);
                        int firstPos = CharCipher.fromIndex(firstRow, shiftedFirst, key);
                        int secondPos = CharCipher.fromIndex(secondRow, shiftedSecond, key);
                        output[index] = table[firstPos];
                        output[index + 1] = table[secondPos];
                    } else {
                        // Different row and column: each character keeps its row and takes the
                        // other character's column.
                        int firstPos = CharCipher.fromIndex(firstRow, secondCol, key);
                        int secondPos = CharCipher.fromIndex(secondRow, firstCol, key);
                        output[index] = table[firstPos];
                        output[index + 1] = table[secondPos];
                        int next = predicateSeed + 9;
                        predicateCounter = next % 128;
                        boolean even = next % 2 == 0;
                    }
                }
            }
        }

        // The string spans the whole output array, including any character decoded before the
        // loop.
        String result = new String(output);
        return result;
    }

    /**
     * Same erasure trick as in CommonMenuPopup$5$4: the caught Throwable is rethrown unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls Object.hashCode directly through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
