/*
 * Turns a tap on MainActivity's notification into a view intent for a bazaar link. It sets no
 * layout and only relays the request.
 */
package ir.altero.azhir;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class NotificationReceiver2 extends Activity {

        /**
         * Target of MainActivity's notification. Opens the bazaar page for ir.altero.diasms and
         * finishes immediately.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                String url_dia = "bazaar://details?id=ir.altero.diasms";
				Intent i_dia = new Intent(Intent.ACTION_VIEW);
				i_dia.setData(Uri.parse(url_dia));
				try {
					startActivity(i_dia);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}

                // This runs whether or not the link opened, because a failed start is only logged.
                finish(); 
        }
}
