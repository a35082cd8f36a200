/*
 * Holds one order's details as public fields, each bound to a JSON key through JsonName. Prices
 * and counts are long values, and the rest are strings.
 */
package common;

import o.JsonName;

/**
 * 주문 정보
 * */
public final class OrderRecord {
    // 주문번호
    @JsonName(value = "orderNumber")
    public String orderNumber;
    // 주문 시간
    @JsonName(value = "orderTime")
    public String orderTime;
    // 종목명
    @JsonName(value = "stockName")
    public String stockName;
    // 단축코드
    @JsonName(value = "shortCode")
    public String shortCode;
    // 주문구분
    @JsonName(value = "orderType")
    public String orderType;
    // 주문옵션
    @JsonName(value = "orderOption")
    public String orderOption;
    // 주문가격
    @JsonName(value = "orderPrice")
    public long orderPrice;
    // 주문수량
    @JsonName(value = "orderCount")
    public long orderCount;
    // 체결가격
    @JsonName(value = "signPrice")
    public long signPrice;
    // 체결수량
    @JsonName(value = "signCount")
    public long signCount;
    // 미체결수량
    @JsonName(value = "unsignCount")
    public long unsignCount;
    // 추가 메시지
    @JsonName(value = "exOrderText")
    public String exOrderText;
    // 정정 가능 여부
    @JsonName(value = "modiCancel")
    public String modiCancel;
    /**
     * A nested MembersSignInfo object read from the membersSignInfo key, unlike the flat fields
     * above.
     */
    @JsonName(value = "membersSignInfo")
    public MembersSignInfo membersSignInfo;
}
