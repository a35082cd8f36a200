package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Handles one page of the reply to requestSubscriptions. It needs the customer collection, from
 * asBinder on a reflectively obtained object, to be non-null. If the reply's notify field is null,
 * every customer goes to the customer adapter and no further page is requested. Otherwise the
 * notify ids are added to that adapter's subscribed ids, and when contains is true each customer
 * whose id is in notify goes to the subscribed adapter; all others go to the customer adapter.
 * After filling, it posts a scroll to the top and requests the next page if the reply's cancelAll
 * field holds a page key.
 */
final class SubscribeResultCallback implements ResultCallback
{
    /**
     * ScrollToTopRunnable also reads this field to reach the host activity.
     */
    final SignSubscribeFragment fragment;
    /**
     * The result of SignConnectObserver's firm-id check; when false, every customer goes to the
     * customer adapter even if notify lists it.
     */
    private boolean contains;
    /**
     * Passed unchanged to each next-page request.
     */
    private List pendingList;
    
    SubscribeResultCallback(final SignSubscribeFragment fragment, final boolean contains, final List pendingList) {
        this.fragment = fragment;
        this.contains = contains;
        this.pendingList = pendingList;
    }
    
    @Override
    public final void onResult(final Object o) {
        try {
            // A result that arrives after the activity is gone is dropped, since the adapters and
            // the host would otherwise be touched.
            if (this.fragment.getActivity() == null || this.fragment.getActivity().isFinishing()) {
                return;
            }
            final Object field = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object invoke;
            try {
                invoke = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", (Class<?>[]) null).invoke(field, (Object[]) null);
            }
            catch (Throwable cause) {
                final Throwable cause2 = cause.getCause();
                if (cause2 == null) {
                    throw cause;
                }
                throw cause2;
            }
            Object customers;
            try {
                customers = ((Class<?>) ClassResolver.resolve(16, 7446, '\0')).getMethod("asBinder", (Class<?>[]) null).invoke(invoke, (Object[]) null);
            }
            catch (Throwable cause3) {
                final Throwable cause4 = cause3.getCause();
                if (cause4 == null) {
                    throw cause3;
                }
                throw cause4;
            }
            // Without a customer collection nothing is added, so the adapters stay as the refresh
            // left them: empty.
            if (customers == null) {
                return;
            }
            // A null notify field means nothing is subscribed. All customers go to the customer
            // adapter, and the method returns before the page-key check, so no later page is
            // requested.
            if (((Class<?>) ClassResolver.resolve(11, 1162, '\ue7fa')).getField("notify").get(o) == null) {
                final CustomerListAdapter customerAdapter = SignSubscribeFragment.getCustomerAdapter(this.fragment);
                final Object field2 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
                Object invoke2;
                try {
                    invoke2 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", (Class<?>[]) null).invoke(field2, (Object[]) null);
                }
                catch (Throwable cause5) {
                    final Throwable cause6 = cause5.getCause();
                    if (cause6 == null) {
                        throw cause5;
                    }
                    throw cause6;
                }
                Collection customers2;
                try {
                    customers2 = (Collection) ((Class<?>) ClassResolver.resolve(16, 7446, '\0')).getMethod("asBinder", (Class<?>[]) null).invoke(invoke2, (Object[]) null);
                }
                catch (Throwable cause7) {
                    final Throwable cause8 = cause7.getCause();
                    if (cause8 == null) {
                        throw cause7;
                    }
                    throw cause8;
                }
                // The collection is read again and cast to Collection; a null result on this
                // second read adds nothing.
                if (customers2 != null) {
                    customerAdapter.items.addAll(customers2);
                    customerAdapter.notifyDataSetChanged();
                }
                return;
            }
            final CustomerListAdapter customerAdapter2 = SignSubscribeFragment.getCustomerAdapter(this.fragment);
            final Collection collection = (Collection) ((Class<?>) ClassResolver.resolve(11, 1162, '\ue7fa')).getField("notify").get(o);
            if (collection != null) {
                // The subscribed ids are added before the split, so the adapter already holds them
                // when its items change below.
                customerAdapter2.subscribedIds.addAll(collection);
                customerAdapter2.notifyDataSetChanged();
            }
            // list collects the subscribed customers and list2 the rest.
            final List list = new ArrayList<>();
            final List list2 = new ArrayList<>();
            final Object field3 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getField("cancelAll").get(null);
            Object invoke3;
            try {
                invoke3 = ((Class<?>) ClassResolver.resolve(9, 4295, '\u7e7a')).getMethod("INotificationSideChannel", (Class<?>[]) null).invoke(field3, (Object[]) null);
            }
            catch (Throwable cause11) {
                final Throwable cause12 = cause11.getCause();
                if (cause12 == null) {
                    throw cause11;
                }
                throw cause12;
            }
            ArrayList allCustomers;
            try {
                allCustomers = (ArrayList) ((Class<?>) ClassResolver.resolve(16, 7446, '\0')).getMethod("asBinder", (Class<?>[]) null).invoke(invoke3, (Object[]) null);
            }
            catch (Throwable cause13) {
                final Throwable cause14 = cause13.getCause();
                if (cause14 == null) {
                    throw cause13;
                }
                throw cause14;
            }
            // Split customers into already subscribed and not yet subscribed ones.
            for (final Object next : allCustomers) {
                // When contains is false the id test is skipped, and every customer goes to list2.
                if (!this.contains) {
                    list2.add(next);
                    continue;
                }
                // A customer counts as subscribed when its INotificationSideChannel field value is
                // in notify. For example, notify holding 1 and 3 with customers 1, 2 and 3 puts 1
                // and 3 in list and 2 in list2.
                if (((Class<?>) ClassResolver.resolve(11, 1162, '\ue7fa')).getField("notify").get(o) != null
                        && ((List) ((Class<?>) ClassResolver.resolve(11, 1162, '\ue7fa')).getField("notify").get(o))
                        .contains(((Class<?>) ClassResolver.resolve(8, 4314, '\0')).getField("INotificationSideChannel").get(next))) {
                    list.add(next);
                    continue;
                }
                list2.add(next);
            }
            final SubscribedAccountAdapter subscribedAdapter = SignSubscribeFragment.getSubscribedAdapter(this.fragment);
            // Pages append, so each adapter gathers the customers of every page until the next
            // refresh clears it.
            subscribedAdapter.items.addAll(list);
            subscribedAdapter.notifyDataSetChanged();
            final CustomerListAdapter customerAdapter3 = SignSubscribeFragment.getCustomerAdapter(this.fragment);
            customerAdapter3.items.addAll(list2);
            customerAdapter3.notifyDataSetChanged();
            // The scroll runs 300 ms later on the fragment's handler, after these adapter updates.
            SignSubscribeFragment.getHandler(this.fragment).postDelayed(new ScrollToTopRunnable(this), 300L);
            // A non-null page key asks for the next page with a new callback; the chain of pages
            // stops at the first reply without a key.
            if (((Class<?>) ClassResolver.resolve(11, 1162, '\ue7fa')).getField("cancelAll").get(o) != null) {
                SignSubscribeFragment.requestSubscriptions(this.fragment, this.contains,
                        (PageKey) ((Class<?>) ClassResolver.resolve(11, 1162, '\ue7fa')).getField("cancelAll").get(o),
                        this.pendingList);
            }
        }
        catch (Throwable t) {
            // Any exception, including unwrapped reflection causes, is rethrown undeclared from
            // onResult.
            throw sneakyThrow(t);
        }
    }

    // Throws any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
