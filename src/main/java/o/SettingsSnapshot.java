package o;

/** A model of a view's texts and spacing, as SettingsSnapshotAdapter reads and writes it. */
public final class SettingsSnapshot {
    public String label;
    public String caption;
    public String subtitle;
    public String hint;
    public String note;
    public String footer;
    public Boolean enabled;
    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public int cornerRadius;
}
