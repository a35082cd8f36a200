/*
 * Feeds MainActivity's tab pages to a FragmentPagerAdapter. Titles and count come from the list
 * returned by MainActivity.access$5200, and getItem maps a position to a fragment by comparing it
 * with tab positions from ChartLoader. For the firm tab, the adapter reads the static cancelAll
 * field of a class from ClassResolver.resolve, then calls setDefaultImpl on it to get a
 * SecurityFirmManager whose firm type picks the fragment. Positions that match no tab fall back to
 * MainFragment, and every throwable is rethrown unchecked.
 */
package o;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torlavia.trading.manager.SecurityFirmManager;

import app.ChartLoader;
import app.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    private MainActivity owner;

    public TabPagerAdapter(MainActivity owner, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.owner = owner;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles and count read the same list, so every position below getCount has a title.
        return MainActivity.access$5200(this.owner).get(position);
    }

    @Override
    public int getCount() {
        return MainActivity.access$5200(this.owner).size();
    }

    @Override
    public Fragment getItem(int position) {
        try {
            // The checks run in this order, so if two ChartLoader positions ever coincided, the
            // earlier tab would win.
            if (position == ChartLoader.firmTabPosition()) {
                // the security firm manager instance is fetched reflectively
                Class resolvedClass = (Class) ClassResolver.resolve(9, 4295, '\u7e7a');
                Field instanceField = resolvedClass.getField("cancelAll");
                // A null receiver works only because cancelAll is read as a static field; for an
                // instance field, Field.get would throw NullPointerException.
                Object instance = instanceField.get((Object) null);

                SecurityFirmManager manager;
                try {
                    Method getter = ((Class) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("setDefaultImpl");
                    manager = (SecurityFirmManager) getter.invoke(instance, (Object[]) null);
                } catch (Throwable e) {
                    // Method.invoke wraps the target's own exceptions in
                    // InvocationTargetException, so the cause is rethrown to expose the original
                    // error. Failures with no cause are rethrown as they are.
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        throw e;
                    }

                    throw cause;
                }

                // An ordinal of 1 selects FirmTypeOneFragment and any other selects FirmFragment,
                // so this depends on the declaration order of the enum constants.
                return manager.firmInfo.type.ordinal() == 1 ? FirmTypeOneFragment.instantiate(this.owner, FirmTypeOneFragment.class.getName(), MainActivity.access$3100(this.owner).toBundle()) : FirmFragment.instantiate(this.owner, FirmFragment.class.getName(), MainActivity.access$3100(this.owner).toBundle());
            } else {
                if (position == ChartLoader.mainTabPosition()) {
                    return MainFragment.instantiate(this.owner, MainFragment.class.getName(), MainActivity.access$3100(this.owner).toBundle());
                } else {
                    if (position == ChartLoader.secondaryTabPosition()) {
                        return SecondaryFragment.instantiate(this.owner, SecondaryFragment.class.getName(), MainActivity.access$3100(this.owner).toBundle());
                    } else {
                        if (position == ChartLoader.standaloneTabPosition()) {
                            // The standalone and auxiliary tabs get no arguments bundle, unlike
                            // the others.
                            return StandaloneFragment.instantiate(this.owner, StandaloneFragment.class.getName());
                        } else {
                            return position == ChartLoader.auxiliaryTabPosition() ? AuxiliaryFragment.instantiate(this.owner, AuxiliaryFragment.class.getName()) : MainFragment.instantiate(this.owner, MainFragment.class.getName(), MainActivity.access$3100(this.owner).toBundle());
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and writing it as a throw lets getItem compile without a
            // return here.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure means this cast is not checked at runtime, and T is inferred as RuntimeException
        // at the call site, so checked throwables pass through.
        throw (T) thrown;
    }
}
