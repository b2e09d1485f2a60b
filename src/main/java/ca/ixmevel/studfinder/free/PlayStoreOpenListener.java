/*
 * Dialog button handler that opens the app's store listing with an ACTION_VIEW intent started from
 * the view's context, then sets the shared promptAnswered flag so startSensing stops offering the
 * rating dialog.
 */
package ca.ixmevel.studfinder.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class PlayStoreOpenListener implements DialogInterface.OnClickListener {
    final StudFView view;

    PlayStoreOpenListener(StudFView owner) {
        view = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=com.example.studfinder");
        Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
        (view.getContext()).startActivity(myIntent);
        StudFActivity.promptAnswered = true;
    }
}
