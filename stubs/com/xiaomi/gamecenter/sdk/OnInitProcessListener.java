/* Stand-in for the Xiaomi game SDK's init callback (see MiCommplatform in stubs/). */
package com.xiaomi.gamecenter.sdk;

import java.util.List;

public interface OnInitProcessListener {
    void finishInitProcess(List<String> allPermissions, int status);

    void onMiSplashEnd();
}
