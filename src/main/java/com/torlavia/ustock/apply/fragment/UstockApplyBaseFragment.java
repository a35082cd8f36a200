/*
 * Base for fragments shown inside UstockApplyActivity, giving them the host's account data,
 * password entry, toast messages, callback and finishing. onActivityCreated stores the host, and
 * every other instance method goes through it, so none should run before that. requestApply shows
 * a loading indicator and sends a request with the host's api. On success it records a parameter
 * on the host, sets its matched flag and finishes it. On failure it shows a confirm dialog whose
 * submit button repeats the same call.
 */
package com.torlavia.ustock.apply.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.torlavia.trading.R;
import com.torlavia.trading.manager.transkey.TransKeyManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import common.RequestSender;
import o.BaseFragment;
import common.ClassResolver;
import o.ConfirmDialog;
import o.LoadingIndicator;
import common.UstockApplyActivity;

public abstract class UstockApplyBaseFragment
  extends BaseFragment
{
  /**
   * Stays null until onActivityCreated, so the methods that go through it throw
   * NullPointerException if called earlier.
   */
  UstockApplyActivity host;
  /**
   * Built at field initialisation, so it posts to the looper of the thread that constructs the
   * fragment.
   */
  public Handler handler = new Handler();
  
  @Override
  public void onActivityCreated(@Nullable Bundle paramBundle) {
    super.onActivityCreated(paramBundle);
    // Assumes the fragment is attached to UstockApplyActivity; any other activity throws
    // ClassCastException here.
    this.host = (UstockApplyActivity) this.activity;
  }
  
  public final Object getAccountData()
  {
    return this.host.dataHolder.session.account.getData();
  }
  
  /**
   * Returns the host's cached accountPassword when set. Otherwise it gets the keypad manager from
   * a static field and a no-argument method of a resolved class, opens the password keypad on the
   * host, and returns whatever accountPassword holds once showKeypad returns.
   */
  public final Object showPasswordKeypad() {
    try {
      UstockApplyActivity localUstockApply = this.host;
      if (localUstockApply.accountPassword != null) {
        return localUstockApply.accountPassword;
      }
      // The keypad manager instance is obtained through a reflectively resolved holder class
      Class<?> clazz = (Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a');
      // The field is static, so null stands in for the instance; the value read becomes the
      // receiver of the method invoked below.
      Object localObject1 = clazz.getField("cancelAll").get(null);

      try {
        clazz = (Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a');
        localObject1 = clazz.getMethod("onTransact", (Class[]) null).invoke(localObject1, (Object[]) null);
      } catch (Throwable t) {
        // Reflection wraps errors from the invoked method, so the cause is rethrown to surface the
        // real error.
        throw t.getCause() != null ? t.getCause() : t;
      }
      TransKeyManager localTransKeyManager;
      localTransKeyManager = (TransKeyManager) localObject1;
      TransKeyManager.TransKeyOption localTransKeyOption = TransKeyManager.TransKeyOption.PASSWORD;
      String str1 = localUstockApply.getString(R.string.stockplus_trade_account_password);
      String str2 = localUstockApply.getString(R.string.stockplus_trade_input_account_password);
      localUstockApply.getString(R.string.stockplus_trade_input_max_length_account_password);
      localTransKeyManager.showKeypad(localTransKeyOption, localUstockApply, str1, str2, null);
      return localUstockApply.accountPassword;
    } catch (Throwable t) {
      // Lets checked throwables escape without a throws clause on this method.
      throw sneakyThrow(t);
    }
  }
  
  @Override
  public final void showMessage(@Nullable String paramString)
  {
    this.host.showToastMessage(paramString);
  }

  public final void finishHost() {
    this.host.finish();
  }

  public String getCallback() {
    return this.host.getCallback();
  }
  
  public abstract void onResult(String value);
  
  public final <T> void requestApply(final T paramT, final String paramString)
  {
    // Hidden again in onNext and onError; onComplete leaves it alone.
    LoadingIndicator.show();
    RequestSender.send(decodeString(27, '\0', 0).intern(), this.host.api, paramT, new Observer()
    {
      @Override
      public final void onComplete()
      {
      }
      
      @Override
      public final void onError(Throwable paramAnonymousThrowable)
      {
        LoadingIndicator.hide();
        paramAnonymousThrowable.printStackTrace();
        // Shows the dialog 100 ms after the error through the fragment's handler instead of inside
        // the callback.
        UstockApplyBaseFragment.this.handler.postDelayed(new Runnable()
        {
          @Override
          public final void run()
          {
            new ConfirmDialog(UstockApplyBaseFragment.this.getActivity(), decodeDialogString(new char[]{}).intern(), decodeDialogString(new char[]{}).intern(), decodeDialogString(new char[]{}).intern(), new ConfirmDialog.ButtonCallback()
            {
              // Retries the same request
              @Override
              public final void onSubmit()
              {
                // Repeats with the same paramT and paramString, so every failure can open a new
                // dialog and retries have no limit.
                UstockApplyBaseFragment.this.requestApply(paramT, paramString);
              }
              
              @Override
              public final void onCancel() {}
            }, (byte) 0).show();
          }
        }, 100L);
      }
      
      @Override
      public final void onNext(Object paramAnonymousObject)
      {
        LoadingIndicator.hide();
        UstockApplyBaseFragment.this.host.appendParam(decodeResponseString(new char[]{}).intern(), paramString);
        // Calls equals on the rebuilt string, so a null paramString gives false instead of
        // throwing.
        UstockApplyBaseFragment.this.host.matched = decodeResponseString(new char[]{}).intern().equals(paramString);
        UstockApplyBaseFragment.this.host.finish();
      }
      
      @Override
      public final void onSubscribe(Disposable paramAnonymousDisposable)
      {
      }
    });
  }

  private static char[] encoded = new char[] {};
  private static long key = 5447682252330979335L;
  private static long xorKey = 9121128266697437004L;
  private static long mask = 727218461950422521L;

  // Decodes length chars of the encoded table starting at offset
  private static String decodeString(int length, char salt, int offset) {
    char[] deco = new char[length];
    int i = 0;
    while (i < length) {
      // Each char is encoded[offset+i] XOR i*key XOR salt, worked in long and cut to its low 16
      // bits. For i = 0 the key term is zero, giving encoded[offset]^salt. offset + length must
      // stay within encoded.
      deco[i] = (char)(int)(encoded[(offset + i)] ^ i * key ^ salt);
      i++;
    }
    return new String(deco);
  }

  // The first char of the input is the per-string salt
  private static String decodeResponseString(char[] paramArrayOfChar) {
    // Input needs at least one char. Input index i maps to output index i-1, so output is one char
    // shorter.
    char c = paramArrayOfChar[0];
    char[] arrayOfChar = new char[paramArrayOfChar.length - 1];
    int i = 1;
    while (i < paramArrayOfChar.length) {
      arrayOfChar[(i - 1)] = (char)(int)(paramArrayOfChar[i] ^ i * c ^ xorKey);
      i++;
    }
    return new String(arrayOfChar);
  }
  
  // The first char of the input is the per-string salt
  private static String decodeDialogString(char[] input) {
    char head = input[0];
    char[] trans = new char[input.length - 1];
    int index = 1;
    while (index < input.length) {
      // Same scheme as decodeResponseString but uses mask as the fixed long; only the low 16 bits
      // survive the cast.
      trans[(index - 1)] = (char)(int)(input[index] ^ (index * head) ^ mask);
      index++;
    }
    return new String(trans);
  }

  /**
   * T is inferred as an unchecked type and the cast is erased, so any Throwable is rethrown
   * unchanged and the declared return never happens.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
