// Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb): a platform's stored account; empty until showUser answers for the account a setting names.
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String userName;
    private String userIcon;
    private String userGender;

    public PlatformDb() {
    }

    PlatformDb(String userId, String userName, String userIcon, String userGender) {
        this.userId = userId;
        this.userName = userName;
        this.userIcon = userIcon;
        this.userGender = userGender;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserGender() {
        return userGender;
    }
}
