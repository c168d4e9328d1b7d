/*
 * A mutable record of one listed app (name, package name, icon resource id and description),
 * created with the default constructor and filled field by field through setters.
 */
package com.IxneDor.suraharrahman.models;

public class AppInfo {

    private String appName;
    private String packageName;
    private int appImage;
    private String appDescription;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getAppImage() {
        return appImage;
    }

    public void setAppImage(int appImage) {
        this.appImage = appImage;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }
}
