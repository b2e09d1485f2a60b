/*
 * Dialog button handler that opens a fixed web page with an ACTION_VIEW intent started from the
 * owning activity, then sets the shared promptAnswered flag so the rating prompt is not shown
 * again.
 */
package ca.ixmevel.studfinder.free;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class WebsiteOpenListener implements DialogInterface.OnClickListener {
    final StudFActivity activity;

    WebsiteOpenListener(StudFActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Uri webpage = Uri.parse("http://developer.example/studfinder/");
        Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
        activity.startActivity(myIntent);
        StudFActivity.promptAnswered = true;

    }
}
