/*
 * Serializable app entry with public fields: label, package and class names, icon, system and
 * selection flags, and appnamesell text plus a list of them.
 */
package com.selnovan.launcher.bean;

import android.graphics.drawable.Drawable;

import java.io.Serializable;
import java.util.ArrayList;

public class PInfo implements Serializable {
    public String appname = "";

    public String appnamesell;
    public ArrayList<String> appnamesells = new ArrayList<>();

    public String cname = "";
    public Drawable icon;
    public boolean isSelected = false;
    public boolean isSystemApp = false;

    public String pname = "";
}
