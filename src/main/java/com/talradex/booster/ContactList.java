/*
 * Serializable holder for a contact name and a selected flag. A new instance always starts
 * unselected, and the adapter flips the flag as checkboxes change.
 */
package com.talradex.booster;

import java.io.Serializable;

public class ContactList implements Serializable {

    public void setName(String name) {
        this.name = name;
    }

    private String name;
    private  boolean isAdd;

    public ContactList(String name) {
        this.name = name;
        this.isAdd =false;
    }

    public String getName() {
        return name;
    }


    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        this.isAdd = add;
    }
}
