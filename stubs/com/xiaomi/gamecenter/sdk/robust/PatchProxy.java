/*
 * Stand-in for Robust's PatchProxy: no hot patch can be loaded here, so every call answers
 * "not supported" and the calling method runs its own body.
 */
package com.xiaomi.gamecenter.sdk.robust;

public class PatchProxy {
    public static PatchProxyResult proxy(Object[] args, Object target, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        // Ignores every argument, even a non-null redirect the real proxy would dispatch through.
        return new PatchProxyResult();
    }
}
