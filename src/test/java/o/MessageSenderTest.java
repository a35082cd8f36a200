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
        MessageSender.clearListeners("other");
    }

    @Test
    public void postReachesOnlyListenersOfTheNameUntilTheyAreRemoved() {
        MessageSender.register("SESSION_OUT", listener);
        MessageSender.addListener("SESSION_OUT", listener);
        MessageSender.send("SESSION_OUT", 1);
        MessageSender.send("other", 2);
        MessageSender.unregister(listener, "SESSION_OUT");
        MessageSender.send("SESSION_OUT", 3);
        assertEquals(List.of("SESSION_OUT=1"), seen);
    }

    @Test
    public void theSessionOutButtonsAndTheCentresOtherNamesReachTheSameListeners() {
        MessageSender.subscribe("SESSION_OUT", listener);
        new LogoutClickListener().onClick(null, 0);
        MediaSessionCompat$2.cancelAll("SESSION_OUT", "x");
        MessageSender.sendMessage("SESSION_OUT");
        LegacyBridge.showMessage(listener, "SESSION_OUT");
        new SessionOutListener().onClick(null, 0);
        assertEquals(List.of("SESSION_OUT=null", "SESSION_OUT=x", "SESSION_OUT=null"), seen);
    }

    @Test
    public void aListenerMayRemoveItselfWhileItIsNotified() {
        MessageSender.Listener once = new MessageSender.Listener() {
            @Override
            public void onNotification(String name, Object data) {
                seen.add("once");
                MessageSender.removeObserver(this, name);
            }
        };
        MessageSender.addObserver("other", once);
        MessageSender.addObserver("other", listener);
        MessageSender.post("other", 1);
        MessageSender.post("other", 2);
        assertEquals(List.of("once", "other=1", "other=2"), seen);
    }
}
