/*
 * Holds the signed-in parent, the API token and the Rong token in static fields for the whole
 * process, and answers login and profile queries from the stored parent. set() stores a copy of
 * the parent, and setToken() also installs a token visitor in ApiConfig. clear() drops the parent
 * and token but keeps the Rong token. The profile getters fall back to an empty string, false or
 * sex 1 when no parent is stored.
 */
package com.renteto.parents.x.wrapper;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.renteto.parents.api.ApiConfig;
import com.renteto.parents.api.ParamsFactory;
import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.Token;

public class RenteToParent {
    private static String rongToken;
    private static Parent parent;
    private static Token token;

    public static void set(Parent parent) {
        try {
            // Stores a clone rather than the caller's object; if cloning fails the previous parent
            // stays, and a null argument throws NullPointerException.
            RenteToParent.parent = parent.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    public static void setToken(Token token) {
        RenteToParent.token = token;

        // The visitor reads the static token field on every call instead of the argument, so a
        // later setToken or clear changes what ApiConfig sees without registering again.
        ApiConfig.setTokenVisitor(new ParamsFactory.TokenVisitor() {

            @Override
            @Nullable
            public String value() {
                return RenteToParent.token == null ? null : RenteToParent.token.getToken_val();
            }

            @Override
            @Nullable
            public String key() {
                return RenteToParent.token == null ? null : RenteToParent.token.getToken_key();
            }
        });
    }

    /**
     * The Rong token is not reset here and lasts until setRongToken is called again.
     */
    public static void clear() {
        parent = null;
        token = null;
    }

    public static String getParentId() {
        return parent != null ? parent.getId() : null;
    }

    public static String getRongToken() {
        return rongToken;
    }

    public static void setRongToken(String rongToken) {
        RenteToParent.rongToken = rongToken;
    }

    /**
     * Reads the token from the stored parent, not from the field set by setToken.
     */
    public static String getToken() {
        return parent != null ? parent.getToken() : null;
    }

    public static Parent getParent() {
        return parent;
    }

    public static boolean hasPassword() {
        return false;
    }

    public static boolean hasPayPassword() {
        return parent != null ? !TextUtils.isEmpty(parent.getPay_password()) : false;
    }

    /**
     * Login state depends only on the parent; a stored token alone does not count.
     */
    public static boolean hasLogined() {
        return parent != null;
    }

    public static boolean qqHadBound() {
        return hasLogined() ? !TextUtils.isEmpty(parent.getQq_openid()) : false;
    }

    public static boolean weChatHadBound() {
        return hasLogined() ? !TextUtils.isEmpty(parent.getWeixin_openid()) : false;
    }

    public static String nickName() {
        return hasLogined() ? parent.getNickname() : "";
    }

    public static String userName() {
        return hasLogined() ? parent.getUsername() : "";
    }

    public static String name() {
        return hasLogined() ? parent.getName() : "";
    }

    public static String avatar() {
        return hasLogined() ? parent.getAvatar() : "";
    }

    public static String phone() {
        return hasLogined() ? parent.getPhone() : "";
    }

    public static int sex() {
        if (!hasLogined())
            return 1;
        // Parses the sex text as an int, so "2" gives 2; null, empty or non-numeric text falls
        // back to 1, as does having no login.
        try {
            return Integer.valueOf(parent.getSex());
        } catch (Exception e) {
            return 1;
        }
    }

    public static String birthday() {
        return hasLogined() ? parent.getBirthday() : "";

    }

    public static String address() {

        return hasLogined() ? parent.getAddress() : "";
    }

    public static String industry() {

        return hasLogined() ? parent.getIndustry() : "";
    }
}
