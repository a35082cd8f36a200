/*
 * Gives the list-of-JsonBeanAdapter type used to parse week-chart (type 2) replies.
 */
package o;

import java.util.List;

final class WeekChartListType extends TypeHolder<List<JsonBeanAdapter>> {
}
