package com.IxneDor.suraharrahman.models;

/**
 * One recitation in the Listen tab's list, with its repeat flag.
 */
public class DialogModel {

    private String name;
    private boolean repeat;

    public DialogModel(String name, boolean repeat) {
        this.name = name;
        this.repeat = repeat;
    }

    public String getName() {
        return name;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }
}
