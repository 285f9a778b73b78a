package com.welsabex.ddmhreader.ui.utils;

import java.nio.charset.StandardCharsets;

/**
 * The modules of a QR code (ISO/IEC 18004) for a short text such as a share link: byte mode,
 * error correction level L, versions 1 to 5 (up to 106 bytes, one error correction block), mask
 * pattern 0.
 */
final class QrCode {

    private static final int[] DATA_CODEWORDS = {0, 19, 34, 55, 80, 108};
    private static final int[] EC_CODEWORDS = {0, 7, 10, 15, 20, 26};
    private static final int[] EXP = new int[255];
    private static final int[] LOG = new int[256];

    static {
        int x = 1;
        for (int i = 0; i < 255; i++) {
            EXP[i] = x;
            LOG[x] = i;
            x <<= 1;
            if (x > 255) {
                x ^= 0x11D;
            }
        }
    }

    private final int size;
    private final boolean[][] dark;
    private final boolean[][] fixed;

    private QrCode(int version) {
        size = 17 + 4 * version;
        dark = new boolean[size][size];
        fixed = new boolean[size][size];
    }

    /**
     * The dark modules by [row][column], or null when the text is longer than version 5 holds.
     */
    static boolean[][] encode(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int version = 1;
        while (version <= 5 && bytes.length + 2 > DATA_CODEWORDS[version]) {
            version++;
        }
        if (version > 5) {
            return null;
        }
        QrCode qr = new QrCode(version);
        qr.drawFunctionPatterns(version);
        qr.drawCodewords(codewords(bytes, DATA_CODEWORDS[version], EC_CODEWORDS[version]));
        return qr.dark;
    }

    /**
     * Mode 0100, an 8-bit length, the bytes, a terminator and the pad bytes 0xEC 0x11, then the
     * Reed-Solomon error correction codewords.
     */
    private static int[] codewords(byte[] bytes, int dataCount, int ecCount) {
        int[] words = new int[dataCount + ecCount];
        int[] bits = new int[dataCount * 8];
        int n = put(bits, 0, 4, 4);
        n = put(bits, n, bytes.length, 8);
        for (byte b : bytes) {
            n = put(bits, n, b & 0xFF, 8);
        }
        for (int i = 0; i < dataCount; i++) {
            for (int j = 0; j < 8; j++) {
                words[i] = words[i] << 1 | bits[i * 8 + j];
            }
        }
        for (int i = (n + 4 + 7) / 8, pad = 0xEC; i < dataCount; i++, pad ^= 0xEC ^ 0x11) {
            words[i] = pad;
        }
        int[] generator = {1};
        for (int i = 0; i < ecCount; i++) {
            int[] next = new int[generator.length + 1];
            for (int j = 0; j < next.length; j++) {
                next[j] = (j < generator.length ? generator[j] : 0) ^ (j > 0 ? multiply(generator[j - 1], EXP[i]) : 0);
            }
            generator = next;
        }
        int[] ec = new int[ecCount];
        for (int i = 0; i < dataCount; i++) {
            int factor = words[i] ^ ec[0];
            System.arraycopy(ec, 1, ec, 0, ecCount - 1);
            ec[ecCount - 1] = 0;
            for (int j = 0; j < ecCount; j++) {
                ec[j] ^= multiply(generator[j + 1], factor);
            }
        }
        System.arraycopy(ec, 0, words, dataCount, ecCount);
        return words;
    }

    private static int put(int[] bits, int at, int value, int count) {
        for (int i = count - 1; i >= 0 && at < bits.length; i--) {
            bits[at++] = value >>> i & 1;
        }
        return at;
    }

    private static int multiply(int a, int b) {
        return a == 0 || b == 0 ? 0 : EXP[(LOG[a] + LOG[b]) % 255];
    }

    private void set(int row, int col, boolean isDark) {
        dark[row][col] = isDark;
        fixed[row][col] = true;
    }

    /**
     * Timing lines, the three finders with their light borders, the alignment pattern, the format
     * information (level L, mask 0) and the dark module.
     */
    private void drawFunctionPatterns(int version) {
        for (int i = 0; i < size; i++) {
            set(6, i, i % 2 == 0);
            set(i, 6, i % 2 == 0);
        }
        int[][] centres = {{3, 3}, {3, size - 4}, {size - 4, 3}};
        for (int[] c : centres) {
            for (int dr = -4; dr <= 4; dr++) {
                for (int dc = -4; dc <= 4; dc++) {
                    int r = c[0] + dr, col = c[1] + dc;
                    int ring = Math.max(Math.abs(dr), Math.abs(dc));
                    if (r >= 0 && r < size && col >= 0 && col < size) {
                        set(r, col, ring != 2 && ring != 4);
                    }
                }
            }
        }
        if (version > 1) {
            for (int dr = -2; dr <= 2; dr++) {
                for (int dc = -2; dc <= 2; dc++) {
                    set(size - 7 + dr, size - 7 + dc, Math.max(Math.abs(dr), Math.abs(dc)) != 1);
                }
            }
        }
        int data = 1 << 3; // level L is 01, mask 000
        int rem = data;
        for (int i = 0; i < 10; i++) {
            rem = rem << 1 ^ (rem >>> 9) * 0x537;
        }
        int format = (data << 10 | rem) ^ 0x5412;
        for (int i = 0; i < 15; i++) {
            boolean bit = (format >>> i & 1) == 1;
            if (i < 6) {
                set(i, 8, bit);
            } else if (i < 8) {
                set(i + 1, 8, bit);
            } else if (i == 8) {
                set(8, 7, bit);
            } else {
                set(8, 14 - i, bit);
            }
            if (i < 8) {
                set(8, size - 1 - i, bit);
            } else {
                set(size - 15 + i, 8, bit);
            }
        }
        set(size - 8, 8, true);
    }

    /**
     * Places the codewords' bits in the two-column zigzag from the bottom right (skipping the
     * timing column), then applies mask 0 ((row + column) even flips a data module).
     */
    private void drawCodewords(int[] words) {
        int i = 0;
        for (int right = size - 1; right >= 1; right -= 2) {
            if (right == 6) {
                right = 5;
            }
            boolean upward = ((right + 1) & 2) == 0;
            for (int step = 0; step < size; step++) {
                int row = upward ? size - 1 - step : step;
                for (int j = 0; j < 2; j++) {
                    int col = right - j;
                    if (!fixed[row][col]) {
                        boolean bit = i < words.length * 8 && (words[i >>> 3] >>> (7 - (i & 7)) & 1) == 1;
                        dark[row][col] = bit ^ (row + col) % 2 == 0;
                        i++;
                    }
                }
            }
        }
    }
}
