package com.selnovan.launcher.bubble;

import android.view.KeyEvent;
import android.view.View;

class MenuKeyListener
  implements View.OnKeyListener
{
  final FloatingMenuView menu;

  MenuKeyListener(FloatingMenuView menu)
  {
    this.menu = menu;
  }

  public boolean onKey(View v, int keyCode, KeyEvent e)
  {
    // Action 0 and key 4 are ACTION_DOWN and KEYCODE_BACK. Back is consumed after the bubble
    // position is saved.
    if ((e.getAction() == 0) && (keyCode == 4))
    {
      this.menu.controller.saveBubblePosition();
      return true;
    }
    return false;
  }
}
