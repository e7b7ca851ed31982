// Stub of com.vector.update_app.UpdateAppBean (update-app library): what an update check found:
// whether to update ("Yes"), the new version, APK address, change log, size, whether the update
// is forced, and the APK's MD5.
package com.vector.update_app;

import java.io.Serializable;

/**
 * Unlike the library's bean, this one carries no HttpManager or target path; it holds only the
 * answer's fields.
 */
public class UpdateAppBean implements Serializable {

    private String update;
    private String new_version;
    private String apk_file_url;
    private String update_log;
    private String target_size;
    private boolean constraint;
    private String new_md5;

    public boolean isUpdate() {
        return "Yes".equals(update);
    }

    public UpdateAppBean setUpdate(String update) {
        this.update = update;
        return this;
    }

    public String getNewVersion() {
        return new_version;
    }

    public UpdateAppBean setNewVersion(String new_version) {
        this.new_version = new_version;
        return this;
    }

    public String getApkFileUrl() {
        return apk_file_url;
    }

    public UpdateAppBean setApkFileUrl(String apk_file_url) {
        this.apk_file_url = apk_file_url;
        return this;
    }

    public String getUpdateLog() {
        return update_log;
    }

    public UpdateAppBean setUpdateLog(String update_log) {
        this.update_log = update_log;
        return this;
    }

    public String getTargetSize() {
        return target_size;
    }

    public UpdateAppBean setTargetSize(String target_size) {
        this.target_size = target_size;
        return this;
    }

    public boolean isConstraint() {
        return constraint;
    }

    public UpdateAppBean setConstraint(boolean constraint) {
        this.constraint = constraint;
        return this;
    }

    public String getNewMd5() {
        return new_md5;
    }

    public UpdateAppBean setNewMd5(String new_md5) {
        this.new_md5 = new_md5;
        return this;
    }
}
