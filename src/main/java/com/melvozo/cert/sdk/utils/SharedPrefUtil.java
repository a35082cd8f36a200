package com.melvozo.cert.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The certificate SDK's own preferences (the auto-sign transaction id and the certificate's expiry).
 * getInstance(context) opens them once; getInstance() then hands out that instance.
 */
public final class SharedPrefUtil {

  private static final String NAME = "cert_sdk_preferences";

  public enum Key {
    TRANSACTION_ID, EXPIRE_DATE_CERTIFICATE
  }

  private static SharedPrefUtil instance;

  private final SharedPreferences preferences;

  private SharedPrefUtil(Context context) {
    preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
  }

  public static synchronized SharedPrefUtil getInstance(Context context) {
    if (instance == null) {
      instance = new SharedPrefUtil(context);
    }
    return instance;
  }

  /** The instance opened by getInstance(context); it fails before that. */
  public static synchronized SharedPrefUtil getInstance() {
    if (instance == null) {
      throw new IllegalStateException("SharedPrefUtil.getInstance(context) was not called");
    }
    return instance;
  }

  public String getString(Key key, String defaultValue) {
    return preferences.getString(key.name(), defaultValue);
  }

  public long getLong(Key key, long defaultValue) {
    return preferences.getLong(key.name(), defaultValue);
  }

  public void put(Key key, String value) {
    preferences.edit().putString(key.name(), value).apply();
  }

  public void put(Key key, long value) {
    preferences.edit().putLong(key.name(), value).apply();
  }

  public void remove(Key key) {
    preferences.edit().remove(key.name()).apply();
  }
}
