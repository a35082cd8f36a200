/*
 * Gives the list-of-IntradayBeanAdapter type used to parse chart type 4 replies.
 */
package o;

import java.util.List;

final class IntradayChartListType extends TypeHolder<List<IntradayBeanAdapter>> {
}
