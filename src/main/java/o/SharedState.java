package o;

/** The state a SharedStateHolder shares with its users. */
public class SharedState {
}
