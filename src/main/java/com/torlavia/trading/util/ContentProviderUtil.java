package com.torlavia.trading.util;

public class ContentProviderUtil {
}
