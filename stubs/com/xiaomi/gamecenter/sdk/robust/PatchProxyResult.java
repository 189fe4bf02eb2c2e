/* Stand-in for Robust's patch result (see PatchProxy in stubs/). */
package com.xiaomi.gamecenter.sdk.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
