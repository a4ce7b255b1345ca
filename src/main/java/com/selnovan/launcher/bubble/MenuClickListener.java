/*
 * Routes clicks on the menu's button to scheduleHide, which closes the ring only while it is open.
 */
package com.selnovan.launcher.bubble;

import android.view.View;

class MenuClickListener
  implements View.OnClickListener
{
  final FloatingMenuView menu;

  MenuClickListener(FloatingMenuView menu)
  {
    this.menu = menu;
  }

  public void onClick(View v)
  {
    this.menu.scheduleHide();
  }
}
