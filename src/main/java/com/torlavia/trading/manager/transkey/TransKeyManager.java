package com.torlavia.trading.manager.transkey;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.quarira.transkey.KeypadView;
import com.quarira.transkey.TranskeyResultData;

import java.util.ArrayList;

/**
 * Opens the secure keypad (the TransKey activity) for a password or number and hands its result back:
 * to the listener given, or to the host's onActivityResult (request code 0).
 */
public class TransKeyManager {

  /** What the keypad is asked for. */
  public enum TransKeyOption {
    ACCOUNT_PASSWORD, CERTIFICATE_PASSWORD, CONFIRM_NEW_PASSWORD, CURRENT_PASSWORD, JUMIN, JUMIN_NUMBER, NEW_PASSWORD, NUMBER, PASSWORD, PIN, RESIDENT_NUMBER, USER_PASSWORD, cancelAll
  }

  /** Told when the keypad closes: whether input was given, and its length. */
  public interface ResultListener {
    default void onTransKeyResult(TransKeyOption option, boolean success, int length) {
    }

    /** The keypad dialog's input: its cipher text and its dummy text; handed on under each name the listeners take it by. */
    default void onResult(String cipherText, String dummyText) {
      onInputComplete(cipherText, dummyText);
      onEditChange(cipherText, dummyText);
      onKeyInput(cipherText, dummyText);
      onInput(cipherText, dummyText);
    }

    default void onInputComplete(String cipherText, String dummyText) {
    }

    default void onEditChange(String cipherText, String dummyText) {
    }

    default void onKeyInput(String cipherText, String dummyText) {
    }

    default void onInput(String cipherText, String dummyText) {
    }
  }

  public interface Callback extends ResultListener {
  }

  public interface CancelListener extends ResultListener {
  }

  public interface DialogListener extends ResultListener {
  }

  public interface InputCallback extends ResultListener {
  }

  public interface InputListener extends ResultListener {
  }

  public interface KeyListener extends ResultListener {
  }

  public interface KeyboardListener extends ResultListener {
  }

  public interface KeypadListener extends ResultListener {
  }

  public interface Listener extends ResultListener {
  }

  /** Told the two values the keypad gives for a web page (KeyPairForwarder hands them to the page). */
  public interface KeyPairListener {
    void onKeyPair(String first, String second);
  }

  public interface OnInputListener extends ResultListener {
  }

  public interface OnKeyInputListener extends ResultListener {
  }

  public interface OnTransKeyResultListener extends ResultListener {
  }

  public interface ResultCallback extends ResultListener {
  }

  public interface TransKeyListener extends ResultListener {
  }

  /** The keypad activity of the TransKey library. */
  static final String KEYPAD_ACTIVITY = "com.quarira.transkey.TransKeyActivity";

  public TransKeyOption transKeyOption;
  public Activity activity;
  public ResultListener resultListener;

  /**
   * The intent that opens the keypad: keypad and input type, label, hint, minimum and maximum
   * length and the maximum's message, the keypad's margin and the rate its input text shrinks by
   * (the order of GarteVikTransKeyDialog.getIntentParams). No crypt type is given, so the keypad
   * makes its own key and returns it with the input.
   */
  public Intent createKeypadIntent(int keypadType, int inputType, String label, String hint, int minLength,
      int maxLength, String maxLengthMessage, int keypadMargin, int editCharReduceRate) {
    Intent intent = new Intent();
    if (activity != null) {
      intent.setClassName(activity, KEYPAD_ACTIVITY);
    }
    intent.putExtra("mTK_keypadType", keypadType);
    intent.putExtra("mTK_inputType", inputType);
    intent.putExtra("mTK_label", label);
    intent.putExtra("mTK_setHint", hint);
    intent.putExtra("mTK_minLength", minLength);
    intent.putExtra("mTK_maxLength", maxLength);
    intent.putExtra("mTK_maxLengthMessage", maxLengthMessage);
    intent.putExtra("mTK_SetKeypadMargin", keypadMargin);
    intent.putExtra("mTK_SetEditCharReduceRate", editCharReduceRate);
    return intent;
  }

  /** Opens the keypad from an activity; its result comes to the activity's onActivityResult. */
  public void showKeypad(TransKeyOption option, Activity host, String title, String hint, ResultListener listener) {
    transKeyOption = option;
    activity = host;
    resultListener = listener;
    host.startActivityForResult(createKeypadIntent(4, 2, title, hint, 1, 16, null, 0, 0), 0);
  }

  public void show(TransKeyOption option, Activity host, String title, String hint, ResultListener listener) {
    showKeypad(option, host, title, hint, listener);
  }

  /** Opens the keypad from a fragment for up to maxLength characters: digits for a number, else letters. */
  public void showKeypad(TransKeyOption option, Fragment host, String title, String hint, int maxLength,
      String keypadType, ResultListener listener) {
    transKeyOption = option;
    activity = host.getActivity();
    resultListener = listener;
    int type = option == TransKeyOption.NUMBER || "number".equals(keypadType)
        ? KeypadView.mTK_TYPE_KEYPAD_NUMBER : KeypadView.mTK_TYPE_KEYPAD_QWERTY_LOWER;
    Intent intent = createKeypadIntent(type, 2, title, hint, 1, maxLength, null, 0, 0);
    host.startActivityForResult(intent, 0);
  }

  /** The keypad's result in the intent it returned: its first field, or null when there is none. */
  public static TranskeyResultData parseResult(Intent data) {
    if (data == null) {
      return null;
    }
    ArrayList<TranskeyResultData> results = data.getParcelableArrayListExtra("mTK_ResultsArray");
    if (results != null && !results.isEmpty()) {
      return results.get(0);
    }
    String secureData = data.getStringExtra("mTK_secureData");
    return secureData == null ? null : new TranskeyResultData(secureData);
  }

  public static TranskeyResultData processResult(Intent data) {
    return parseResult(data);
  }

  public static TranskeyResultData handleResult(Intent data) {
    return parseResult(data);
  }

  public static TranskeyResultData handleActivityResult(Intent data) {
    return parseResult(data);
  }

  public static TranskeyResultData getResultData(Intent data) {
    return parseResult(data);
  }

  public static TranskeyResultData getResult(Intent data) {
    return parseResult(data);
  }
}
