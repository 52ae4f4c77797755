/*
 * Holds the details of one installed app in plain fields, each set by its own setter. Until its
 * setter runs, a field keeps its default: null, 0 or false. The setters store the references they
 * get, so getIcon returns the same Drawable object that was set.
 */
package com.tools.box.model;

import android.graphics.drawable.Drawable;

/** One installed app as the app manager lists it. */
public class AppInfo {
    private Drawable icon;
    private String name;
    private String packageName;
    private String versionName;
    private String sourcePath;
    /**
     * A long, so values beyond Integer.MAX_VALUE fit.
     */
    private long size;
    private boolean user;

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUser(boolean user) {
        this.user = user;
    }
}
