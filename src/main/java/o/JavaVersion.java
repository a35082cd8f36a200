package o;

/**
 * Utility class to get the current Java version.
 */
public final class JavaVersion {

    private static final int sdkVersion;

    static {
        String versionString = System.getProperty("java.version");
        int majorVersion = parseMajorVersion(versionString);
        if (majorVersion == -1) {
            // Fallback when a part will not parse, e.g. "17-ea" yields 17 from its leading digits.
            majorVersion = parseLeadingDigits(versionString);
        }
        // 6 is used when neither parse finds a number.
        sdkVersion = majorVersion == -1 ? 6 : majorVersion;
    }

    private static int parseMajorVersion(String versionString) {
        int majorVersion;
        try {
            // "1.8.0_292" splits to 1 and 8 and yields 8; "11.0.2" yields 11.
            String[] parts = versionString.split("[._]");
            int firstNumber = Integer.parseInt(parts[0]);
            if (firstNumber == 1 && parts.length > 1) {
                majorVersion = Integer.parseInt(parts[1]);
            } else {
                majorVersion = firstNumber;
            }
        } catch (NumberFormatException e) {
            majorVersion = -1;
        }
        return majorVersion;
    }

    private static int parseLeadingDigits(String versionString) {
        try {
            StringBuilder numberBuilder = new StringBuilder();
            for (int i = 0; i < versionString.length(); i++) {
                char ch = versionString.charAt(i);
                if (!Character.isDigit(ch)) {
                    break;
                }
                numberBuilder.append(ch);
            }
            // With no leading digits the builder is empty, parseInt throws, and -1 is returned.
            return Integer.parseInt(numberBuilder.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Gets the current Java major version.
     *
     * @return The Java major version.
     */
    public static int getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Checks if the Java major version is 9 or higher.
     *
     * @return {@code true} if the Java major version is 9 or higher, {@code false} otherwise.
     */
    public static boolean isApi9OrHigher() {
        return sdkVersion >= 9;
    }
}
