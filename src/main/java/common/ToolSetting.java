package common;

/** The look of one drawing tool on the chart (a line, a ratio, a box, a text): what its setting dialog edits. */
public class ToolSetting {
    /** A solid line. */
    public static final int DEFAULT_STYLE = 0;
    /** The line styles a tool steps through: solid, dashed, dotted. */
    public static final int STYLE_COUNT = 3;

    public String toolType;
    public int color;
    public boolean fill;
    public float lineWidth = 2.0F;
    public int style = DEFAULT_STYLE;
    public boolean extend;
    public String text;

    public ToolSetting(String toolType) {
        this.toolType = toolType;
    }

    public ToolSetting(ToolSetting other) {
        this.toolType = other.toolType;
        this.color = other.color;
        this.fill = other.fill;
        this.lineWidth = other.lineWidth;
        this.style = other.style;
        this.extend = other.extend;
        this.text = other.text;
    }
}
