/*
 * Carries an update-check result as ten fields, mostly strings, plus one boolean flag and one int
 * timestamp, each with a setter and getter named with the underscores as declared. The class does
 * no version comparison, download or validation. It only stores what a caller sets, so unset
 * strings read as null, the flag as false and the timestamp as 0.
 */
package com.velrodor.sportpie.entity;

public class UpdateVersionEntity {

    private String apk_file_url;
    private String apk_url;
    /**
     * Defaults to false and is read through getConstraint rather than an is-prefixed getter.
     */
    private boolean constraint;
    private String msg;
    private String new_version;
    private String status;
    private String target_size;
    /**
     * Stored as an int, so it can hold values only up to 2,147,483,647; larger numbers need a
     * wider type.
     */
    private int timestamp;
    private String update;
    private String update_log;

    public void setApk_file_url(String apk_file_url) {
        this.apk_file_url = apk_file_url;
    }

    public String getApk_file_url() {
        return apk_file_url;
    }

    public void setApk_url(String apk_url) {
        this.apk_url = apk_url;
    }

    public String getApk_url() {
        return apk_url;
    }

    public void setConstraint(boolean constraint) {
        this.constraint = constraint;
    }

    public boolean getConstraint() {
        return constraint;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setNew_version(String new_version) {
        this.new_version = new_version;
    }

    public String getNew_version() {
        return new_version;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setTarget_size(String target_size) {
        this.target_size = target_size;
    }

    public String getTarget_size() {
        return target_size;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate_log(String update_log) {
        this.update_log = update_log;
    }

    public String getUpdate_log() {
        return update_log;
    }
}
