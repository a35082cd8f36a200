package core;

/** A co-sign request as a broadcast brings it; its fields are read through the request's own class. */
public class SignRequest {
}
