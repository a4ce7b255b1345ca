/*
 * Handles the exit dialog's button by steering the user toward making this app the default home.
 * On most devices it opens DefaultActivity in a new task, and on Vivo devices ProblemActivity. On
 * Oppo Android M it sets the home-key flag and asks a new HomeAppChecker to set the default.
 */
package com.selnovan.launcher;

import android.content.DialogInterface;

import com.selnovan.launcher.util.HomeAppChecker;
import com.selnovan.launcher.util.LauncherUtils;
import com.selnovan.launcher.ui.activity.DefaultActivity;
import com.selnovan.launcher.ui.activity.ProblemActivity;

class ExitDialogClickListener  implements DialogInterface.OnClickListener {
    final Launcher launcher;

    ExitDialogClickListener(Launcher owner){
        launcher=owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (!LauncherUtils.isOppoAndroidM()){
            if(!LauncherUtils.isVivo())
                LauncherUtils.startActivityNewTask(launcher.getApplicationContext(), DefaultActivity.class,true);
            else
                LauncherUtils.startActivity(launcher, ProblemActivity.class);
        }
        else if(LauncherUtils.isOppoAndroidM()){
            // Setting homeKeySetsDefault makes later home-key broadcasts in LauncherReceiver repeat
            // this default-home request.
            Launcher.homeKeySetsDefault= true;
            // The new checker replaces any earlier one, and LauncherReceiver reuses this instance
            // on later home-key broadcasts.
            launcher.homeAppChecker = new HomeAppChecker();
            launcher.homeAppChecker.setHomeAsDefault(launcher);
        }
    }
}
