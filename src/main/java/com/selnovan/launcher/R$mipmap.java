package com.selnovan.launcher;

/**
 * Mipmap IDs use type byte 0x0e, and entries follow the names' string order, not their numeric
 * order. So f10 through f12 come before f2: f10 is 0x7f0e0002, while f2 is 0x7f0e0005.
 */
public final class R$mipmap {
  public static final int bg_dialog_add = 0x7f0e0000;
  public static final int f1 = 0x7f0e0001;
  public static final int f10 = 0x7f0e0002;
  public static final int f11 = 0x7f0e0003;
  public static final int f12 = 0x7f0e0004;
  public static final int f2 = 0x7f0e0005;
  public static final int f3 = 0x7f0e0006;
  public static final int f4 = 0x7f0e0007;
  public static final int f5 = 0x7f0e0008;
  public static final int f6 = 0x7f0e0009;
  public static final int f7 = 0x7f0e000a;
  public static final int f8 = 0x7f0e000b;
  public static final int f9 = 0x7f0e000c;
  public static final int ic_add = 0x7f0e000d;
  public static final int ic_call = 0x7f0e000e;
  public static final int ic_delete = 0x7f0e000f;
  public static final int ic_dui = 0x7f0e0010;
  public static final int ic_floatball = 0x7f0e0011;
  public static final int ic_launcher = 0x7f0e0012;
  public static final int ic_off = 0x7f0e0013;
  public static final int ic_on = 0x7f0e0014;
  public static final int ic_search = 0x7f0e0015;
  public static final int ic_search_call = 0x7f0e0016;
  public static final int ic_search_sms = 0x7f0e0017;
  public static final int ic_tips = 0x7f0e0018;
  public static final int ic_voice_enable = 0x7f0e0019;
}
