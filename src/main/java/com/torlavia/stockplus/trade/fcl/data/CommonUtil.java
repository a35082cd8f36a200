package com.torlavia.stockplus.trade.fcl.data;

public class CommonUtil {
}
