/*
 * Keeps views keyed by integer x,y pairs in two parallel lists, where index k of points gives the
 * position of index k of views. putView leaves at most one entry per point, and findView scans the
 * lists linearly.
 */
package o;

import android.graphics.Point;
import android.view.View;

import java.util.ArrayList;

public final class PointViewList {

    public ArrayList<Point> points = new ArrayList<>();
    public ArrayList<View> views = new ArrayList<>();

    // Replaces any view already registered at the same point.
    public final void putView(int i, int i2, View view) {
        int i3 = 0;
        while (i3 < this.points.size()) {
            if (this.points.get(i3).x == i && this.points.get(i3).y == i2) {
                ArrayList<Point> arrayList = this.points;
                arrayList.remove(i3);
                ArrayList<View> arrayList2 = this.views;
                arrayList2.remove(i3);
                // Step back after removing, so the element shifted into index i3 is also checked.
                i3--;
            }
            i3++;
        }
        // Adding to both lists at the end keeps them aligned by index.
        this.points.add(new Point(i, i2));
        this.views.add(view);
    }

    public final View findView(int i, int i2) {
        for (int i3 = 0; i3 < this.points.size(); i3++) {
            if (this.points.get(i3).x == i && this.points.get(i3).y == i2) {
                return this.views.get(i3);
            }
        }
        // Reached when no view is registered at that point.
        return null;
    }
}
