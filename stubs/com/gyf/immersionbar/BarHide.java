// Stand-in for ImmersionBar: com.gyf.immersionbar.BarHide - which system bars to hide.
package com.gyf.immersionbar;

public enum BarHide {
    FLAG_HIDE_BAR
}
