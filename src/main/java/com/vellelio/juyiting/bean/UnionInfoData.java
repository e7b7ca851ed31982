/*
 * Holds two team member counts, a wallet amount and a nested UnionLevelBean with level and tips
 * strings; the counts are int and read 0 when unset.
 */
package com.vellelio.juyiting.bean;

public class UnionInfoData {

    private int team_member_num_level1;
    private int team_member_num_level2;
    /**
     * Boxed Double, so it can be null when absent; unboxing null into a double throws
     * NullPointerException, so check it before arithmetic.
     */
    private Double wallet_money;
    private UnionLevelBean union_level;

    public Double getWallet_money() {
        return wallet_money;
    }

    public void setWallet_money(Double wallet_money) {
        this.wallet_money = wallet_money;
    }

    public int getTeam_member_num_level1() {
        return team_member_num_level1;
    }

    public void setTeam_member_num_level1(int team_member_num_level1) {
        this.team_member_num_level1 = team_member_num_level1;
    }

    public int getTeam_member_num_level2() {
        return team_member_num_level2;
    }

    public void setTeam_member_num_level2(int team_member_num_level2) {
        this.team_member_num_level2 = team_member_num_level2;
    }

    public UnionLevelBean getUnion_level() {
        return union_level;
    }

    public void setUnion_level(UnionLevelBean union_level) {
        this.union_level = union_level;
    }

    /**
     * Static nested holder of two strings, both null until set.
     */
    public static class UnionLevelBean {

        private String level;
        private String tips;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }
    }
}
