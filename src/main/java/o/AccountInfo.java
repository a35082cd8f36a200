package o;

/** The account an order goes out from, as the trade holder gives it. */
public interface AccountInfo {
    String getAccountNo();

    String getProductCode();

    String getBranchCode();

    /** Whether the account is a general account, or a special one (neither for another kind). */
    boolean isGeneralType();

    boolean isSpecialType();
}
