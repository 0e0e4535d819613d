// Library copies moved here from IconFactory.java: Kotlin coroutine internals (CoroutineScope/Job/Result, obfuscated k7./y7./a8./b8./i7./l7.,
// q7.p_2, app.icons.i_2), the abstract suspend method handle(e1.a_2, k7.e_2) and Play services' DynamiteLoaderV2 class-loader lookup
// (app.icons.d_2 "GmsDynamite" thread). They name obfuscated library classes that exist nowhere and no launcher job reaches them.
// The build leaves this file out.
package app.icons;

import android.os.Looper;
import android.util.Log;
import androidx.fragment.app.t_2;
import q7.p_2;
import app.icons.d_2;
import app.icons.i_2;
import y7.c0_2;
import y7.m_2;
import y7.n_2;
import y7.q_2;
import y7.r0_2;
import y7.r_2;
import y7.z_2;

/**
 * Holds static helpers for context elements and failure results, a start routine that sends block
 * down one of several paths, and a class loader looked up once through a named loader thread;
 * subclasses supply handle.
 */
abstract class IconFactoryLibraryCopies {
    /**
     * Set by the first lookup; once non-null it is reused and the thread group is not searched
     * again.
     */
    public static Thread loaderThread;
    /**
     * Left null when no loader was found, so the next call tries again.
     */
    public static ClassLoader cachedClassLoader;

    public static final a8.c_2 withDefaultContext(q_2 context) {
        // Keeps the context when it has an entry under r_2.j; otherwise joins it with a new r0_2
        // through i_2.w first.
        return new a8.c_2(context.n(r_2.j) == null ? i_2.w(context, new r0_2(null)) : context);
    }

    public static z_2 startCoroutine(a8.c_2 scope, p_2 block) {
        k7.k_2 emptyContext = k7.k_2.i;
        Boolean falseValue = Boolean.FALSE;
        m_2 foldOperation = m_2.k;
        k7.j_2 scopeContext = scope.i;
        // Folds the scope's context from false with m_2.k; booleanValue1 is always false, so only
        // this fold picks the branch below.
        boolean booleanValue = (Boolean) scopeContext.i(falseValue, foldOperation);
        boolean booleanValue1 = falseValue;
        k7.j_2 combinedContext;
        if (!booleanValue && !booleanValue1) {
            combinedContext = scopeContext.m(emptyContext);
        } else {
            combinedContext = ((k7.j_2) scopeContext.i(emptyContext, new n_2(2))).m((k7.j_2) emptyContext);
        }
        b8.d_2 defaultDispatcher = c0_2.a;
        // Adds defaultDispatcher only when the combined context is not that dispatcher and has no
        // entry under k7.f_2.i.
        k7.j_2 newContext = combinedContext != defaultDispatcher && combinedContext.n(k7.f_2.i) == null
                ? combinedContext.m(defaultDispatcher) : combinedContext;
        z_2 continuationImpl = new z_2(newContext, true);
        // Selects the start path: 0, 2 and 3 each pass block on, 1 does nothing and returns the
        // handle, and any other value throws t_2.
        int startMode = p.h_2.a(1);
        i7.f_2 unitValue = i7.f_2.a;
        if (startMode != 0) {
            if (startMode != 1) {
                if (startMode != 2) {
                    if (startMode != 3) {
                        throw new t_2();
                    }
                    Object result;
                    try {
                        k7.j_2 coroutineContext = continuationImpl.k;
                        // The value saved here is put back in the finally below, so it is restored
                        // even when block throws.
                        Object oldValue = a8.a_2.c(coroutineContext, null);
                        try {
                            i_2.a(block);
                            result = block.d(continuationImpl, continuationImpl);
                        } finally {
                            a8.a_2.a(coroutineContext, oldValue);
                        }
                    } catch (Throwable e) {
                        // Here a throw is wrapped by failure and handed to c, and the handle is
                        // returned instead of the exception propagating.
                        continuationImpl.c(failure(e));
                        return continuationImpl;
                    }
                    // Only a result other than COROUTINE_SUSPENDED is passed to c at this point.
                    if (result != l7.a_2.COROUTINE_SUSPENDED) {
                        continuationImpl.c(result);
                    }
                } else {
                    i_2.p(i_2.d(continuationImpl, continuationImpl, block)).c(unitValue);
                }
            }
        } else {
            try {
                a8.a_2.b(i_2.p(i_2.d(continuationImpl, continuationImpl, block)), null);
            } catch (Throwable e) {
                continuationImpl.c(failure(e));
                throw e;
            }
        }
        return continuationImpl;
    }

