package com.renteto.parents.api.dao;

/**
 * Log-in token: the pair every request and web page carries as token_key and token_val.
 */
public class Token {
    private String token_key;
    private String token_val;

    public Token(String token_key, String token_val) {
        this.token_key = token_key;
        this.token_val = token_val;
    }

    public Token() {
    }

    public String getToken_key() {
        return this.token_key;
    }

    public void setToken_key(String token_key) {
        this.token_key = token_key;
    }

    public String getToken_val() {
        return this.token_val;
    }

    public void setToken_val(String token_val) {
        this.token_val = token_val;
    }
}
