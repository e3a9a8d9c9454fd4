// Replacement for the gtdev5 SDK bean LoginInfoBean, written from the app's calls: isIssucc, msg and data.user_id/ukey/headimg/tel/nickname (LogInActivity.setLoginInfo).
package com.gtdev5.geetolsdk.mylibrary.beans;

public class LoginInfoBean extends ResultBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String user_id;
        private String ukey;
        private String headimg;
        private String tel;
        private String nickname;

        public String getUser_id() {
            return user_id == null ? "" : user_id;
        }

        public String getUkey() {
            return ukey == null ? "" : ukey;
        }

        public String getHeadimg() {
            return headimg == null ? "" : headimg;
        }

        public String getTel() {
            return tel == null ? "" : tel;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }
    }
}
