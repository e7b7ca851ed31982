/*
 * Holds an app update answer: data carries a download URL, a hash, version strings, a size, an
 * update flag, a log and a constraint flag. Every field has a getter and a setter, so a caller can
 * also build or change the object by hand.
 */
package com.vellelio.juyiting.bean.BeanVO;

public class UpdateBeanVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Snake_case field names give accessors such as getApk_file_url and setApk_file_url.
         */
        private String apk_file_url;
        private boolean constraint;
        private String new_md5;
        private String new_version;
        private String target_size;
        private boolean update;
        private String update_log;
        /**
         * versionCode and target_size are Strings, so comparing them as numbers needs parsing
         * first, and a null value fails at that parse.
         */
        private String versionCode;

        public String getVersionCode() {
            return versionCode;
        }

        public String getTarget_size() {
            return target_size;
        }

        /**
         * Named getUpdate rather than isUpdate, while constraint uses isConstraint; both return
         * the raw boolean, which is false when unset.
         */
        public boolean getUpdate() {
            return update;
        }

        public String getNew_version() {
            return new_version;
        }

        public String getApk_file_url() {
            return apk_file_url;
        }

        public String getUpdate_log() {
            return update_log;
        }

        public boolean isConstraint() {
            return constraint;
        }

        public String getNew_md5() {
            return new_md5;
        }

        public void setApk_file_url(String apk_file_url) {
            this.apk_file_url = apk_file_url;
        }

        public void setConstraint(boolean constraint) {
            this.constraint = constraint;
        }

        public void setNew_md5(String new_md5) {
            this.new_md5 = new_md5;
        }

        public void setNew_version(String new_version) {
            this.new_version = new_version;
        }

        public void setTarget_size(String target_size) {
            this.target_size = target_size;
        }

        public void setUpdate(boolean update) {
            this.update = update;
        }

        public void setUpdate_log(String update_log) {
            this.update_log = update_log;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }
    }
}
