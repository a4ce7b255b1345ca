/*
 * Interprets one text command by comparing its pinyin with known app name spellings and contacts.
 * With no match it falls back to a web search. A contact match plus call or message keywords
 * starts a call or SMS and finishes the activity; otherwise the matched app goes to
 * CallDispatcher.dispatch. The dispatcher's context must be an Activity on every path that
 * finishes it.
 */
package com.selnovan.launcher.util;

import android.app.Activity;

import com.selnovan.launcher.BaseApplication;
import com.selnovan.launcher.action.AppLauncher;
import com.selnovan.launcher.bean.ContactsInfo;
import com.selnovan.launcher.bean.PInfo;
import com.selnovan.launcher.listener.ResultListener;

import java.util.Iterator;
import java.util.List;

class MatchTask implements Runnable
{
    final CallDispatcher dispatcher;
    final String text;
    final ResultListener listener;
    
    MatchTask(final CallDispatcher dispatcher, final String text, final ResultListener listener) {
        super();
        this.dispatcher = dispatcher;
        this.text = text;
        this.listener = listener;
    }
    
    @Override
    public void run() {
        // All matching is substring matching on one lowercase pinyin string, with no spaces
        // between syllables.
        final String pinyin = PinyinConverter.getInstance().toLowerPinyin(this.text);
        PInfo selected = null;
        String appNameSell = null;
        ContactsInfo selectedContacts = null;
        // First app whose spoken name occurs in the input
        final Iterator<PInfo> apps = BaseApplication.getInstance().getAppInfos().iterator();
        search:
        while (apps.hasNext()) {
            final PInfo app = apps.next();
            final Iterator<String> names = app.appnamesells.iterator();
            while (names.hasNext()) {
                final String name = names.next();
                if (pinyin.contains(name)) {
                    selected = app;
                    appNameSell = name;
                    break search;
                }
            }
        }
        // Contacts match on the full pinyin, by name spelling or by number, and only the first hit
        // is kept.
        final List<ContactsInfo> contacts = GestureManager.getInstance().getContacts();
        if (contacts != null && contacts.size() > 0) {
            for (final ContactsInfo contact : contacts) {
                if (pinyin.contains(contact.namesell) || pinyin.contains(contact.number)) {
                    selectedContacts = contact;
                    break;
                }
            }
        }
        if (selected == null && selectedContacts == null) {
            LauncherUtils.runOnMainThread(new SendAndFinishTask(this));
        }
        else {
            // Removes every occurrence of the matched app spelling so its syllables cannot trigger
            // keywords; with only a contact matched, the full pinyin is kept.
            final String leftOver = appNameSell != null ? pinyin.replace(appNameSell, "") : pinyin;
            if (selected != null && selectedContacts != null) {
                // Call keywords are checked before message keywords, so input containing both
                // places a call.
                if (leftOver.contains("da") || leftOver.contains("dian") || leftOver.contains("hua")) {
                    // The activity finishes only when callPhone reports success.
                    if (!AppLauncher.callPhone((Activity)this.dispatcher.context, selectedContacts.number)) {
                        return;
                    }
                    ((Activity)this.dispatcher.context).finish();
                    return;
                }
                if (leftOver.contains("fa") || leftOver.contains("duan") || leftOver.contains("xi")) {
                    AppLauncher.sendSms((Activity)this.dispatcher.context, selectedContacts.number);
                    ((Activity)this.dispatcher.context).finish();
                    return;
                }
            }
            // When only a contact matched and no keyword is present, nothing happens at all.
            if (selected == null && selectedContacts != null) {
                if (leftOver.contains("da") || leftOver.contains("dian") || leftOver.contains("hua")) {
                    if (!AppLauncher.callPhone((Activity)this.dispatcher.context, selectedContacts.number)) {
                        return;
                    }
                }
                else {
                    if (!leftOver.contains("fa") && !leftOver.contains("duan") && !leftOver.contains("xi")) {
                        return;
                    }
                    AppLauncher.sendSms((Activity)this.dispatcher.context, selectedContacts.number);
                }
                ((Activity)this.dispatcher.context).finish();
                return;
            }
            // Reached only when an app matched, so dispatch always receives a non-null app.
            this.dispatcher.dispatch(selected, leftOver, this.listener);
        }
    }
}
