/*
 * Collects no device data: collect returns an empty string for any context.
 */
package com.torlavia.trading.manager;

import android.content.Context;

final class SecurityFirmManager$8
  implements SecurityFirmManager.DataCollector
{
  @Override
  public final String collect(Context context)
  {
    return "";
  }
}
