package com.selnovan.launcher.bubble;

import android.view.ViewTreeObserver;

class RelayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final FloatingMenuView menu;
  final int mode;

  RelayoutListener(FloatingMenuView menu, int mode)
  {
    this.menu = menu;
    this.mode = mode;
  }

  public void onGlobalLayout()
  {
    this.menu.ring.startAnimation(this.menu.edge, this.mode);
    // The listener removes itself after one run so later layouts do not toggle the ring again.
    this.menu.removeLayoutListener(this);
  }
}
