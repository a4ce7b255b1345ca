/*
 * Serializable bean tying a name to three raw lists: contacts, pkgs and results. Each list starts
 * empty; getters return the held list itself, so adding to it changes the bean, and setters swap
 * the reference.
 */
package com.selnovan.launcher.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GestureBean implements Serializable {
    private ArrayList contacts = new ArrayList();
    private String name;
    private ArrayList pkgs = new ArrayList();
    private List results = new ArrayList();

    public ArrayList getContacts() {
        return this.contacts;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Reads the results field; getNames and setNames are its only accessors.
     */
    public List getNames() {
        return this.results;
    }

    public ArrayList getPkgs() {
        return this.pkgs;
    }

    public void setContacts(ArrayList contacts) {
        this.contacts = contacts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNames(List results) {
        this.results = results;
    }

    public void setPkgs(ArrayList pkgs) {
        this.pkgs = pkgs;
    }
}
