/*
 * Gives the list-of-JsonBeanAdapter type used to parse minute-chart (type 0) replies.
 */
package o;

import java.util.List;

final class MinuteChartListType extends TypeHolder<List<JsonBeanAdapter>> {
}
