/*
 * Holds a team summary with a list of per-member detail records, each class exposing plain setters
 * and getters with no checks.
 */
package com.velrodor.sportpie.entity;

import java.util.List;

public class HolderShareEntity {

    /**
     * The getter returns the very list that was set, not a copy, so changes made through it show
     * up here; an unset list reads as null, not empty.
     */
    private List<ShareDetail> shareDetail;
    private int teamPeople;
    private int roleName;
    private String teamTotalProfit;

    public void setTeamTotalProfit(String teamTotalProfit) {
        this.teamTotalProfit = teamTotalProfit;
    }

    public String getTeamTotalProfit() {
        return teamTotalProfit;
    }

    public void setRoleName(int roleName) {
        this.roleName = roleName;
    }

    public int getRoleName() {
        return roleName;
    }

    public void setShareDetail(List<ShareDetail> shareDetail) {
        this.shareDetail = shareDetail;
    }

    public List<ShareDetail> getShareDetail() {
        return shareDetail;
    }

    public void setTeamPeople(int teamPeople) {
        this.teamPeople = teamPeople;
    }

    public int getTeamPeople() {
        return teamPeople;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing HolderShareEntity, as in
     * outer.new ShareDetail(). Its totalCountCollateral is a String, unlike the double field of
     * the same name in HolderEntity.
     */
    public class ShareDetail {

        private String headImg;
        private int level;
        private String levelRate;
        private String shareProfit;
        private String totalCountCollateral;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getTotalCountCollateral() {
            return totalCountCollateral;
        }

        public void setTotalCountCollateral(String totalCountCollateral) {
            this.totalCountCollateral = totalCountCollateral;
        }

        /**
         * nickName is declared after its accessors; Java field order does not affect them, and it
         * starts null like the other String fields.
         */
        private String nickName;

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }

        public void setLevelRate(String levelRate) {
            this.levelRate = levelRate;
        }

        public String getLevelRate() {
            return levelRate;
        }

        public void setShareProfit(String shareProfit) {
            this.shareProfit = shareProfit;
        }
        public String getShareProfit() {
            return shareProfit;
        }
    }
}
