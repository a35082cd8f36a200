package com.torlavia.trading.util;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that tells its finish listener how it closed: CANCELLED when it was cancelled (back key,
 * cancel()), DISMISSED when it was dismissed otherwise. The listener hears once per showing.
 */
public class RZDialog extends Dialog {

  public enum DialogState { DISMISSED, CANCELLED }

  public interface FinishListener {
    void onFinish(DialogState status);
  }

  public FinishListener finishListener;
  private boolean cancelled;

  public RZDialog(Context context) {
    super(context);
  }

  @Override
  public void show() {
    cancelled = false;
    super.show();
  }

  @Override
  public void cancel() {
    cancelled = true;
    super.cancel();
  }

  @Override
  public void dismiss() {
    boolean wasShowing = isShowing();
    super.dismiss();
    if (wasShowing && finishListener != null) {
      finishListener.onFinish(cancelled ? DialogState.CANCELLED : DialogState.DISMISSED);
    }
  }
}
