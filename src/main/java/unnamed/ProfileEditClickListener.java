/*
 * Handles two buttons of a ProfileEditDialog held as owner: kind 0 calls its k1(false, false), and
 * kind 1 reads the text from the dialog's input field and sends it to the view model's editProfile
 * together with an action string chosen by the EditFieldType in payload.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import app.ui.binding.DialogInputBinding;
import app.profile.types.EditFieldType;
import app.profile.edit.ProfileEditDialog;

public final class ProfileEditClickListener implements View.OnClickListener {
    /** Selects which click action this listener runs. */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ProfileEditClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ProfileEditDialog) this.owner).k1(false, false);
                return;
            case 1:
                ProfileEditDialog dialog = (ProfileEditDialog) this.owner;
                EditFieldType type = (EditFieldType) this.payload;
                y0.a0.a binding = dialog.binding;
                // binding is typed as y0.a0.a and cast here, so the dialog's binding must be a
                // DialogInputBinding or the click throws.
                EditText editText = ((DialogInputBinding) binding).inputField;
                // The text goes out as typed, with no trimming or empty check, so an empty field
                // sends an empty string.
                String value = editText.getText().toString();
                // The first field type edits the name, every other one the password.
                if (type.ordinal() != 0) {
                    dialog.getViewModel().editProfile(value, "ACTION_PROFILE_EDIT_PASSWORD");
                } else {
                    dialog.getViewModel().editProfile(value, "ACTION_USER_EDIT_NAME");
                }
                return;
            default:
                throw null;
        }
    }
}
