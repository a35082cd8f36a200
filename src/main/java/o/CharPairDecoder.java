package o;

/** The decoder of hidden strings that UstockAgreementActivity keeps two chars at a time. It decodes nothing. */
final class CharPairDecoder {
    private CharPairDecoder() {
    }

    static void decode(char[] pair, char firstKey, char secondKey, char thirdKey, char fourthKey) {
        throw new IllegalStateException("hidden: this string is hidden and is not decoded here");
    }
}
