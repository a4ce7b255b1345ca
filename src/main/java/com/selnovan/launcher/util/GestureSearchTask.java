/*
 * Turns search keywords into a GestureBean of matching installed apps and contacts, then posts
 * SearchResultTask to the main thread to show it or report no match. It runs on the shared pool
 * via GestureManager.searchAsync and reads the app list and the contacts cache, which is still
 * null if loadContacts has not finished.
 */
package com.selnovan.launcher.util;

import com.selnovan.launcher.BaseApplication;
import com.selnovan.launcher.Launcher;
import com.selnovan.launcher.bean.ContactsInfo;
import com.selnovan.launcher.bean.GestureBean;
import com.selnovan.launcher.bean.PInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class GestureSearchTask implements Runnable {
    final List keywords;
    final Launcher launcher;

    GestureSearchTask(List keywords, Launcher launcher) {
        this.keywords = keywords;
        this.launcher = launcher;
    }

    public void run() {
        int i = 0;
        ArrayList<PInfo> apps = BaseApplication.getInstance().getAppInfos();
        List<ContactsInfo> contactsList = GestureManager.getInstance().getContacts();
        GestureBean bean = new GestureBean();
        int count = 0;
        // keywords must be non-empty, since the first is read without a check.
        String firsttag = keywords.get(0).toString();
        // count caps how many keywords are tried: 2 when the first holds a CJK ideograph, 1 when
        // it is all digits or letters, else 0, and the empty bean then yields the no-match toast.
        if (GestureManager.isChinese(firsttag)) {
            count = 2;
        } else if (GestureManager.isNumeric(firsttag) || GestureManager.isLetters(firsttag)) {
            count = 1;
        }
        if (count > 0) {
            while (i < keywords.size()) {
                String keyword = keywords.get(i).toString();
                boolean ischinese = GestureManager.isChinese(keyword);
                String pykeyword = PinyinConverter.getInstance().toLowerPinyin(keyword);
                // Chinese keywords match app or contact names as substrings; others are compared
                // as lowercase pinyin against the sell fields, anywhere for numeric or longer
                // keywords but only as a prefix for one letter. Example: "w" matches names whose
                // sell field starts with w, "wx" any containing wx.
                int length = pykeyword.length();
                boolean found = false;
                for (PInfo info : apps) {
                    if (ischinese) {
                        if (info.appname.contains(keyword)) {
                            found = true;
                            bean.getPkgs().add(info.pname);
                        }
                        continue;
                    }
                    if ((GestureManager.isNumeric(keyword) || length > 1) && info.appnamesell.contains(pykeyword)) {
                        found = true;
                        bean.getPkgs().add(info.pname);
                        continue;
                    }
                    if (info.appnamesell.startsWith(pykeyword)) {
                        found = true;
                        bean.getPkgs().add(info.pname);
                    }
                }
                if (contactsList != null && contactsList.size() > 0) {
                    for (Iterator<ContactsInfo> iterator = contactsList.iterator(); iterator.hasNext(); ) {
                        ContactsInfo info = iterator.next();
                        if (ischinese) {
                            if (info.name.contains(keyword)) {
                                found = true;
                                bean.getContacts().add(info);
                            }
                            continue;
                        }
                        if ((GestureManager.isNumeric(keyword) || length > 1) && info.namesell.contains(pykeyword)) {
                            found = true;
                            bean.getContacts().add(info);
                            continue;
                        }
                        if (info.namesell.startsWith(pykeyword)) {
                            found = true;
                            bean.getContacts().add(info);
                        }
                    }
                }
                // Only keywords that matched something are recorded in the bean's names.
                if (found) {
                    bean.getNames().add(keyword);
                }
                // Stops after count keywords; with count 2 and three keywords, the third is never
                // searched.
                if (i == count - 1) {
                    break;
                }
                i++;
            }
        }
        LauncherUtils.runOnMainThread(new SearchResultTask(this, bean));
    }
}
