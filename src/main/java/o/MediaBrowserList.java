/*
 * Captures the generic type ArrayList of ListEntry as a type token.
 */
package o;

import java.util.ArrayList;

final class MediaBrowserList extends TypeCapture<ArrayList<ListEntry>> {
}
