package o;

/** The JSON null node of the tree: one shared instance. */
public final class NullDataValue extends DataValue {
    public static final NullDataValue INSTANCE = new NullDataValue();

    private NullDataValue() {
    }
}
