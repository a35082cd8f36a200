package com.torlavia.trading.manager;

public class SecurityFirmManager {
}
