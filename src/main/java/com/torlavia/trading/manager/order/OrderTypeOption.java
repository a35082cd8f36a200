package com.torlavia.trading.manager.order;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The order types, price types and conditions the order screens offer. Items stand in four groups by
 * index (0 buy order types, 1 buy conditions, 2 sell order types, 3 sell conditions), in sections
 * that the combo boxes show, and in the code tables the screens look codes up in. The screens get the
 * filled instance from a hidden holder; the fixed custom and default codes are hidden strings.
 */
public class OrderTypeOption {

  public enum SectionType {
    ALL, BUY, SELL, RESERVATION_BUY, RESERVATION_SELL, MODIFY, CANCEL, PRIMARY, SECONDARY,
    HEADED_FIRST, HEADED_SECOND, HEADED_THIRD, HEADED_FOURTH, HEADED_FIFTH, HEADED_SIXTH,
    PLAIN_FIRST, PLAIN_SECOND, PLAIN_THIRD, PLAIN_FOURTH, PLAIN_FIFTH, PLAIN_SIXTH
  }

  /** Whether an order of the type is placed with a price (STANDARD, WITH_PRICE) or without (market). */
  public enum WithPriceType { STANDARD, WITH_PRICE, WITHOUT_PRICE, NONE }

  public enum TradeType { NORMAL, LOAN, BUY_ALTERNATIVE, SELL_ALTERNATIVE }

  /** An order type as a default choice: its code, its label and its trade type. */
  public static class Default {
    public final String code;
    public final String label;
    public final String displayName;
    public final TradeType tradeType;
    /** The code of the paired order type (the other side of a credit or loan order). */
    public final String relatedCode;

    public Default(String code, String label, TradeType tradeType, String relatedCode) {
      this.code = code;
      this.label = label;
      this.displayName = label;
      this.tradeType = tradeType;
      this.relatedCode = relatedCode;
    }
  }

  public static class Item extends Default {
    public final String name;
    public final String text;
    public final SectionType sectionType;
    public final WithPriceType withPriceType;
    public final WithPriceType priceType;

    public Item(String code, String name, SectionType sectionType, WithPriceType withPriceType,
                TradeType tradeType, String relatedCode) {
      super(code, name, tradeType, relatedCode);
      this.name = name;
      this.text = name;
      this.sectionType = sectionType;
      this.withPriceType = withPriceType;
      this.priceType = withPriceType;
    }
  }

  public final Map<String, Item> orderTypes = new LinkedHashMap<>();
  public final Map<String, Item> priceTypes = new LinkedHashMap<>();
  public final Map<String, Item> buyDefaults = new LinkedHashMap<>();
  public final Map<String, Item> sellDefaults = new LinkedHashMap<>();
  public final Map<String, Item> cancelOptions = new LinkedHashMap<>();
  public final Map<String, Item> modifyOptions = new LinkedHashMap<>();
  private final Map<SectionType, List<Item>> sections = new EnumMap<>(SectionType.class);
  private final List<List<Item>> groups = new ArrayList<>();
  private boolean subscribed;

  public OrderTypeOption() {
    for (int i = 0; i < 4; i++) {
      groups.add(new ArrayList<>());
    }
  }

  public boolean isSubscribed() {
    return subscribed;
  }

  public List<Item> getItems(SectionType sectionType) {
    List<Item> list = sections.get(sectionType);
    return list == null ? Collections.<Item>emptyList() : list;
  }

  /** The first item of the section with the code, or null. */
  public Item findOption(SectionType sectionType, String code) {
    for (Item item : getItems(sectionType)) {
      if (item.code.equals(code)) {
        return item;
      }
    }
    return null;
  }

  public Item findCondition(SectionType sectionType, String code) {
    return findOption(sectionType, code);
  }

  public Item findPriceType(String code) {
    return priceTypes.get(code);
  }

  public Item find(String code) {
    return orderTypes.get(code);
  }

  public Item findByKey(String code) {
    return orderTypes.get(code);
  }

  public Item optionFor(String code) {
    return orderTypes.get(code);
  }

  public Item detailFor(String code) {
    return orderTypes.get(code);
  }

  public Item defaultFor(String code) {
    return orderTypes.get(code);
  }

