/*
 * Static helpers start a phone call or an SMS compose screen for a number. An instance method
 * reads every phone row from the contacts provider into ContactsInfo objects that carry a
 * lowercase pinyin form of the name. On Android M and later, a call first checks CALL_PHONE;
 * without it, the number is kept in LauncherConfig and a permission request is raised instead.
 */
package com.selnovan.launcher.action;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.selnovan.launcher.bean.ContactsInfo;
import com.selnovan.launcher.util.LauncherConfig;
import com.selnovan.launcher.util.PinyinConverter;

import java.util.ArrayList;
import java.util.List;

public class AppLauncher {

    /**
     * Returns false when the call waits on a permission request (request code 1). The number is
     * stored in LauncherConfig.pendingCallNumber first.
     */
    public static boolean callPhone(Activity activity, String phone){
        Intent i;
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            int result = ContextCompat.checkSelfPermission(activity,Manifest.permission.CALL_PHONE);
            if (result!= PackageManager.PERMISSION_GRANTED){
                LauncherConfig.pendingCallNumber=phone;
                ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.CALL_PHONE},1);
                return false;
            }
            // Both branches build the same ACTION_CALL intent with a tel: URI.
            i= new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
        }
        else
            i= new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
        activity.startActivity(i);
        return true;
    }

    /**
     * Opens the messaging screen on a smsto: URI for the number without sending anything.
     */
    public static void sendSms(Activity activity, String phone){
        Uri uri= Uri.parse("smsto:"+phone);
        Intent i= new Intent(Intent.ACTION_VIEW,uri);
        activity.startActivity(i);
    }

    /**
     * Returns one entry per phone row, so a contact with two numbers appears twice with the same
     * id. Any exception, including one from a null cursor, ends the read and returns the entries
     * gathered so far, which may be none.
     */
    public List getContacts(Context context){
        // Serializes calls made on the same AppLauncher instance.
        synchronized (this) {
            List contactsInfoList=new ArrayList();
            ContentResolver resolver= context.getContentResolver();
            Uri uri= ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            String[] projection= new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID};

            Cursor cursor=null;
            try {
                String name,number;
                int id;
                cursor= resolver.query(uri, projection, null, null, null);
                while (cursor.moveToNext()){
                    // Column indexes follow the projection order: name, number, contact id.
                    name= cursor.getString(0);
                    number= cursor.getString(1);
                    id= cursor.getInt(2);
                    contactsInfoList.add(new ContactsInfo(name,number,id, PinyinConverter.getInstance().toLowerPinyin(name)));
                }
            } catch (Exception e) {
            }finally {
                if (cursor!=null){
                    cursor.close();
                }
            }
            return contactsInfoList;
        }
    }
}
