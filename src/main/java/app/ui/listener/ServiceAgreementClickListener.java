/*
 * Opens WebActivity with the title "服务协议" (service agreement) when clicked, launched through the
 * fragment rather than its activity.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.melvomex.game.fragment.SettingFragment;
import com.melvomex.magictower.WebActivity;

public class ServiceAgreementClickListener implements View.OnClickListener{
    public final SettingFragment fragment;
    public ServiceAgreementClickListener(SettingFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        // The host activity is the Intent's context, and it is null once the fragment is detached.
        Intent intent = new Intent(fragment.getActivity(), WebActivity.class);
        intent.putExtra("title", "服务协议");
        fragment.startActivity(intent);
    }
}
