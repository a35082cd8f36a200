package o;

/** An element of an intraday chart answer: the fields of {@link JsonBeanAdapter}. */
public class IntradayBeanAdapter extends JsonBeanAdapter {
}
