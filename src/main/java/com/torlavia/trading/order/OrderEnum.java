package com.torlavia.trading.order;

public class OrderEnum {
}
