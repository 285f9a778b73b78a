/*
 * Plain public fields, set for each character by the line breaker.
 */
package com.sytalio.com.ui.read.readertextselect;

/**
 * One character of a broken line and the width it was measured at.
 */
public class ShowChar {

    public char chardata;
    public float charWidth;
}
