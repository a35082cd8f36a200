package com.torlavia.trading.manager.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torlavia.trading.manager.order.OrderTypeOption.Item;
import com.torlavia.trading.manager.order.OrderTypeOption.SectionType;
import com.torlavia.trading.manager.order.OrderTypeOption.TradeType;
import com.torlavia.trading.manager.order.OrderTypeOption.WithPriceType;

import org.junit.Test;

public class OrderTypeOptionTest {

  @Test
  public void looksUpTypesByGroupSectionAndCode() {
    OrderTypeOption option = new OrderTypeOption();
    Item limit = new Item("00", "Limit", SectionType.BUY, WithPriceType.WITH_PRICE, TradeType.NORMAL, null);
    Item market = new Item("03", "Market", SectionType.BUY, WithPriceType.WITHOUT_PRICE, TradeType.NORMAL, "13");
    Item loan = new Item("51", "Loan", SectionType.SELL, WithPriceType.WITH_PRICE, TradeType.LOAN, null);
    option.add(OrderTypeOption.ORDER_TYPE_BUY, limit);
    option.add(OrderTypeOption.ORDER_TYPE_BUY, market);
    option.add(OrderTypeOption.ORDER_TYPE_SELL, loan);
    option.priceTypes.put("03", market);

    assertEquals("00", option.codeFor(OrderTypeOption.ORDER_TYPE_BUY));
    assertEquals("", option.codeFor(OrderTypeOption.CONDITION_SELL));
    assertEquals(OrderTypeOption.ORDER_TYPE_SELL, option.groupOf("51"));
    assertEquals(-1, option.groupOf("99"));
    assertEquals("13", option.convertCode(OrderTypeOption.ORDER_TYPE_BUY, "03"));
    assertEquals("00", option.convertCode(OrderTypeOption.ORDER_TYPE_BUY, "00"));
    assertEquals(WithPriceType.WITHOUT_PRICE, option.priceTypeFor(OrderTypeOption.ORDER_TYPE_BUY, "03"));
    assertEquals(WithPriceType.STANDARD, option.priceTypeFor(OrderTypeOption.ORDER_TYPE_SELL, "03"));
    assertEquals(TradeType.LOAN, OrderTypeOption.tradeTypeOf(option.tradeOptionsFor(OrderTypeOption.ORDER_TYPE_SELL), "51"));
    assertEquals(TradeType.NORMAL, OrderTypeOption.tradeTypeOf(option.tradeOptionsFor(OrderTypeOption.ORDER_TYPE_BUY), "51"));
    assertTrue(option.isMarketOrder("03"));
    assertFalse(option.isMarketOrder("00"));
    assertEquals(market, option.findOption(SectionType.BUY, "03"));
    assertNull(option.findOption(SectionType.SELL, "03"));
    assertEquals("Limit|Market|Loan", option.typeItems());
    assertEquals("Loan", option.loanTypeCodes());
    assertEquals("51", option.findByName("Loan").code);
  }
}
