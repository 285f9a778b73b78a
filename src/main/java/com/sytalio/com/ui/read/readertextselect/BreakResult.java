/*
 * A plain holder filled by the line breaker; its public fields have no checks.
 */
package com.sytalio.com.ui.read.readertextselect;

import java.util.List;

/**
 * One line cut by TextBreakUtil: the characters that fit, how many they are, and whether the
 * line was cut because it is full.
 */
public class BreakResult {

    public List<ShowChar> showChars;
    public int ChartNums;
    public boolean IsFullLine;
}
