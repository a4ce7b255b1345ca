package com.selnovan.launcher;

/**
 * Menu IDs use type byte 0x0d; fab and fab_en are entries 0 and 1.
 */
public final class R$menu {
  public static final int fab = 0x7f0d0000;
  public static final int fab_en = 0x7f0d0001;
}
