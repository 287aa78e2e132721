package com.s.a;

// Reflective method lookup of the obfuscation runtime. Its hidden method table is not in the
// build, so no method is cached and none can be loaded.
public class MethodLookup {
    public static Object getCachedMethod(int key) {
        return null;
    }

    public static Object loadMethod(char seed, int length, int offset, int key, boolean isField, String name, Class[] types) {
        throw new UnsupportedOperationException("method table not in the build");
    }

    // The same lookup under the names com.s.config and com.sdk.ipc call it by.
    public static Object find(int key) {
        return getCachedMethod(key);
    }

    public static Object load(char seed, int length, int offset, int key, boolean isField, String name, Class[] types) {
        return loadMethod(seed, length, offset, key, isField, name, types);
    }

    public static Object cached(int key) {
        return getCachedMethod(key);
    }

    public static Object resolve(char seed, int length, int offset, int key, boolean isField, String name, Class[] types) {
        return loadMethod(seed, length, offset, key, isField, name, types);
    }
}
