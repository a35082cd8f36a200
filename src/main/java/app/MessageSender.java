package app;

public class MessageSender {
}
