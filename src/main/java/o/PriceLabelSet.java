package o;

import java.util.ArrayList;
import java.util.List;

/** The price labels a chart marks on its price axis (limits, open, high, low, current), each under an id. */
public class PriceLabelSet {
    public static class Label {
        public final int id;
        public final String name;
        public final float price;

        public Label(int id, String name, float price) {
            this.id = id;
            this.name = name;
            this.price = price;
        }
    }

    public final List<Label> labels = new ArrayList<>();

    /** Adds the labels, each replacing the one under its id. */
    public void addLabels(Label[] added) {
        for (Label label : added) {
            removeLabels(label.id);
            labels.add(label);
        }
    }

    public void removeLabels(int... ids) {
        for (int id : ids) {
            for (int i = labels.size() - 1; i >= 0; i--) {
                if (labels.get(i).id == id) {
                    labels.remove(i);
                }
            }
        }
    }
}