    /**
     * Wraps the throwable in i7.b_2, the type throwOnFailure checks for and rethrows.
     */
    public static final i7.b_2 failure(Throwable exception) {
        com.google.android.gms.common.internal.p_2.g(exception, "exception");
        return new i7.b_2(exception);
    }

    public static k7.h_2 get(k7.h_2 element, k7.i_2 key) {
        com.google.android.gms.common.internal.p_2.g(key, "key");
        // Returns element itself only when its key equals key; otherwise null.
        return !com.google.android.gms.common.internal.p_2.c(element.getKey(), key) ? null : element;
    }

    public static k7.j_2 minusKey(k7.h_2 element, k7.i_2 key) {
        com.google.android.gms.common.internal.p_2.g(key, "key");
        // The reverse of get: a matching key yields k7.k_2.i, and any other key leaves element
        // unchanged.
        return com.google.android.gms.common.internal.p_2.c(element.getKey(), key) ? k7.k_2.i : element;
    }

    public static k7.j_2 plusContext(k7.h_2 element, k7.j_2 context) {
        com.google.android.gms.common.internal.p_2.g(context, "context");
        return i_2.w(element, context);
    }

    public static final void throwOnFailure(Object result) {
        if (result instanceof i7.b_2) {
            // Throws the wrapped throwable as is, even a checked one; any other result returns
            // normally.
            throw sneakyThrow(((i7.b_2) result).i);
        }
    }

    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (cachedClassLoader == null) {
            Thread thread = loaderThread;
            ClassLoader classLoader = null;
            if (thread == null) {
                // Searches under the main thread's group; when that group is null no thread is
                // found and loaderThread stays null.
                ThreadGroup tg = Looper.getMainLooper().getThread().getThreadGroup();
                if (tg != null) {
                    synchronized (Void.class) {
                        Thread threadInGroup = null;
                        try {
                            int numGroups = tg.activeGroupCount();
                            ThreadGroup[] listGroups = new ThreadGroup[numGroups];
                            tg.enumerate(listGroups);
                            ThreadGroup gLoader = null;
                            for (ThreadGroup next : listGroups) {
                                if ("dynamiteLoader".equals(next.getName())) {
                                    gLoader = next;
                                    break;
                                }
                            }
                            if (gLoader == null) {
                                // No group named dynamiteLoader exists yet, so one is created
                                // under the main thread's group.
                                gLoader = new ThreadGroup(tg, "dynamiteLoader");
                            }
                            int numThreads = gLoader.activeCount();
                            Thread[] listThreads = new Thread[numThreads];
                            gLoader.enumerate(listThreads);
                            Thread tLoader = null;
                            int index = 0;
                            while (true) {
                                if (index >= numThreads) {
                                    break;
                                }
                                Thread next2 = listThreads[index];
                                if ("GmsDynamite".equals(next2.getName())) {
                                    tLoader = next2;
                                    break;
                                }
                                index++;
                            }
                            if (tLoader == null) {
                                // With no GmsDynamite thread in the group, a new d_2 is started
                                // with a null context class loader.
                                threadInGroup = new d_2(gLoader);
                                threadInGroup.setContextClassLoader(null);
                                threadInGroup.start();
                            } else {
                                threadInGroup = tLoader;
                            }
                        } catch (SecurityException e) {
                            // On a SecurityException, threadInGroup keeps the value it had when
                            // the exception was thrown, and the lookup goes on with it.
                            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                        }
                        thread = threadInGroup;
                    }
                }
                loaderThread = thread;
            }
            if (thread != null) {
                synchronized (thread) {
                    try {
                        // Reads the loader from loaderThread while holding the thread's own lock.
                        classLoader = loaderThread.getContextClassLoader();
                    } catch (SecurityException se) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + se.getMessage());
                    }
                }
            }
            cachedClassLoader = classLoader;
        }
        return cachedClassLoader;
    }

    public abstract Object handle(e1.a_2 input, k7.e_2 continuation);

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any throwable leaves unwrapped; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
