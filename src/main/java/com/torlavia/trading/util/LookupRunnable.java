package com.torlavia.trading.util;

import common.CharMath;
import o.MessageSender;

final class LookupRunnable implements Runnable {
    private static int counter;
    private static int round = 1;
    private static char[] lookupTable = {};
    private static char digit = '\u0005';

    @Override
    public final void run() {
        round = (counter + 69) % 128;
        MessageSender.send(LookupRunnable.decode((byte) 85, 35, new char[]{}).intern(), null);
        round = (counter + 71) % 128;
    }

    private static String decode(byte offset, int length, char[] input) {
        final char[] lookupTable = LookupRunnable.lookupTable;
        final char digit = LookupRunnable.digit;
        final char[] output = new char[length];
        int index = 0;
        if (length % 2 != 0) {
            --length;
            output[length] = (char) (input[length] - offset);
            counter = (round + 57) % 128;
        }
        if (length > 1) {
            int step = counter + 45;
            round = step % 128;
            if (step % 2 == 0) {
                index = 1;
            }
            while (!(index >= length)) {
                step = counter + 103;
                round = step % 128;
                char first;
                char second;
                if (step % 2 == 0) {
                    first = input[index];
                    second = input[index >> 0];
                } else {
                    first = input[index];
                    second = input[index + 1];
                }
                if (first == second) {
                    output[index] = (char) (first - offset);
                    output[index + 1] = (char) (second - offset);
                } else {
                    final int column = CharMath.position(first, digit);
                    final int rank = CharMath.rank(first, digit);
                    final int column2 = CharMath.position(second, digit);
                    final int rank2 = CharMath.rank(second, digit);
                    if (rank == rank2) {
                        final int shiftedColumn = CharMath.shift(column, digit);
                        final int shiftedColumn2 = CharMath.shift(column2, digit);
                        output[index] = lookupTable[CharMath.unshift(shiftedColumn, rank, digit)];
                        output[index + 1] = lookupTable[CharMath.unshift(shiftedColumn2, rank2, digit)];
                    } else if (column == column2) {
                        final int shiftedRank = CharMath.shift(rank, digit);
                        final int shiftedRank2 = CharMath.shift(rank2, digit);
                        output[index] = lookupTable[CharMath.unshift(column, shiftedRank, digit)];
                        output[index + 1] = lookupTable[CharMath.unshift(column2, shiftedRank2, digit)];
                    } else {
                        output[index] = lookupTable[CharMath.unshift(column, rank2, digit)];
                        output[index + 1] = lookupTable[CharMath.unshift(column2, rank, digit)];
                    }
                }
                index += 2;
            }
        }
        return new String(output);
    }
}
