/*
 * Dagger-style factory for CotsServiceRequestHandler. create() and get() both route through the
 * static dispatch, which evaluates a wrapping integer expression. When the result is not 1,
 * dispatch builds a factory from two providers; otherwise createNewRequestHandler passes the
 * context and UUID, with SimulatedCotsServiceModule.INSTANCE, to that module's dispatch. get()
 * obtains a handler through newRequestHandler, which reads both stored providers on every call.
 * This class keeps its own static primaryCounter and secondaryCounter, which are stepped modulo
 * 128 on each path.
 */
package com.stripe.cots.simulator;

import android.content.Context;

import com.stripe.cots.aidlservice.CotsServiceRequestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Random;

import javax.inject.Provider;

public final class SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory
        implements Factory<CotsServiceRequestHandler> {
    private static int primaryCounter;
    private static int secondaryCounter = 1;
    private final Provider<Context> contextProvider;

    private final Provider<String> providerSource;

    // Picks factory creation or handler creation through an arithmetic check on the selector pair.
    public static Object dispatch(int selector, int entropy, int padding, int multiplier, int offset, Object[] args,
            int counterSelector) {
        // args[5] is [contextProvider, uuidProvider] for the factory branch and [context, uuid]
        // for the handler branch, so the caller must pass the shape its branch expects.
        int notBoth = ~selector | ~entropy;
        int mixedBits = ~(~counterSelector | selector) | ~(selector | entropy) | ~(notBoth | counterSelector);
        int commonBits = ~notBoth | counterSelector;
        int neitherBits = ~(entropy | counterSelector);
        int linear = counterSelector + selector + offset + -417414852 * multiplier + 1247522396 * padding;
        int linearSquared = linear * linear;
        int quadratic = counterSelector * 184508743 - 476012450 + selector * 184508743 + mixedBits * -996
                + commonBits * 1992 + neitherBits * 996 + offset * 184509739
                + multiplier * -953474796 + padding * -288057996 + linearSquared * -839712768;
        // The arithmetic wraps on overflow; a result other than 1 selects createFactory, and a
        // result of exactly 1 selects createNewRequestHandler.
        return counterSelector * -1219797419 + 1526988800 + -1219797419 * selector + 825712212 * mixedBits
                + -1651424424 * commonBits + -825712212 * neitherBits
                + -2045509632 * offset + -2135949312 * multiplier + -953155584 * padding + -430374912 * linearSquared
                + quadratic * quadratic * 1709113344 != 1
                ? createFactory(args) : createNewRequestHandler(args);
    }

    @Override
    public CotsServiceRequestHandler get() {
        int zero = 2 % 2;
        int counter = secondaryCounter;
        int combined = counter | 0x7d;
        int doubled = combined << 1;
        int negated = -(~(counter & 0x7d) & combined);
        // Computes secondaryCounter + 125; from the initial value 1, primaryCounter becomes 126.
        int next = (doubled ^ negated) + ((negated & doubled) << 1);
        primaryCounter = next % 128;
        int parity = next % 2;
        CotsServiceRequestHandler handler = newRequestHandler();
        int current = primaryCounter;
        int toggled = current ^ 0x1f;
        int carry = -(-((current & 0x1f) << 1));
        // Computes primaryCounter + 31; 126 + 31 = 157, and 157 % 128 gives secondaryCounter 29.
        int following = (toggled & carry) + (carry | toggled);
        secondaryCounter = following % 128;
        if (following % 2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        return handler;
    }

    public SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory(
            Provider<Context> contextProvider,
            Provider<String> providerSource) {
        this.contextProvider = contextProvider;
        this.providerSource = providerSource;
    }

    public CotsServiceRequestHandler newRequestHandler() {
        int zero = 2 % 2;
        // Steps secondaryCounter to primaryCounter + 89 modulo 128; when that value is odd, the
        // first branch returns the dispatched handler.
        int next = primaryCounter + 89;
        secondaryCounter = next % 128;
        int parity = next % 2;
        Context context = (Context) contextProvider.get();
        if (parity != 0) {
            // Calls both providers' get() on each invocation, so a provider that is not scoped may
            // hand back new objects every time.
            Object[] args = {context, (String) providerSource.get()};
            int threadId = (int) Thread.currentThread().getId();
            int priority = Thread.currentThread().getPriority();
            int activeCount = Thread.activeCount();
            return (CotsServiceRequestHandler) dispatch(1777470727, threadId, android.os.Process.myTid(),
                    activeCount, priority, args, -1777470726);
        }
        Object[] args = {context, (String) providerSource.get()};
        int threadId = (int) Thread.currentThread().getId();
        int priority = Thread.currentThread().getPriority();
        int activeCount = Thread.activeCount();
        CotsServiceRequestHandler handler = (CotsServiceRequestHandler) dispatch(1777470727, threadId,
                android.os.Process.myTid(), activeCount, priority, args, -1777470726);
        ((Object) null).hashCode();
        throw null;
    }

    private static Object createFactory(Object[] args) {
        Provider contextProvider = (Provider) args[0];
        Provider uuidProvider = (Provider) args[1];
        int zero = 2 % 2;
        SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory factory =
                new SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory(contextProvider, uuidProvider);
        int counter = primaryCounter;
        int sharedBits = counter & 0x1d;
        // Computes primaryCounter + 29, because the XOR part plus twice the shared bits equals the
        // sum.
        int next = ((counter | 0x1d) & ~sharedBits) + (sharedBits << 1);
        secondaryCounter = next % 128;
        if (next % 2 == 0) {
            int trap = 65 / 0;
        }
        return factory;
    }

    private static Object createNewRequestHandler(Object[] args) {
        Object[] moduleArgs = new Object[3];
        Context context = (Context) args[0];
        String installationUuid = (String) args[1];
        int zero = 2 % 2;
        int counter = primaryCounter;
        int sharedBits = counter & 0x5f;
        int exclusiveBits = (counter | 0x5f) & ~sharedBits;
        int carry = -(-(sharedBits << 1));
        // Computes primaryCounter + 95; the XOR part plus the doubled shared bits equals the plain
        // sum.
        int next = ((exclusiveBits | carry) << 1) - (exclusiveBits ^ carry);
        secondaryCounter = next % 128;
        int parity = next % 2;
        // moduleArgs follows the module dispatch's handler-branch order: module INSTANCE, context,
        // UUID; the selector constants match those in
        // SimulatedCotsServiceModule.provideCotsService.
        moduleArgs[0] = SimulatedCotsServiceModule.INSTANCE;
        moduleArgs[1] = context;
        moduleArgs[2] = installationUuid;
        int memory = (int) Runtime.getRuntime().freeMemory();
        int cpuTime = (int) android.os.Process.getElapsedCpuTime();
        int startTime = (int) android.os.Process.getStartElapsedRealtime();
        // checkNotNullFromProvides throws NullPointerException if the module returned null.
        CotsServiceRequestHandler handler = (CotsServiceRequestHandler) Preconditions.checkNotNullFromProvides(
                (CotsServiceRequestHandler) SimulatedCotsServiceModule.dispatch(memory, moduleArgs, cpuTime,
                        -1278024485, 1278024486, Thread.activeCount(), startTime));
        int current = secondaryCounter;
        int commonBits = current & 0x47;
        int unionBits = -(-(current ^ 0x47 | commonBits));
        // Adds the AND and OR of the same pair, which equals secondaryCounter + 71.
        int following = (commonBits & unionBits) + (unionBits | commonBits);
        primaryCounter = following % 128;
        if (following % 2 != 0) {
            int trap = 37 / 0;
        }
        return handler;
    }

    public static CotsServiceRequestHandler provideCotsService(Context context, String installationUuid) {
        // Builds a handler directly from values rather than providers, using the same dispatch
        // call as newRequestHandler.
        Object[] args = {context, installationUuid};
        int threadId = (int) Thread.currentThread().getId();
        int priority = Thread.currentThread().getPriority();
        int activeCount = Thread.activeCount();
        return (CotsServiceRequestHandler) dispatch(1777470727, threadId, android.os.Process.myTid(), activeCount,
                priority, args, -1777470726);
    }

    public static SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory create(
            Provider<Context> contextProvider,
            Provider<String> providerSource) {
        // args holds the two providers, the shape createFactory reads.
        Object[] args = {contextProvider, providerSource};
        int activeCount = Thread.activeCount();
        int myPid = android.os.Process.myPid();
        int nextInt = new Random().nextInt();
        return (SimulatedCotsServiceModule_ProvideCotsServiceRequestHandlerFactory) dispatch(-2118976724,
                activeCount, (int) Thread.currentThread().getId(), nextInt, myPid, args, 2118976724);
    }
}
