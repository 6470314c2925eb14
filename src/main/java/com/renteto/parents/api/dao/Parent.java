/*
 * A mutable holder of fourteen string fields, and the entity type that ParentDao stores in the
 * parent table. The fields are filled either all at once through the full constructor, which
 * ParentDao.readEntity calls in column order, or one at a time through the setters, which the
 * in-place readEntity uses. clone returns a field-by-field copy.
 */
package com.renteto.parents.api.dao;

/**
 * The logged-in parent, as the log-in and parent-detail replies send it. sex is "1" or "2".
 */
public class Parent implements Cloneable {
    /**
     * ParentDao uses id as the primary key. It must be non-null for an insert to succeed and for
     * hasKey to return true.
     */
    private String id;
    private String username;
    private String name;
    private String nickname;
    private String phone;
    private String avatar;
    private String sex;
    private String birthday;
    private String address;
    private String industry;
    private String token;
    private String pay_password;
    private String qq_openid;
    private String weixin_openid;

    /**
     * The parameter order is the table's column order, id first and weixin_openid last.
     * ParentDao.readEntity passes values by position, so reordering these parameters would
     * silently swap fields.
     */
    public Parent(String id, String username, String name, String nickname, String phone, String avatar, String sex, String birthday, String address, String industry, String token, String pay_password, String qq_openid, String weixin_openid) {
        this.id = id;
        this.username = username;
        this.name = name;
        this.nickname = nickname;
        this.phone = phone;
        this.avatar = avatar;
        this.sex = sex;
        this.birthday = birthday;
        this.address = address;
        this.industry = industry;
        this.token = token;
        this.pay_password = pay_password;
        this.qq_openid = qq_openid;
        this.weixin_openid = weixin_openid;
    }

    /**
     * Leaves every field null, so an object built this way has no key until setId is called.
     */
    public Parent() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return this.sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return this.birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIndustry() {
        return this.industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPay_password() {
        return this.pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public String getQq_openid() {
        return this.qq_openid;
    }

    public void setQq_openid(String qq_openid) {
        this.qq_openid = qq_openid;
    }

    public String getWeixin_openid() {
        return this.weixin_openid;
    }

    public void setWeixin_openid(String weixin_openid) {
        this.weixin_openid = weixin_openid;
    }

    @Override
    public Parent clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy. Every field is an immutable String, so setting a
        // field on the copy never changes the original. Because the class implements Cloneable,
        // the checked exception is never thrown here, though callers must still declare or catch
        // it.
        return (Parent) super.clone();
    }
}
