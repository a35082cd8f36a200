package common;

import java.util.Collections;
import java.util.List;

/** One order-TR answer as the order manager hands it to its subscribers. */
public final class Order {
    public final String id;
    public final String code;
    public final String accountId;
    public final String name;
    public final long quantity;
    public final long timestamp;
    public final String kind;
    public final String state;
    public final String message;
    public final String detail;
    public final List items;

    public Order(Builder builder) {
        this.id = builder.id;
        this.code = builder.code;
        this.accountId = builder.accountId;
        this.name = builder.name;
        this.quantity = builder.quantity;
        this.timestamp = builder.timestamp;
        this.kind = builder.kind;
        this.state = builder.state;
        this.message = builder.message;
        this.detail = builder.detail;
        this.items = builder.items != null ? builder.items : Collections.emptyList();
    }

    /** Fields filled one by one from the response, then frozen by new Order(builder). */
    public static final class Builder {
        public String id;
        public String code;
        public String accountId;
        public String name;
        public long quantity;
        public long timestamp;
        public String kind;
        public String state;
        public String message;
        public String detail;
        public List items;
    }
}
