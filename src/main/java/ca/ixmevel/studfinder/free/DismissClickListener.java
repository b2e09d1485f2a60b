/*
 * Dialog button handler that adds nothing to the dialog's own dismissal; it leaves promptAnswered
 * false, so the prompt can return.
 */
package ca.ixmevel.studfinder.free;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final StudFView view;

    DismissClickListener(StudFView owner) {
        view = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
    }
}
