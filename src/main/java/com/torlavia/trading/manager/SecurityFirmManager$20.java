/*
 * Receives the result of an RxJava call and decides how the connect attempt ends. It reads a
 * nested object from the result by reflection into the manager's connectResult. When that object
 * carries a non-empty message, it shows a dialog that finishes the activity. Otherwise it
 * serializes the whole result to JSON and stores it under resultKey. The listener, when present,
 * gets complete(false) on stream errors or a null nested object, and complete(true) after saving.
 * The dialog path calls neither.
 */
package com.torlavia.trading.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import internal.ClassResolver;
import internal.DefaultValues;
import o.JsonDeserializer;
import internal.JsonHelper;

final class SecurityFirmManager$20
  implements Observer<Object>
{
  private SecurityFirmManager manager;
  private SecurityFirmManager.Listener listener;
  final Context context;
  /**
   * Names the slot that saveResult writes the serialized result into.
   */
  private String resultKey;

  SecurityFirmManager$20(SecurityFirmManager manager, SecurityFirmManager.Listener listener, Context context, String resultKey)
  {
    this.manager = manager;
    this.listener = listener;
    this.context = context;
    this.resultKey = resultKey;
  }

  @Override
  public final void onComplete() {}

  @Override
  public final void onError(Throwable e)
  {
    // Stream errors only log and report failure, and nothing is saved.
    e.printStackTrace();
    if (listener != null) {
      listener.complete(false);
    }
  }

  @Override
  public final void onNext(Object result)
  {
    try
    {
      try
      {
        // A failing reflective read here is caught below and reported as failure. The later reads
        // of this same field are not guarded that way.
        SecurityFirmManager.access$3000(manager).connectResult = ((Class) ClassResolver.resolve(24, 5513, '\uef33')).getField("cancel").get(result);
        if (SecurityFirmManager.access$3000(manager).connectResult == null)
        {
          if (listener != null) {
            listener.complete(false);
          }
          return;
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
        if (listener != null) {
          listener.complete(false);
        }
        return;
      }
      // resultData, messageData and dialogData each come from the same reflected field of result
      // that was just stored as connectResult.
      Object resultData = ((Class) ClassResolver.resolve(24, 5513, '\uef33')).getField("cancel").get(result);
      if (((Class) ClassResolver.resolve(24, 5489, '\u89d6')).getField("INotificationSideChannel").get(resultData) != null)
      {
        Object messageData = ((Class) ClassResolver.resolve(24, 5513, '\uef33')).getField("cancel").get(result);
        // a non-empty message is shown and the activity closes on confirm
        if (((String) ((Class) ClassResolver.resolve(24, 5489, '\u89d6')).getField("INotificationSideChannel").get(messageData)).length() > 0)
        {
          AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("" + manager.firmInfo.title);
          Object dialogData = ((Class) ClassResolver.resolve(24, 5513, '\uef33')).getField("cancel").get(result);
          builder.setMessage((CharSequence) ((Class) ClassResolver.resolve(24, 5489, '\u89d6')).getField("INotificationSideChannel").get(dialogData)).setPositiveButton("", new DialogInterface.OnClickListener()
          {
            @Override
            public final void onClick(DialogInterface dialog, int which)
            {
              ((Activity) context).finish();
            }
          }).show();
          // Returning here skips saveResult and leaves the listener uncalled, so the activity
          // closes only through the dialog button.
          return;
        }
      }
      SecurityFirmManager target = manager;
      String key = resultKey;
      JsonDeserializer mapper = JsonHelper.mapper();
      // The result is serialized with its runtime class, so fields of the concrete type are
      // written.
      target.saveResult(key, result == null ? mapper.toJson(DefaultValues.NULL_PLACEHOLDER) : mapper.toJson(result, result.getClass()));
      if (listener != null) {
        listener.complete(true);
      }
    }
    catch (Throwable t)
    {
      // Failures in the later reflective reads, in the dialog or in saving leave onNext unchecked
      // instead of reaching the listener.
      throw sneakyThrow(t);
    }
  }

  @Override
  public final void onSubscribe(Disposable disposable) {}

  // rethrows checked reflection exceptions without wrapping them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
