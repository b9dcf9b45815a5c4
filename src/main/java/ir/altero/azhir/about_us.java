/*
 * Shows the about screen and routes its options menu to other screens and outside apps through
 * intents. Tapping the developer image first tries to open a profile in one specific app and, if
 * no activity handles that targeted intent, retries the same profile page without a package so any
 * web handler can take it. The options menu comes from the shared main menu resource, and on API
 * 11 and up the action bar home arrow acts as back. Each menu choice starts an activity or a
 * chooser, or finishes this screen.
 */
package ir.altero.azhir;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

public class about_us extends Activity {
	
	

	@Override
	 protected void onCreate(Bundle savedInstanceState){
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.about_us);
	  
	  ImageView dev=(ImageView)findViewById(R.id.dev);
	  dev.setOnClickListener(new View.OnClickListener() {  
			@Override
			public void onClick(View v) {
				
					// Open the profile in the Instagram app, falling back to the browser
					Uri uri = Uri.parse("http://instagram.com/_u/example_user"); 
					Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);  
					// Restricting the intent to one package makes startActivity throw
					// ActivityNotFoundException when that app is absent, and the catch below turns
					// that into the unrestricted fallback.
					likeIng.setPackage("com.instagram.android");  
					try {
							startActivity(likeIng); 
						} 
					catch (ActivityNotFoundException e) 
					{  
						// The fallback intent has no package, so the system picks any activity
						// that handles the web URL; this second call sits outside the try, so a
						// failure here is not caught.
						startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("http://instagram.com/example_user")));
					}  
									        
			}
					    });


	  
	 }
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        getMenuInflater().inflate(R.menu.main, menu);
	      
	      
	        // The check guards getActionBar, which exists only from API 11; @TargetApi only
	        // silences lint and does not stop the call on older devices.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	            ActionBar actionBar = getActionBar();
	            actionBar.setDisplayHomeAsUpEnabled(true);
	        }
	        return true;
	    }

	@Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        switch (item.getItemId()) {

	            // Home is the up arrow enabled in onCreateOptionsMenu and behaves like the back
	            // key.
	            case android.R.id.home:          
	            	onBackPressed();
	                break;	              
	            
	          
	                
	          // Plain text goes through a chooser, so the user picks the sharing app each time.
	          case R.id.friends:
	                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	                sharingIntent.setType("text/plain");
	                String shareBody = "\u062f\u06cc\u06af\u0631 \u0647\u06cc\u0686\u06af\u0627\u0647 \u06af\u0648\u0634\u06cc \u062e\u0648\u062f \u0631\u0627 \u06af\u0645 \u0646\u06a9\u0646\u06cc\u062f \n cafebazaar.ir/app/ir.iad.azhir/?l=fa";
	                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
	                startActivity(Intent.createChooser(sharingIntent, "\u0645\u0639\u0631\u0641\u06cc \u0628\u0647 \u062f\u0648\u0633\u062a\u0627\u0646"));
	                break;

	            case R.id.nazar:
	   
	            	// Needs an installed app that accepts this scheme with ACTION_EDIT. Otherwise
	            	// nothing opens.
	            	String url = "bazaar://details?id=ir.altero.azhir";
	                Intent i2 = new Intent(Intent.ACTION_EDIT);
	                i2.setData(Uri.parse(url));
	                try {
	                	startActivity(i2);
	                } catch (ActivityNotFoundException e) {
	                	e.printStackTrace();
	                }
	                break;
	              
	            case R.id.about_us:
				    // Starts a new instance of this same activity on top of the current one rather
				    // than reusing it.
				    Intent k=new Intent(this,about_us.class);
				    startActivity(k);
	                break;
            case R.id.fdb:
				   
	                   Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	                    // The array also holds an empty second entry, which is handed to the mail
	                    // app with the real address.
	                    String[] recipients = new String[]{"support@mail.example", ""};
	                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
	                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Azhir");
	                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\n\n" + "Azhir Version 1.0");
	                    emailIntent.setType("text/plain");
	                    startActivity(Intent.createChooser(emailIntent, "\u0627\u0631\u0633\u0627\u0644 \u0627\u06cc\u0645\u06cc\u0644"));
	                	                break;
	            case R.id.help:
	            	Intent help=new Intent(this,help2.class);
	        		startActivity(help);
	                break;
	                
	            case R.id.exit:
	            	    
				    finish();            	
	                break;
	           
	           

	        }

	        // Returning true for every id, including ids with no case, marks the selection as
	        // consumed.
	        return true;
	    }
	
	
}
