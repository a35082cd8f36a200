package o;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import kotlin.Pair;
import org.junit.Test;

/** The turning points that RangePatternChart draws a long range of closes through. */
public class StringDecoderTest {
    @Test
    public void keepsLevelsThatMoveTheThresholdAndTurnsAtTheirExtremes() {
        Double[] closes = {10.0, 10.2, 11.0, 10.8, 10.0, 9.9, 10.5, 12.0, 11.9};
        // 5 % of the kept level: 10.2 and 10.8 stay within it, 10.5 is exactly 5 % above 10.
        double[] levels = StringDecoder.smooth(closes, 5.0, 100);
        assertArrayEquals(new double[] {10, 10, 11, 11, 10, 10, 10.5, 12, 12}, levels, 1e-9);

        Pair<List<Integer>, List<Integer>> extremes = new StringDecoder().findExtremes(closes, levels);
        // up to 11 at index 2, down to 9.9 at index 5 (below the level change at index 4), up again
        assertEquals(Arrays.asList(2), extremes.getFirst());
        assertEquals(Arrays.asList(5), extremes.getSecond());
        assertEquals(Arrays.asList(0, 2, 5),
                StringDecoder.pickTurningPoints(extremes.getFirst(), extremes.getSecond()));
    }
}
