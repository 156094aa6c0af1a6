/*
 * Handles clicks for a UserFragment. Mode 0 navigates up. Mode 1 opens a system chooser that picks
 * any image type through a GET_CONTENT intent. Other modes throw a NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import app.core.coroutines.AppExtensionsKt;
import co.selmeno.filmgardi.R;
import co.selmeno.profile.presentation.fragments.user.UserFragment;

public final class UserImageClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                AppExtensionsKt.navigateUp((UserFragment) this.target);
                return;
            case 1:
                UserFragment this_run = (UserFragment) this.target;
                Intent selectImageIntent = new Intent();
                selectImageIntent.setType("image/*");
                selectImageIntent.setAction("android.intent.action.GET_CONTENT");
                // The chooser's result comes back to the fragment with request code 76, so
                // changing the number here changes the code the result arrives with.
                this_run.startActivityForResult(Intent.createChooser(selectImageIntent, this_run.getString(R.string.profile_edit_select_image)), 76);
                return;
            default:
                throw null;
        }
    }

    public UserImageClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
