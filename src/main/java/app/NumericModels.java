package app;

/** Models that hold numbers only. */
public final class NumericModels {
    private NumericModels() {
    }

    /** Six numbers, as NumericRecordAdapter reads and writes them. */
    public static final class Record {
        public Long first;
        public Long second;
        public Long third;
        public Long fourth;
        public Long fifth;
        public Long sixth;
    }
}
