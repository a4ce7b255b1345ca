/*
 * Holds the window size and origin code a FloatingMenuView is built from.
 */
package com.selnovan.launcher.bubble;

public class MenuPosition
{
  public int size;
  public int origin;
}
