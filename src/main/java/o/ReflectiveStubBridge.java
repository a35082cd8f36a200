/*
 * Publishes messages and registers TCP listeners through objects obtained at run time rather than
 * through direct references. Every lookup reads a static field from a class returned by
 * StringDecoder.decode, then invokes a no-argument method on that value, chaining results until a
 * Dispatcher or a receiver is reached. Both publish methods build a proxy from a MessageFactory,
 * the holder's message and a JsonElement, then pass it to the Dispatcher together with the
 * caller's holder and sink. Both dispatch methods register a String and a listener on the receiver
 * only when a status integer is zero and a target exists. Nothing is cached between calls, so
 * every call repeats every lookup.
 */
package o;

import gartevik.order.net.dispatcher.tcp.TCPPacketDispatcher;

// Classes are resolved at runtime and their members are looked up reflectively by name.
public final class ReflectiveStubBridge {
    /**
     * Lookups run in a fixed order: instance, Dispatcher, channel type, factory, message, source,
     * JsonElement, and then a single dispatch. A failure at any step ends the method before
     * anything is dispatched.
     */
    public static void publish(MessageHolder<Message> messageHolder, ResultSink resultSink) {
        try {
            // get(null) works only for static fields. An instance field here would throw
            // NullPointerException.
            Object holder = ((Class) StringDecoder.decode(10, 4304, '\udb3f')).getField("cancel").get(null);
            Object instance;
            try {
                // A null parameter array and a null argument array both stand for a method that
                // takes no parameters.
                instance = ((Class) StringDecoder.decode(10, 4304, '\udb3f'))
                        .getMethod("getDefaultImpl", (Class[]) null).invoke(holder, (Object[]) null);
            } catch (Throwable th) {
                // Method.invoke wraps exceptions from the called method in
                // InvocationTargetException. Rethrowing the cause surfaces the original exception,
                // while lookup errors that have no cause are rethrown unchanged.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Dispatcher dispatcher;
            try {
                // The cast throws ClassCastException if onTransact returns something other than a
                // Dispatcher.
                dispatcher = (Dispatcher) ((Class) StringDecoder.decode(16, 7462, '\uf28b'))
                        .getMethod("onTransact", (Class[]) null).invoke(instance, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Object channelHolder = ((Class) StringDecoder.decode(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            MessageFactory.ChannelType channelType;
            try {
                channelType = (MessageFactory.ChannelType) ((Class) StringDecoder.decode(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", (Class[]) null).invoke(channelHolder, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The factory is built from the channel type with 0 as the second argument. The
            // overload that also takes a String belongs to the other publish.
            MessageFactory factory = MessageFactory.create(channelType, 0);
            Message message = messageHolder.get();
            // The static field is read again rather than reusing channelHolder, so the source
            // comes from whatever the field holds at this moment.
            Object sourceHolder = ((Class) StringDecoder.decode(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object source;
            try {
                source = ((Class) StringDecoder.decode(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", (Class[]) null).invoke(sourceHolder, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            JsonElement element;
            try {
                // The JsonElement comes from a method on the source object, found on a different
                // class from the one that produced the source.
                element = (JsonElement) ((Class) StringDecoder.decode(16, 7446, '\0'))
                        .getMethod("INotificationSideChannel$Stub$Proxy", (Class[]) null).invoke(source, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The proxy combines factory, message and element. The holder and sink are passed
            // along to the dispatcher unchanged.
            dispatcher.dispatch(ProxyFactory.create(factory, message, element), messageHolder, resultSink);
        } catch (Throwable th) {
            // rethrow never returns normally, so this throw is never reached. It only marks the
            // catch block as ending the method.
            throw rethrow(th);
        }
    }

    /**
     * Runs the same sequence as the other publish. The only difference is that str is given to the
     * factory along with the channel type.
     */
    public static void publish(String str, MessageHolder<Message> messageHolder, ResultSink resultSink) {
        try {
            Object holder = ((Class) StringDecoder.decode(10, 4304, '\udb3f')).getField("cancel").get(null);
            Object instance;
            try {
                instance = ((Class) StringDecoder.decode(10, 4304, '\udb3f'))
                        .getMethod("getDefaultImpl", (Class[]) null).invoke(holder, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Dispatcher dispatcher;
            try {
                dispatcher = (Dispatcher) ((Class) StringDecoder.decode(16, 7462, '\uf28b'))
                        .getMethod("onTransact", (Class[]) null).invoke(instance, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Object channelHolder = ((Class) StringDecoder.decode(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            MessageFactory.ChannelType channelType;
            try {
                channelType = (MessageFactory.ChannelType) ((Class) StringDecoder.decode(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", (Class[]) null).invoke(channelHolder, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The extra str argument is the only point where this overload differs from the first.
            MessageFactory factory = MessageFactory.create(str, channelType, 0);
            Message message = messageHolder.get();
            Object sourceHolder = ((Class) StringDecoder.decode(9, 4295, '\u7e7a'))
                    .getField("cancelAll").get(null);
            Object source;
            try {
                source = ((Class) StringDecoder.decode(9, 4295, '\u7e7a'))
                        .getMethod("INotificationSideChannel", (Class[]) null).invoke(sourceHolder, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            JsonElement element;
            try {
                element = (JsonElement) ((Class) StringDecoder.decode(16, 7446, '\0'))
                        .getMethod("INotificationSideChannel$Stub$Proxy", (Class[]) null).invoke(source, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            dispatcher.dispatch(ProxyFactory.create(factory, message, element), messageHolder, resultSink);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Registers str and listener on a receiver only when the status integer is 0 and onTransact
     * yields a non-null target. Any other status, or a null target, makes the method return
     * without doing anything.
     */
    public static void dispatch(String str, TCPPacketDispatcher.Listener listener) {
        try {
            Object holder = ((Class) StringDecoder.decode(10, 4304, '\udb3f')).getField("cancel").get(null);
            Object instance;
            try {
                instance = ((Class) StringDecoder.decode(10, 4304, '\udb3f'))
                        .getMethod("getDefaultImpl", (Class[]) null).invoke(holder, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int intValue;
            try {
                // Unboxing throws NullPointerException if the method returns null. The cast fails
                // if the method returns anything other than an Integer.
                intValue = (Integer) ((Class) StringDecoder.decode(16, 7462, '\uf28b'))
                        .getMethod("cancelAll", (Class[]) null).invoke(instance, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The status check comes first, so the target lookup and registration run only when
            // the status is exactly 0.
            if (intValue == 0) {
                Object checkHolder = ((Class) StringDecoder.decode(10, 4304, '\udb3f'))
                        .getField("cancel").get(null);
                Object checkInstance;
                try {
                    checkInstance = ((Class) StringDecoder.decode(10, 4304, '\udb3f'))
                            .getMethod("getDefaultImpl", (Class[]) null).invoke(checkHolder, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                Object target;
                try {
                    target = ((Class) StringDecoder.decode(16, 7462, '\uf28b'))
                            .getMethod("onTransact", (Class[]) null).invoke(checkInstance, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                if (target != null) {
                    // The holder, instance and receiver are fetched again instead of reusing
                    // target, so the registration goes to a fresh result of onTransact.
                    Object receiverHolder = ((Class) StringDecoder.decode(10, 4304, '\udb3f'))
                            .getField("cancel").get(null);
                    Object receiverInstance;
                    try {
                        receiverInstance = ((Class) StringDecoder.decode(10, 4304, '\udb3f'))
                                .getMethod("getDefaultImpl", (Class[]) null).invoke(receiverHolder, (Object[]) null);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    Object receiver;
                    try {
                        receiver = ((Class) StringDecoder.decode(16, 7462, '\uf28b'))
                                .getMethod("onTransact", (Class[]) null).invoke(receiverInstance, (Object[]) null);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    try {
                        // The argument positions must follow the parameter order String, Listener:
                        // index 0 holds str and index 1 holds listener.
                        Object[] objArr = new Object[2];
                        objArr[1] = listener;
                        objArr[0] = str;
                        ((Class) StringDecoder.decode(55, 7478, '\u4b96'))
                                .getMethod("INotificationSideChannel", String.class, TCPPacketDispatcher.Listener.class)
                                .invoke(receiver, objArr);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Uses the same gate as dispatch, status 0 and a non-null target, but calls the receiver's
     * method named cancel with the same String and Listener pair.
     */
    public static void dispatchAlt(String str, TCPPacketDispatcher.Listener listener) {
        try {
            Object holder = ((Class) StringDecoder.decode(10, 4304, '\udb3f')).getField("cancel").get(null);
            Object instance;
            try {
                instance = ((Class) StringDecoder.decode(10, 4304, '\udb3f'))
                        .getMethod("getDefaultImpl", (Class[]) null).invoke(holder, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int intValue;
            try {
                intValue = (Integer) ((Class) StringDecoder.decode(16, 7462, '\uf28b'))
                        .getMethod("cancelAll", (Class[]) null).invoke(instance, (Object[]) null);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            if (intValue == 0) {
                Object checkHolder = ((Class) StringDecoder.decode(10, 4304, '\udb3f'))
                        .getField("cancel").get(null);
                Object checkInstance;
                try {
                    checkInstance = ((Class) StringDecoder.decode(10, 4304, '\udb3f'))
                            .getMethod("getDefaultImpl", (Class[]) null).invoke(checkHolder, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                Object target;
                try {
                    target = ((Class) StringDecoder.decode(16, 7462, '\uf28b'))
                            .getMethod("onTransact", (Class[]) null).invoke(checkInstance, (Object[]) null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                if (target != null) {
                    Object receiverHolder = ((Class) StringDecoder.decode(10, 4304, '\udb3f'))
                            .getField("cancel").get(null);
                    Object receiverInstance;
                    try {
                        receiverInstance = ((Class) StringDecoder.decode(10, 4304, '\udb3f'))
                                .getMethod("getDefaultImpl", (Class[]) null).invoke(receiverHolder, (Object[]) null);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    Object receiver;
                    try {
                        receiver = ((Class) StringDecoder.decode(16, 7462, '\uf28b'))
                                .getMethod("onTransact", (Class[]) null).invoke(receiverInstance, (Object[]) null);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    try {
                        Object[] objArr = new Object[2];
                        objArr[1] = listener;
                        objArr[0] = str;
                        ((Class) StringDecoder.decode(55, 7478, '\u4b96'))
                                .getMethod("cancel", String.class, TCPPacketDispatcher.Listener.class)
                                .invoke(receiver, objArr);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown unchanged
     * without a throws clause. The RuntimeException return type lets callers write throw
     * rethrow(th) to end a branch.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
