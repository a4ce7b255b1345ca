/*
 * Turns vertical flings into listener actions, with upward flings confirming and downward ones
 * cancelling, unless the touch listener has flagged the gesture as a swipe.
 */
package com.selnovan.launcher.action;

import android.view.GestureDetector;
import android.view.MotionEvent;

class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener{
    final SwipeGestureController controller;
    final int minDistance= 100;
    final int minVelocity= 200;
    SwipeGestureListener(SwipeGestureController owner){
        controller= owner;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if(controller.swiping)
            return true;
        float dy= Math.abs(e1.getY()- e2.getY());
        float dx= Math.abs(e1.getX()- e2.getX());
        // Needs more than 100 pixels of vertical travel, more than 200 pixels per second of
        // vertical speed, and more vertical than horizontal travel. For example, a fling from y
        // 800 to y 650 with dx 40 confirms.
        if(e1.getY()- e2.getY()>minDistance&&Math.abs(velocityY)>minVelocity&&dy>dx){
            if(controller.listener!=null)
                controller.listener.onConfirm();
        }
        else if(e2.getY()-e1.getY()>minDistance&&Math.abs(velocityY)>minVelocity&&dy>dx){
            if(controller.listener!=null)
                controller.listener.onCancel();
        }
        // Every fling is reported as handled.
        return true;
    }
}
