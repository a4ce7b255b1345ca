/*
 * Serializable contact record of name, number, integer id and namesell; the constructor sets all
 * four, replacing the empty namesell default, and isSelected starts false.
 */
package com.selnovan.launcher.bean;

import java.io.Serializable;

public class ContactsInfo implements Serializable {
    public boolean isSelected = false;
    public int id;
    public String name;
    public String namesell = "";
    public String number;

    public ContactsInfo(String name, String number, int id, String namesell) {
        this.name = name;
        this.number = number;
        this.id = id;
        this.namesell = namesell;
    }

}
