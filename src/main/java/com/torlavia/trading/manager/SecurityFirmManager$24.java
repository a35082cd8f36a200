/*
 * Collects device data with the monitor SDK. It returns the map's collectorData entry only when
 * the result code equals the string produced by decode. Every other outcome, including a null map,
 * returns an empty string. The codes 1000, 1001 and 1002 are compared but change nothing except
 * the branch counters. decode builds its string one character at a time, starting from charSeed
 * plus decodeBase and adjusting each later character with entries from decodeBytes, or from
 * decodeShorts when decodeBytes is null.
 */
package com.torlavia.trading.manager;

import android.content.Context;

import com.yhdb.solution.ymobilemonitor.library.YmmCollectorSDK;

import java.util.Map;

final class SecurityFirmManager$24
  implements SecurityFirmManager.DataCollector
{
  // tables and counters for decoding the embedded strings; branchSeed stays odd, branchState even
  private static short[] decodeShorts;
  private static int branchSeed = 1;
  /**
   * decodeOffset and decodeBase are added to the indexSeed and charSeed arguments, so table
   * positions and character values come from these sums.
   */
  private static int decodeOffset = -633925342;
  private static int decodeBias = 120;
  private static int branchState;
  private static byte[] decodeBytes = { 0, 0, 0, 0 };
  private static int decodeBase = -1142775256;

  @Override
  public final String collect(Context context)
  {
    YmmCollectorSDK sdk = new YmmCollectorSDK();
    sdk.setContext(context);
    sdk.setChkAppName("");
    Map<String, String> collectorData = sdk.getCollectorData();
    if (collectorData != null)
    {
      String code = collectorData.get("code");
      if (decode(1142775304, (short) 0, (byte) 0, -116, 633925342).intern().equals(code))
      {
        int next = branchSeed + 63;
        branchState = next % 128;
        if (next % 2 != 0)
        {
          String data = collectorData.get("collectorData");
          // never reached while the counters keep their parity; throws NullPointerException
          ((SecurityFirmManager$24) null).baseHashCode();
          return data;
        }
        return collectorData.get("collectorData");
      }
      // These comparisons only move branchSeed, and control always falls through to the
      // empty-string return.
      if (!"1000".equals(code))
      {
        branchSeed = (branchState + 31) % 128;
        if (!"1001".equals(code))
        {
          "1002".equals(code);
          branchSeed = (branchState + 57) % 128;
        }
      }
    }
    return "";
  }

  /**
   * The result length is lengthSeed + decodeBias. Only a sum of exactly -1 can switch to reading
   * the length from a table, and that also needs even parity in the counters.
   */
  private static String decode(int charSeed, short shift, byte mask, int lengthSeed, int indexSeed)
  {
    StringBuilder builder = new StringBuilder();
    int count = lengthSeed + decodeBias;
    boolean fromTable;
    if (count == -1)
    {
      int next = branchSeed + 11;
      branchState = next % 128;
      fromTable = next % 2 == 0;
    }
    else
    {
      branchSeed = (branchState + 101) % 128;
      fromTable = false;
    }
    if (fromTable)
    {
      // decodeBytes is used whenever it is set, and decodeShorts is read only when it is null. The
      // sum is narrowed to byte or short before it becomes the count.
      if (decodeBytes == null) {
        count = (short) (decodeShorts[decodeOffset + indexSeed] + decodeBias);
      } else {
        count = (byte) (decodeBytes[decodeOffset + indexSeed] + decodeBias);
      }
    }
    // A count of zero or less returns an empty string.
    if (count > 0)
    {
      // The table-length case starts reading one position further than the plain case.
      int start = indexSeed + count - 2 + decodeOffset;
      int extra = 0;
      if (fromTable)
      {
        branchState = (branchSeed + 13) % 128;
        branchSeed = (branchState + 3) % 128;
        extra = 1;
      }
      int pos = start + extra;
      char c = (char) (charSeed + decodeBase);
      builder.append(c);
      // Each later character is the previous one changed by the table entry at pos, combined with
      // shift and mask.
      for (int i = 1; i < count; i++)
      {
        int nextPos;
        if (decodeBytes != null)
        {
          int next = branchSeed + 3;
          branchState = next % 128;
          // With even parity the change is added and pos steps down by one. Otherwise the
          // character is reduced modulo the entry and pos jumps up by nineteen.
          if (next % 2 == 0)
          {
            nextPos = pos - 1;
            c = (char) (c + ((byte) (decodeBytes[pos] + shift) ^ mask));
          }
          else
          {
            nextPos = pos + 19;
            c = (char) (c % ((byte) (decodeBytes[pos] - shift) | mask));
          }
        }
        else
        {
          // With the short table the entry is always added and pos always steps down by one.
          nextPos = pos - 1;
          c += (short) (decodeShorts[pos] + shift) ^ mask;
          branchSeed = (branchState + 85) % 128;
        }
        pos = nextPos;
        builder.append(c);
      }
    }
    return builder.toString();
  }

  private int baseHashCode()
  {
    return super.hashCode();
  }
}
