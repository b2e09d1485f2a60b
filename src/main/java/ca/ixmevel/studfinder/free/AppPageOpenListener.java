/*
 * Dialog button handler that opens a fixed web page through an ACTION_VIEW intent started from the
 * view's context, then sets the shared promptAnswered flag so startSensing stops offering the
 * rating dialog.
 */
package ca.ixmevel.studfinder.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AppPageOpenListener implements DialogInterface.OnClickListener {
    final StudFView view;

    AppPageOpenListener(StudFView owner) {
        view = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Uri webpage = Uri.parse("http://developer.example/studfinder-free/");
        Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
        (view.getContext()).startActivity(myIntent);
        StudFActivity.promptAnswered = true;
    }
}
