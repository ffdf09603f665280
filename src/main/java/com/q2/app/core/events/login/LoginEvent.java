/*
 * Describes a login state change. The action is always set; the other fields are filled only by
 * the full constructor and otherwise stay null or 0. showLoading is the only field that can change
 * after construction, and it starts as true. LoginStateController keeps the action of the last
 * event it receives from the default bus.
 */
package com.q2.app.core.events.login;

import org.json.JSONObject;

public class LoginEvent {

    public enum LoginAction {
        LOGGING_IN,
        SUCCESS,
        FAILED
    }

    private final LoginAction action;
    private JSONObject json;
    private int code;
    private int subCode;
    private String q2Token;
    private String cookies;
    private String userName;
    /**
     * Defaults to true for both constructors; only setShowLoading changes it.
     */
    private boolean showLoading = true;

    /**
     * Leaves json, the token, cookies and user name null, and both codes 0.
     */
    public LoginEvent(LoginAction action) {
        this.action = action;
    }

    public LoginEvent(LoginAction action, JSONObject json, int code, int subCode, String q2Token, String cookies, String userName) {
        // Delegates to the one-argument constructor so the action and showLoading are set the same
        // way in both.
        this(action);
        this.json = json;
        this.code = code;
        this.subCode = subCode;
        this.q2Token = q2Token;
        this.cookies = cookies;
        this.userName = userName;
    }

    public LoginAction getAction() {
        return action;
    }

    public JSONObject getJson() {
        return json;
    }

    public int getCode() {
        return code;
    }

    public int getSubCode() {
        return subCode;
    }

    public String getQ2Token() {
        return q2Token;
    }

    public String getCookies() {
        return cookies;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }
}
