/*
 * Returns fixed default length limits for phone, password, pay password and verification code
 * input, each as a constant.
 */
package com.renteto.parents.x.widget.utils;

public class IntegerResUtils {
    /**默认手机号最大长度*/
    public static int getPhoneNumberDefaultMaxLength(){
        return 11;
    }
    /**默认密码最大长度*/
    public static int getPasswordDefaultMaxLength(){
        return 16;
    }
    /**默认支付密码最大长度*/
    public static int getPayPasswordDefaultMaxLength(){
        return 6;
    }
    /**默认验证码最大长度*/
    public static int getVerifyCodeDefaultMaxLength(){
        return 6;
    }
    /**默认密码最短长度*/
    public static int getPasswordDefaultMinLength(){
        // Pairs with the maximum of 16 to give a password length range of 8 to 16;
        // InputPatternUtils keeps no array for it.
        return 8;
    }
}
