/*
 * Carries a user's avatar, nickname, username, sex and level as five unvalidated strings, set and
 * read through plain accessors.
 */
package altenix.com.yhh.bean;

public class UserInfo {
    private String avatar;
    private String nickname;
    private String username;
    private String sex;
    /**
     * Level is text, so ordering or comparing levels needs parsing by the reader.
     */
    private String level;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
