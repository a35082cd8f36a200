package garnetec.setting.view;

/** Hidden strings of the chart views: the code keeps them encoded and this build cannot decode them. */
public final class TextResolver {
    private TextResolver() {
    }

    public static String resolve(String s) {
        throw new IllegalStateException("hidden value: the string is encoded and not decoded here");
    }
}
