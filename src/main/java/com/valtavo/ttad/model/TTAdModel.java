/*
 * Plain data holder for an ad setup: an int orientation, a list of rewarded strings, a user id and
 * an app id, each with a getter and setter, plus a readable toString.
 */
package com.valtavo.ttad.model;

import java.util.List;

public class TTAdModel {

    private int orientation;

    private List<String> rewarded;

    private String userId;

    private String mTTAdAppId;

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public List<String> getRewarded() {
        return rewarded;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getRewarded.
     */
    public void setRewarded(List<String> rewarded) {
        this.rewarded = rewarded;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTTAdAppId() {
        return mTTAdAppId;
    }

    public void setTTAdAppId(String ttAdAppId) {
        this.mTTAdAppId = ttAdAppId;
    }

    @Override
    public String toString() {
        return "TTAdModel{" +
                "orientation=" + orientation +
                ", rewarded=" + rewarded +
                ", userId='" + userId + '\'' +
                ", mTTAdAppId='" + mTTAdAppId + '\'' +
                '}';
    }
}
