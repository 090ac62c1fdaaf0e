/*
 * Opens a store web page in whichever app handles a VIEW intent for that link.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import video.stabilization.camera.stabilize.video.stable.video.camera.stabilizer.fragments.SettingsFragment;

public final class OpenDeveloperPageListener implements View.OnClickListener {

    public final SettingsFragment fragment;

    @Override
    public void onClick(View view) {
        // With no handler installed, startActivity throws ActivityNotFoundException; the catch
        // prints it, so the click then does nothing.
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample Studio"));
            fragment.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public OpenDeveloperPageListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
