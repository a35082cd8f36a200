package app;

/** A message that PayloadSender builds; its fields belong to a hidden class and are set by reflection. */
public class Payload {
}
