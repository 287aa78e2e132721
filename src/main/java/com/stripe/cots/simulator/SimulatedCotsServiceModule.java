/*
 * Dagger module that supplies a singleton installation UUID string and a CotsServiceRequestHandler
 * built as SimulatedCotsServiceRequestHandler from a Context and that UUID. Both @Provides methods
 * call dispatch, which evaluates a wrapping integer expression over its arguments. When the result
 * is not 1, dispatch returns a random UUID from createInstallationUuid; otherwise it casts args[1]
 * and args[2] into the handler's inputs. Static counters primaryCounter and secondaryCounter are
 * shared across all callers and are stepped modulo 128 on each path.
 */
package com.stripe.cots.simulator;

import android.content.Context;

import com.stripe.cots.aidlservice.CotsServiceRequestHandler;
import com.stripe.jvmcore.dagger.InstallationUuid;

import dagger.Provides;

import java.util.Random;
import java.util.UUID;

import javax.inject.Singleton;

@dagger.Module
public final class SimulatedCotsServiceModule {
    /**
     * Static and unsynchronized, so every instance and thread reads and writes the same values.
     */
    private static int primaryCounter;
    private static int secondaryCounter = 1;
    private static int seedCounter = 1;
    public static final SimulatedCotsServiceModule INSTANCE = new SimulatedCotsServiceModule();
    private static int seedState;

    static {
        // With seedCounter 1, seed is 50 and seedState is 50 % 128 = 50.
        int seed = seedCounter + 49;
        seedState = seed % 128;
        int parity = seed % 2;
    }

    // Picks the request handler or the installation UUID body through an arithmetic check on the selector pair.
    public static Object dispatch(int entropy, Object[] args, int padding, int selector, int counterSelector,
            int multiplier, int offset) {
        int notSelector = ~selector;
        int notCounter = ~counterSelector;
        int commonBits = ~(notSelector | notCounter);
        int selectorBits = ~(notSelector | entropy) | commonBits;
        int mixedBits = ~(~entropy | notSelector | counterSelector) | ~(notCounter | selector);
        int linear = selector + counterSelector + padding + 531708263 * offset + -608630064 * multiplier;
        int linearSquared = linear * linear;
        int quadratic = selector * -1679524527 - 150938974 + counterSelector * -1679524527 + commonBits * 282
                + selectorBits * 282 + mixedBits * 282 + padding * -1679524245
                + offset * -166744051 + multiplier * 2062148848 + linearSquared * -865337344;
        Object result;
        // The multiplications wrap on int overflow, so the comparison with 1 depends on the exact
        // 32-bit result.
        if (selector * -228234701 + 730857472 + -228234701 * counterSelector + commonBits * -1010133554
                + selectorBits * -1010133554 + -1010133554 * mixedBits
                + -1238368256 * padding + -45088768 * offset + -419430400 * multiplier + -1471938560 * linearSquared
                + quadratic * quadratic * -1617166336 != 1) {
            result = createInstallationUuid(args);
        } else {
            // The handler branch reads three array entries, so its caller must pass the module,
            // the context and the UUID in that order.
            SimulatedCotsServiceModule module = (SimulatedCotsServiceModule) args[0];
            Context context = (Context) args[1];
            String installationUuid = (String) args[2];
            int zero = 2 % 2;
            result = (CotsServiceRequestHandler) new SimulatedCotsServiceRequestHandler(context, installationUuid);
            // For example, primaryCounter 0 gives secondaryCounter 89.
            int next = primaryCounter + 89;
            secondaryCounter = next % 128;
            int parity = next % 2;
        }
        return result;
    }

    /**
     * Private, so INSTANCE is the only instance, and the generated factory passes it on.
     */
    private SimulatedCotsServiceModule() {}

    private static Object createInstallationUuid(Object[] args) {
        SimulatedCotsServiceModule module = (SimulatedCotsServiceModule) args[0];
        int zero = 2 % 2;
        int counter = secondaryCounter;
        int sharedBits = counter & 0x25;
        int doubled = (counter ^ 0x25 | sharedBits) << 1;
        int negated = -((counter | 0x25) & ~sharedBits);
        // Computes secondaryCounter + 37; with the initial value 1, next is 38, and primaryCounter
        // becomes 38.
        int next = (doubled & negated) + (negated | doubled);
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            UUID.randomUUID().toString();
            throw null;
        }
        // UUID.randomUUID yields a fresh random version-4 UUID string on each call.
        String uuid = UUID.randomUUID().toString();
        // For example, 38 + 19 gives secondaryCounter 57.
        int following = primaryCounter + 19;
        secondaryCounter = following % 128;
        int parity = following % 2;
        return uuid;
    }

    @Provides
    @Singleton
    @InstallationUuid
    public final String provideInstallationUuid() {
        // @Singleton makes Dagger call this once per component; args holds only the module, and
        // the other arguments are runtime values such as a random number, the thread count and
        // memory size.
        Object[] args = {this};
        int nextInt = new Random().nextInt(293958969);
        int activeCount = Thread.activeCount();
        int memory = (int) Runtime.getRuntime().totalMemory();
        return (String) dispatch(nextInt, args, activeCount, 1021799732, -1021799732,
                (int) android.os.Process.getStartUptimeMillis(), memory);
    }

    @Provides
    public final CotsServiceRequestHandler provideCotsService(Context context,
            @InstallationUuid String installationUuid) {
        // Array order must match the casts in dispatch's handler branch: module, context, UUID.
        Object[] args = {this, context, installationUuid};
        int memory = (int) Runtime.getRuntime().freeMemory();
        int cpuTime = (int) android.os.Process.getElapsedCpuTime();
        int startTime = (int) android.os.Process.getStartElapsedRealtime();
        return (CotsServiceRequestHandler) dispatch(memory, args, cpuTime, -1278024485, 1278024486,
                Thread.activeCount(), startTime);
    }
}
