/*
 * Shows the help layout and offers the same options menu handling as the about screen, except that
 * it has no case for the help item, so choosing help here does nothing. Inflating the menu enables
 * the action bar home arrow on API 11 and up. Each handled item goes back, opens a share or mail
 * chooser, tries to open a store page, starts the about screen, or finishes this activity. Every
 * selection, matched or not, is reported as consumed.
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

public class help2 extends Activity {
	
	

	@Override
	 protected void onCreate(Bundle savedInstanceState){
	  super.onCreate(savedInstanceState);
	  // Only the layout is set; this screen wires no listeners of its own.
	  setContentView(R.layout.help);
	  
	 }
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	    public boolean onCreateOptionsMenu(Menu menu) {
	        getMenuInflater().inflate(R.menu.main, menu);
	      
	      
	        // getActionBar exists only from API 11, so older devices skip the up arrow.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	            ActionBar actionBar = getActionBar();
	            actionBar.setDisplayHomeAsUpEnabled(true);
	        }
	        return true;
	    }

	@Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        switch (item.getItemId()) {

	            case android.R.id.home:          
	            	// The up arrow acts as back and returns to whichever screen started help, such
	            	// as first or about_us.
	            	onBackPressed();
	                break;	              
	            
	          
	                
	          // Same share flow as the about screen: plain text through a chooser.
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
	                // ACTION_EDIT with this custom scheme opens only if an installed app accepts
	                // it; otherwise the catch below prints a stack trace and the screen stays as
	                // it was.
	                Intent i2 = new Intent(Intent.ACTION_EDIT);
	                i2.setData(Uri.parse(url));
	                try {
	                	startActivity(i2);
	                } catch (ActivityNotFoundException e) {
	                	e.printStackTrace();
	                }
	                break;
	              
	            case R.id.about_us:
				    // Starts a new about screen, whose menu can open help again, so each round
				    // trip stacks more activities.
				    Intent k=new Intent(this,about_us.class);
				    startActivity(k);
	                break;
            case R.id.fdb:
				   
	                   Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
	                    String[] recipients = new String[]{"support@mail.example", ""};
	                    emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
	                    emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Azhir");
	                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\n\n" + "Azhir Version 1.0");
	                    emailIntent.setType("text/plain");
	                    startActivity(Intent.createChooser(emailIntent, "\u0627\u0631\u0633\u0627\u0644 \u0627\u06cc\u0645\u06cc\u0644"));
	                	                break;
	            case R.id.exit:
	            	    
				    // finish closes only this help screen and returns to the one beneath it.
				    finish();            	
	                break;
	           
	           

	        }

	        // Returning true marks every selection as consumed, including the help item, which has
	        // no case.
	        return true;
	    }
	
	
}
