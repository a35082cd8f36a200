package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The foreign market's trading hours as the server sends them. */
public class TradingScheduleTest {

    @Test
    public void parsesTheHoursAndTheEncodedLabel() {
        TradingSchedule schedule = TradingSchedule.parse("{\"preMarketOpen\":\"18:00\",\"preMarketClose\":\"23:30\","
                + "\"regularMarketOpen\":\"23:30\",\"regularMarketClose\":\"06:00\",\"label\":\"%EB%AF%B8%EA%B5%AD+%EC%A3%BC%EC%8B%9D\"}");
        assertEquals("18:00", schedule.getPreMarketOpen());
        assertEquals("미국 주식", schedule.getLabel());
        // Open from 00:00 to 00:00 wraps past midnight and so covers every minute of the day.
        TradingSchedule allDay = TradingSchedule.parse("{\"preMarketOpen\":\"00:00\",\"preMarketClose\":\"00:00\","
                + "\"regularMarketOpen\":\"00:00\",\"regularMarketClose\":\"00:00\",\"label\":\"\"}");
        assertTrue(allDay.isInSession());
    }

    @Test
    public void aScheduleWithoutALabelIsKept() {
        TradingSchedule schedule = TradingSchedule.parse("{\"preMarketOpen\":\"18:00\",\"preMarketClose\":\"23:30\","
                + "\"regularMarketOpen\":\"23:30\",\"regularMarketClose\":\"06:00\"}");
        assertEquals("06:00", schedule.getRegularMarketClose());
        assertNull(schedule.getLabel());
    }

    @Test
    public void missingOrBadHoursGiveNoSchedule() {
        assertNull(TradingSchedule.parse("{\"preMarketOpen\":\"18:00\",\"label\":\"x\"}"));
        assertNull(TradingSchedule.parse("{\"preMarketOpen\":\"18\",\"preMarketClose\":\"23:30\","
                + "\"regularMarketOpen\":\"23:30\",\"regularMarketClose\":\"06:00\",\"label\":\"x\"}"));
    }
}
