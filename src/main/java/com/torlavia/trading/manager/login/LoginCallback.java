/*
 * Receives the outcome of a login attempt as a status and two strings.
 */
package com.torlavia.trading.manager.login;

public interface LoginCallback {
    void onLoginResult(LoginManager.Status status, String message, String detail);
}
