package com.torlavia.trading.manager.login;

public class LoginManager {
}
