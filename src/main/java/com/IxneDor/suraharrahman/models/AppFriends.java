/*
 * Holds one friend's first name, last name and a drawable resource id for the picture; the
 * constructor sets them and getters read them.
 */
package com.IxneDor.suraharrahman.models;

public class AppFriends {

    private String firstName;
    private String lastName;
    private int image;

    public AppFriends(String firstName, String lastName, int image) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.image = image;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public int getImage() {
        return image;
    }
}
