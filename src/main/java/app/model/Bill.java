/*
 * Holds one row of account data as plain strings: bill fields (title, time, status, amount,
 * channel, remark) and member fields (avatar, invite code, reward, nickname, phone, level, member
 * id, creation time). The same class backs every user list: the request layer returns lists of it,
 * and each adapter reads only the getters it needs. Fields a given row does not use stay null, the
 * Java default.
 */
package app.model;

/**
 * No parsing or checks happen here: each setter stores its argument as given, null included, and
 * each getter returns it unchanged. Amounts are therefore text, not numbers.
 */
public class Bill {
    // 标题
    private String title;
    // 时间
    private String time;
    // 状态
    private String status;
    // 金额
    private String amount;
    // 渠道
    private String channel;
    // 备注
    private String remark;

    // 头像地址
    private String avatarUrl;
    //邀请码
    private String inviteCode;
    /**
     * Reward as text with no unit. MemberAdapter appends 元 when showing it, so "12.50" appears as
     * 12.50元.
     */
    private String rewardAmount;
    //昵称
    private String nickname;

    //用户 手机
    private String phone;
    //级别
    private String level;
    //用户id
    private String memberId;
    //创建时间
    private String createTime;

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }


}
