/*
 * Holds a list of DataBean entries; each has a certId, a done flag, a logo key, a msg and a name,
 * all read-only.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class MyCertificateBean {
    private List<MyCertificateBean.DataBean> data;

    public List<MyCertificateBean.DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String certId;
        /**
         * As a primitive boolean, done is false whenever it is never assigned.
         */
        private boolean done;
        private String logoKey;
        private String msg;
        private String name;

        public boolean isDone() {
            return done;
        }

        public String getCertId() {
            return certId;
        }

        public String getMsg() {
            return msg;
        }

        public String getName() {
            return name;
        }

        public String getLogoKey() {
            return logoKey;
        }
    }
}
