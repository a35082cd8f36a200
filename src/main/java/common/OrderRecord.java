package common;

/**
 * 주문 정보
 * */
public final class OrderRecord {
    // 주문번호
    @FieldName(value = "orderNumber")
    public String orderNumber;
    // 주문 시간
    @FieldName(value = "orderTime")
    public String orderTime;
    // 종목명
    @FieldName(value = "stockName")
    public String stockName;
    // 단축코드
    @FieldName(value = "shortCode")
    public String shortCode;
    // 주문구분
    @FieldName(value = "orderType")
    public String orderType;
    // 주문옵션
    @FieldName(value = "orderOption")
    public String orderOption;
    // 주문가격
    @FieldName(value = "orderPrice")
    public long orderPrice;
    // 주문수량
    @FieldName(value = "orderCount")
    public long orderCount;
    // 체결가격
    @FieldName(value = "signPrice")
    public long signPrice;
    // 체결수량
    @FieldName(value = "signCount")
    public long signCount;
    // 미체결수량
    @FieldName(value = "unsignCount")
    public long unsignCount;
    // 추가 메시지
    @FieldName(value = "exOrderText")
    public String exOrderText;
    // 정정 가능 여부
    @FieldName(value = "modiCancel")
    public String modiCancel;
    @FieldName(value = "membersSignInfo")
    public MembersSignInfo membersSignInfo;
}
