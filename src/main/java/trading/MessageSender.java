package trading;

public class MessageSender {
}
