/*
 * Data-binding mapper for a module with no binding layouts of its own: its tables are empty, so it
 * creates no bindings and resolves no layout names. Lookups it cannot answer fall to the
 * DataBinderMapperImpl it lists as a dependency, and the only binding id name it holds is 0 as
 * "_all".
 */
package o;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class LayoutlessDataBinderMapper extends DataBinderMapper {
    private static final SparseIntArray REQUIRES_TAG = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // REQUIRES_TAG has no entries, so get(i) yields 0, the tag check never fires and null is
        // returned for every layout id.
        if (REQUIRES_TAG.get(i) > 0 && view.getTag() == null) {
            StringBuilder append = new StringBuilder().append("view must have a tag");
            throw new RuntimeException(append.toString());
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        if (viewArr != null && viewArr.length != 0 && REQUIRES_TAG.get(i) > 0 && viewArr[0].getTag() == null) {
            StringBuilder append = new StringBuilder().append("view must have a tag");
            throw new RuntimeException(append.toString());
        }
        return null;
    }

    @Override
    public final int getLayoutId(String str) {
        // Null or unknown names give 0; with LAYOUT_ID_MAP empty, every name does.
        if (str == null) {
            return 0;
        }
        Number number = (Integer) LayoutNames.LAYOUT_ID_MAP.get(str);
        if (number == null) {
            return 0;
        }
        return number.intValue();
    }

    @Override
    public final String convertBrIdToString(int i) {
        // SparseArray.get returns null for any id other than 0.
        return BrIdNames.BR_ID_NAMES.get(i);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list and a new DataBinderMapperImpl are made on every call.
        List<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new DataBinderMapperImpl());
        return arrayList;
    }

    static final class BrIdNames {
        static final SparseArray<String> BR_ID_NAMES = new SparseArray<>(1);

        static {
            BR_ID_NAMES.put(0, "_all");
        }
    }

    static final class LayoutNames {
        static final HashMap<String, Integer> LAYOUT_ID_MAP = new HashMap<>(0);
    }
}
