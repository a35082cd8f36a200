package com.torlavia.trading.manager.order;

public class OrderTypeOption {
}
