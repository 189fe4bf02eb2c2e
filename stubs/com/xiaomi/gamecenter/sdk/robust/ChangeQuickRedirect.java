/* Stand-in for the Robust hot-patch redirect type that the Xiaomi SDK files hold; no patch is loaded here. */
package com.xiaomi.gamecenter.sdk.robust;

/**
 * Empty here, unlike the real library interface, which declares isSupport and accessDispatch.
 */
public interface ChangeQuickRedirect {
}
