package com.vellelio.juyiting.bean.BeanVO;

public class UpdateBeanVo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String apk_file_url;
        private boolean constraint;
        private String new_md5;
        private String new_version;
        private String target_size;
        private boolean update;
        private String update_log;
        private String versionCode;

        public String getVersionCode() {
            return versionCode;
        }

        public String getTarget_size() {
            return target_size;
        }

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
    }
}
