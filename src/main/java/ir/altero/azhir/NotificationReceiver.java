package ir.altero.azhir;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class NotificationReceiver extends Activity {

        /**
         * Forwards to the bazaar page for ir.altero.ge, then finishes at once, so no screen of its
         * own remains.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                String url_pro= "bazaar://details?id=ir.altero.ge";
                Intent i_pro = new Intent(Intent.ACTION_VIEW);
                i_pro.setData(Uri.parse(url_pro));
                try {
                        startActivity(i_pro);
                } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                }

                finish(); 
        }
}
