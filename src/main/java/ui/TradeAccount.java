package ui;

/**
 * The account the server sends back for the security prompt. The screen reads its name, detail and
 * flag through hidden lookups only, so it declares no members here.
 */
public final class TradeAccount {
}