  /** The name of the order type (trade side) with the code, or "" when there is none. */
  public String getTradeTypeName(String code) {
    Item item = orderTypes.get(code);
    return item == null ? "" : item.name;
  }

  /** The name of the price type with the code, or "" when there is none. */
  public String getOrderTypeName(String code) {
    Item item = priceTypes.get(code);
    return item == null ? "" : item.name;
  }

  /** The order type shown under the name, or null. */
  public Item findByName(String name) {
    for (Item item : orderTypes.values()) {
      if (item.name.equals(name)) {
        return item;
      }
    }
    return null;
  }

  /** A priced order type takes a price; a market one (without price) doesn't. */
  public boolean isMarketOrder(String priceTypeCode) {
    Item item = priceTypes.get(priceTypeCode);
    return item != null
        && (item.withPriceType == WithPriceType.WITHOUT_PRICE || item.withPriceType == WithPriceType.NONE);
  }

  /** The names of all order types, joined by "|" for a choice dialog. */
  public String typeItems() {
    return joinNames(orderTypes.values(), null);
  }

  /** The names of the loan order types, joined by "|". */
  public String loanTypeCodes() {
    return joinNames(orderTypes.values(), TradeType.LOAN);
  }

  private static String joinNames(Iterable<Item> items, TradeType only) {
    StringBuilder names = new StringBuilder();
    for (Item item : items) {
      if (only != null && item.tradeType != only) {
        continue;
      }
      if (names.length() > 0) {
        names.append('|');
      }
      names.append(item.name);
    }
    return names.toString();
  }

  public List<Item> tradeOptionsFor(int group) {
    return groups.get(group);
  }

  /** The first (default) code of the group, or "" when the group is empty. */
  public String codeFor(int group) {
    List<Item> list = groups.get(group);
    return list.isEmpty() ? "" : list.get(0).code;
  }

  public String codeAt(int group) {
    return codeFor(group);
  }

  /** The group that holds the code, or -1. */
  public int groupOf(String code) {
    for (int i = 0; i < groups.size(); i++) {
      for (Item item : groups.get(i)) {
        if (item.code.equals(code)) {
          return i;
        }
      }
    }
    return -1;
  }

  /** The code the server takes for the code in the group: the paired code where the item has one. */
  public String convertCode(int group, String code) {
    if (group < 0 || group >= groups.size()) {
      return code;
    }
    for (Item item : groups.get(group)) {
      if (item.code.equals(code)) {
        return item.relatedCode == null || item.relatedCode.isEmpty() ? code : item.relatedCode;
      }
    }
    return code;
  }

  /** How the item with the code in the group is priced; STANDARD when the group lacks it. */
  public WithPriceType priceTypeFor(int group, String code) {
    for (Item item : groups.get(group)) {
      if (item.code.equals(code)) {
        return item.withPriceType;
      }
    }
    return WithPriceType.STANDARD;
  }

  /** The trade type of the item with the code among the options; NORMAL when none has it. */
  public static TradeType tradeTypeOf(List<Item> options, String code) {
    for (Item item : options) {
      if (item.code.equals(code)) {
        return item.tradeType;
      }
    }
    return TradeType.NORMAL;
  }

  /** Decodes one of the hidden strings (fixed codes and labels): they are hidden here. */
  public static String decode(boolean flag, byte[] bytes, int[] ints) {
    throw new IllegalStateException("the order type string is hidden");
  }

  public static String getCustomCode() {
    return decode(false, new byte[0], new int[0]);
  }

  public static String getCustomName() {
    return decode(false, new byte[0], new int[0]);
  }

  public static String getCustomTypeCode() {
    return getCustomCode();
  }

  public static String getCustomTypeName() {
    return getCustomName();
  }

  public static String otherCode() {
    return getCustomCode();
  }

  public static String otherName() {
    return getCustomName();
  }

  public static String getDefaultCode() {
    return decode(false, new byte[0], new int[0]);
  }

  public static String getDefaultName() {
    return decode(false, new byte[0], new int[0]);
  }

  public static String labeledTypeCode() {
    return getCustomCode();
  }

  public static String defaultTypeLabel() {
    return getCustomName();
  }
}
