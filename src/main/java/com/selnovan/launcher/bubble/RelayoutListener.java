/*
 * Waits for the menu's next global layout, then starts the ring animation with the stored edge and
 * duration and unregisters itself so it runs once.
 */
package com.selnovan.launcher.bubble;

import android.view.ViewTreeObserver;

class RelayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final FloatingMenuView menu;
  final int duration;

  RelayoutListener(FloatingMenuView menu, int duration)
  {
    this.menu = menu;
    this.duration = duration;
  }

  public void onGlobalLayout()
  {
    this.menu.ring.startAnimation(this.menu.edge, this.duration);
    this.menu.removeLayoutListener(this);
  }
}
