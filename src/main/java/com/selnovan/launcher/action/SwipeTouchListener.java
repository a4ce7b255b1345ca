/*
 * Tracks each touch from its down point to flag horizontal swipes on the controller, then passes
 * every event to the gesture detector.
 */
package com.selnovan.launcher.action;

import android.view.MotionEvent;
import android.view.View;

class SwipeTouchListener implements View.OnTouchListener{
    final SwipeGestureController controller;

    SwipeTouchListener(SwipeGestureController owner){
        controller=owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()){
            case MotionEvent.ACTION_MOVE:
                // A move is flagged when horizontal travel exceeds vertical travel; the threshold
                // branch only runs when dx is not larger than dy. The flag stays set until the
                // next down.
                float dx= Math.abs(motionEvent.getRawX()-controller.startX);
                float dy= Math.abs(motionEvent.getRawY()-controller.startY);
                if(dx>dy)
                    controller.swiping=true;
                else if(dx>controller.threshold)
                    controller.swiping=true;
                break;
            // A down event resets the start point and clears the flag for the new gesture.
            case MotionEvent.ACTION_DOWN:
                controller.startX=motionEvent.getRawX();
                controller.startY= motionEvent.getRawY();
                controller.swiping=false;
        }
        return controller.gestureDetector.onTouchEvent(motionEvent);
    }
}
