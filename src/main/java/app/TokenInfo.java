package app;

/** Session token of a request's answer: the hidden session service's cancel(TokenInfo) takes it (sendStateCallback, ParamsSubmitter). */
public final class TokenInfo {
}
