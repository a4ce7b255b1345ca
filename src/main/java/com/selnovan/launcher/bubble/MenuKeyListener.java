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
    // Back is consumed after the result panel is told to close.
    if ((e.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_BACK))
    {
      this.menu.controller.closeResultPanel();
      return true;
    }
    return false;
  }
}
