package com.torlavia.trading.balance;

/** The balance tab last shown, as saved in the balance preferences (1 = deposit, else stock). */
public enum BalanceEnum {
    STOCK(0),
    DEPOSIT(1);

    public final int value;

    BalanceEnum(int value) {
        this.value = value;
    }
}
