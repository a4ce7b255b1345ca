/*
 * Handles the replace prompt's confirm button: the drawn gesture is saved under the new name, the
 * similar old one is dropped, and the app picker opens with the old one's apps and contacts
 * carried over.
 */
package com.selnovan.launcher.util;

import android.content.DialogInterface;

import com.selnovan.launcher.bean.GestureBean;

class SaveGestureClickListener implements DialogInterface.OnClickListener {
    final GestureRecognizeTask task;
    final String predictedName;
    final String newName;

    SaveGestureClickListener(GestureRecognizeTask task, String predictedName, String newName) {
        this.task = task;
        this.predictedName = predictedName;
        this.newName = newName;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The old entry and bean are removed only once the new gesture is saved.
        GestureBean oldGesture = task.listener.manager.getGesture(predictedName);
        if (task.listener.manager.addGesture(task.gesture, task.listener.dialog, newName)) {
            task.listener.manager.removeGesture(predictedName, null);
            if (task.listener.callback != null) {
                task.listener.callback.onResult(newName);
            }
            // A fresh bean; the one addGesture appended keeps only the name.
            GestureBean bean = new GestureBean();
            if (oldGesture != null) {
                bean.setPkgs(oldGesture.getPkgs());
                bean.setContacts(oldGesture.getContacts());
            }
            bean.setName(newName);
            GestureManager.getInstance().openSelectApp(task.listener.context, bean);
        }
    }
}
