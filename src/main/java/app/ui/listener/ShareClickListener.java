/*
 * Shares the app's share_message text through the system chooser when the view with id R.id.share
 * is clicked. If starting the chooser throws, the failure is caught and no_share_app is shown as a
 * toast.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.melvomex.game.fragment.SettingFragment;
import com.itwonder.mota.mi.R;

public class ShareClickListener implements View.OnClickListener{
    public final SettingFragment fragment;

    public ShareClickListener(SettingFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any other view id is ignored, so attaching this listener elsewhere has no effect.
        if (v.getId() == R.id.share) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.share_message));
                intent.setType("text/plain");
                // A failure here, such as ActivityNotFoundException or a null host activity, is
                // caught by the block below instead of crashing.
                fragment.getActivity().startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_to)));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(fragment.getActivity(), R.string.no_share_app, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
