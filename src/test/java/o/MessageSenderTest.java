package o;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class MessageSenderTest {
    private final List<String> seen = new ArrayList<>();
    private final MessageSender.Listener listener = (name, data) -> seen.add(name + "=" + data);

    @After
    public void clear() {
        MessageSender.clearListeners("SESSION_OUT");
    }

    @Test
    public void theSessionOutButtonsAndTheCentresOtherNamesReachTheSameListeners() {
        MessageSender.subscribe("SESSION_OUT", listener);
        new LogoutClickListener().onClick(null, 0);
        MessageSender.send("SESSION_OUT", "x");
        MessageSender.sendMessage("SESSION_OUT");
        LegacyBridge.showMessage(listener, "SESSION_OUT");
        new SessionOutListener().onClick(null, 0);
        assertEquals(List.of("SESSION_OUT=null", "SESSION_OUT=x", "SESSION_OUT=null"), seen);
    }
}
