/*
 * Formats a byte count as a readable size in powers of 1024, using the largest unit the value
 * reaches and at most two decimals.
 */
package com.sytalio.com.ui.bwad;

import java.text.DecimalFormat;

public class StringUtils {

    private static final long K = 1024;
    private static final long M = K * K;
    private static final long G = M * K;
    private static final long T = G * K;

    public static String bytesToHuman(final long size) {
        // Dividers run from largest to smallest, so the first match is the largest unit. For
        // example, 1536 fails T, G and M, matches K and gives "1.5 KB", while 500 reaches only 1
        // and gives "500 B".
        final long[] dividers = new long[]{T, G, M, K, 1};
        final String[] units = new String[]{"TB", "GB", "MB", "KB", "B"};
        // Zero and negative sizes return "0 B" here; any size of 1 or more matches the divider 1,
        // so result is never left null.
        if (size < 1)
            return "0 " + units[4];
        String result = null;
        for (int i = 0; i < dividers.length; i++) {
            final long divider = dividers[i];
            if (size >= divider) {
                result = format(size, divider, units[i]);
                break;
            }
        }
        return result;
    }

    private static String format(final long size, final long divider, final String unit) {
        final double result = divider > 1 ? (double) size / (double) divider : (double) size;
        // "#.##" drops trailing zeros (2048 gives "2 KB"), and DecimalFormat uses the default
        // locale's decimal separator.
        return new DecimalFormat("#.##").format(result) + " " + unit;
    }

}
