/*
 * Holds the swipe state shared by a container's touch listener, which records start points and
 * flags horizontal drags, and by a gesture detector that turns vertical flings into confirm or
 * cancel calls.
 */
package com.selnovan.launcher.action;

import android.view.GestureDetector;
import android.view.ViewGroup;

import com.selnovan.launcher.listener.ActionListener;
import com.selnovan.launcher.util.LauncherConfig;

public class SwipeGestureController {
    float startX=0;
    float startY=0;
    boolean swiping=false;
    /**
     * A fifth of the screen width, read when the controller is built; a width of 1080 gives 216.
     */
    float threshold= LauncherConfig.screenWidth/5;
    final GestureDetector gestureDetector;
    ActionListener listener;


    public SwipeGestureController(ViewGroup container, ActionListener l){
        gestureDetector= new GestureDetector(new SwipeGestureListener(this));
        listener=l;
        container.setOnTouchListener(new SwipeTouchListener(this));
    }
}
