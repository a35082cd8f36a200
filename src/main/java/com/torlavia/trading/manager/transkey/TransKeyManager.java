package com.torlavia.trading.manager.transkey;

public class TransKeyManager {
}
