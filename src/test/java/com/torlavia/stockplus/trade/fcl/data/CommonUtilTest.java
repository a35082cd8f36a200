package com.torlavia.stockplus.trade.fcl.data;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class CommonUtilTest {

  @Test
  public void typedAmountsReadBackAsTheyWereWritten() {
    assertEquals("1,234,567", CommonUtil.formatNumber(1234567L));
    assertEquals(1234567L, CommonUtil.parseNumber("1,234,567"));
    assertEquals(-500L, CommonUtil.parseNumber("-500"));
    assertEquals(0L, CommonUtil.parseNumber(""));
    assertEquals(0L, CommonUtil.parseNumber(null));
  }

  @Test
  public void pricesFollowTheirFormatType() {
    assertEquals("10,500", CommonUtil.formatPrice(10500.0, CommonUtil.PriceFormatType.DEFAULT));
    assertEquals("12.50", CommonUtil.formatPrice(12.5, CommonUtil.PriceFormatType.USD));
    assertEquals(4, CommonUtil.getFractionDigits(0.5));
    assertEquals("0.5000", CommonUtil.formatPrice(0.5, CommonUtil.getFractionDigits(0.5)));
    // 12.34 dollars at 1,300.5 won: 16,048.17 won, cut to the won
    assertEquals("16,048", CommonUtil.formatExchangedPrice(new BigDecimal("12.34"), 1300.5));
  }
}
