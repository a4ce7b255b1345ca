/*
 * Serializable holder of a name, a Bitmap and three raw lists for contacts, gestures and pkgs. The
 * lists start empty and getters return them directly, so callers can fill them in place; setters
 * replace the reference, null included, and the bitmap stays null until setBitmap.
 */
package com.selnovan.launcher.bean;

import android.graphics.Bitmap;

import java.io.Serializable;
import java.util.ArrayList;

public class GestureInfo implements Serializable {
    private Bitmap bitmap;
    private ArrayList contacts = new ArrayList();
    private ArrayList gestures = new ArrayList();
    private String name;
    private ArrayList pkgs = new ArrayList();

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public ArrayList getContacts() {
        return this.contacts;
    }

    public ArrayList getGestures() {
        return this.gestures;
    }

    public String getName() {
        return this.name;
    }

    public ArrayList getPkgs() {
        return this.pkgs;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setContacts(ArrayList contacts) {
        this.contacts = contacts;
    }

    public void setGestures(ArrayList gestures) {
        this.gestures = gestures;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPkgs(ArrayList pkgs) {
        this.pkgs = pkgs;
    }
}
