/*
 * Sets up the screen where the user picks one of four alarm sounds and enters a password twice
 * plus a code, then saves them to the myPrefs preferences and closes. onCreate posts a
 * notification that leads to NotificationReceiver2, builds a right-side sliding menu, and wires
 * the store-link images and the layout buttons. It also pre-fills the code and password from saved
 * preferences, unless the first-run flag sends the user to the first activity. Taps go through
 * sound(), which records the choice in sound and shows one check image, and through pass(), which
 * validates the entries and records ramz, okPass and okCode. The finish button saves only when
 * both were set and the fields still match what pass() accepted, while checkpass() guards a lock
 * overlay with the saved password.
 */
package ir.altero.azhir;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

@SuppressLint("NewApi") public class MainActivity extends Activity {
/**
 * ramz becomes 1 only in pass(), and finish sets it back to 0 when a field no longer holds
 * okPass and okCode, the values pass() confirmed; sound is 0 until sound() picks 1 to 4. Both
 * start at 0 again whenever the activity is recreated.
 */
int ramz=0;int sound = 0;String okPass, okCode;SlidingMenu menu;
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN) @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Opens help2, the same screen as the help item in the options menu.
		Button help = (Button)findViewById(R.id.button1);
		help.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				    Intent help = new Intent(MainActivity.this,help2.class);
				    startActivity(help);				
			}});
		 RelativeLayout s1 = (RelativeLayout)findViewById(R.id.s_1);
		 RelativeLayout s2 = (RelativeLayout)findViewById(R.id.s_2);
		 RelativeLayout s3 = (RelativeLayout)findViewById(R.id.s_3);
		 RelativeLayout s4 = (RelativeLayout)findViewById(R.id.s_4);
		 Button taeed = (Button)findViewById(R.id.taeed);
		 Button finish = (Button)findViewById(R.id.finish);
		 Button pass_taeed = (Button)findViewById(R.id.pass_taeed);
		 EditText code = (EditText)findViewById(R.id.code);
		 EditText pass1 = (EditText) findViewById(R.id.pass1);
		 EditText pass2 = (EditText)findViewById(R.id.pass2);
		 EditText et_pass = (EditText)findViewById(R.id.et_pass);
		 ImageView lock = (ImageView) findViewById(R.id.lock);
		 // One side_in instance is loaded here and shared by the lock image, the entry field and
		 // its confirm button, so all three run the same animation.
		 Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
				    R.anim.side_in);
		// Jelly Bean and later use Notification.Builder with an extra action button. Older
		// releases fall back to the deprecated constructor with setLatestEventInfo. Both branches
		// give a PendingIntent aimed at NotificationReceiver2, with request code 0 and no flags.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
		Intent intent = new Intent(this, NotificationReceiver2.class);
		PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
		@SuppressWarnings("deprecation")
		Notification n = new Notification.Builder(this)
	        
	        .setContentTitle("دیا اس ام اس")
	        .setContentText("ارسال سریع اس ام اس")
	        .setSmallIcon(R.drawable.sms_new)
	        .setContentIntent(pIntent)
	        .setAutoCancel(true)
	        .addAction(R.drawable.slide, "مشاهده", pIntent).build();
		
		  
		NotificationManager notificationManager = 
		  (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// Posting with id 0 replaces any earlier notification with that id instead of adding
		// another one, and setAutoCancel removes it once it is tapped.
		notificationManager.notify(0, n);
		}
		else{
			NotificationManager mgr=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
			@SuppressWarnings("deprecation")
			Notification note=new Notification(R.drawable.sms_new,
					"دیا اس ام اس",
					System.currentTimeMillis());
			Intent    i=new Intent(this, NotificationReceiver2.class);
			
			PendingIntent pi=PendingIntent.getActivity(this, 0,
					i, 0);
			note.setLatestEventInfo(this, "دیا اس ام اس","ارسال سریع اس ام اس", pi);
	
			// This branch posts with id 1337, so each recreation of the activity replaces the
			// notification this branch posted before.
			mgr.notify(1337, note);
			
		}
		 // These views belong to the lock overlay that checkpass() hides.
		 lock.setAnimation(anim);
		 et_pass.setAnimation(anim);
		 pass_taeed.setAnimation(anim);
		 
		 // The menu slides in from the right, can be dragged from anywhere on the content, and
		 // fades the content by 0.35 while open. It is kept in a field because
		 // onOptionsItemSelected toggles it.
		 menu = new SlidingMenu(this);	menu.setMode(SlidingMenu.RIGHT);menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);menu.setFadeDegree(0.35f);menu.setBehindOffset(80);menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);menu.setMenu(R.layout.slide_view); /*new slding menu*/
		ImageView javan =(ImageView)findViewById(R.id.javan);
		ImageView dia = (ImageView)findViewById(R.id.dia);
		ImageView pro = (ImageView)findViewById(R.id.pro);
		javan.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
					// These links need an installed app that handles the bazaar scheme. Otherwise
					// nothing opens.
					String url_javan = "bazaar://details?id=ir.altero.mag_app3";
					Intent i_javan = new Intent(Intent.ACTION_VIEW);
					i_javan.setData(Uri.parse(url_javan));
					try {
						startActivity(i_javan);
					} catch (ActivityNotFoundException e) {
						// A missing handler is only logged, and the user sees no message.
						e.printStackTrace();
					}
				
			}
		});
		dia.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
					String url_dia = "bazaar://details?id=ir.altero.diasms"; //address of bazrah
					Intent i_dia = new Intent(Intent.ACTION_VIEW);
					i_dia.setData(Uri.parse(url_dia));
					try {
						startActivity(i_dia);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				
			}
		});
		
		pro.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
					String url_pro= "bazaar://details?id=ir.altero.ge";
					Intent i_pro = new Intent(Intent.ACTION_VIEW);
					i_pro.setData(Uri.parse(url_pro));
					try {
						startActivity(i_pro);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				
			}
		});
		
		 // my_first_time defaults to true, so on a device with no such entry the first activity
		 // starts on top of this one and the fields stay empty.
		 SharedPreferences settings = getSharedPreferences("MyPrefsFile",MODE_PRIVATE);
		    if (settings.getBoolean("my_first_time",true)) {
		        Intent i= new Intent(this,first.class);
		        startActivity(i);

		    } else {
		       		// The saved code and password fill code and pass1, and pass2 stays empty. The
		       		// saved azhir value is not read back, so sound stays 0 until a tile is tapped.
		       		// ramz also stays 0 until taeed is pressed again.
		       		SharedPreferences sp = getSharedPreferences("myPrefs",MODE_PRIVATE);
				    code.setText(sp.getString("code",""));
				    pass1.setText(sp.getString("ramz",""));
		    }
		 // Each of the four tiles passes its own fixed number, 1 to 4, to sound().
		 s1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
					sound(1);
				
			}
		});
		 s2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
						sound(2);
					
				}
			});
		 s3.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
						sound(3);
					
				}
			});
		 s4.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
						sound(4);
					
				}
			});
		 taeed.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					String p1 = pass1.getText().toString(),p2=pass2.getText().toString();
						pass(p1,p2,code.getText().toString());
					
				}
			});
		 finish.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// The single | evaluates all three comparisons. Any field edited after pass()
					// accepted it clears ramz, and so does a null okPass or okCode while pass()
					// has never succeeded. Example: pass() accepted ab with code 12, then pass2 is
					// changed to ac, so ramz becomes 0 and the password toast appears.
					if(!pass1.getText().toString().equals(okPass) | !pass2.getText().toString().equals(okPass) | !code.getText().toString().equals(okCode))
						ramz=0;
					boolean passSet =(ramz==1),soundSet=(sound>0);
					// On booleans, & gives the same result as &&. Both the password and a sound
					// from 1 to 4 are required.
					if(passSet&soundSet)
					{
						SharedPreferences prefs = getApplicationContext().getSharedPreferences("myPrefs",MODE_PRIVATE);
					    SharedPreferences.Editor editor = prefs.edit();
					    editor.putString("code", code.getText().toString());
					    editor.putString("ramz", pass1.getText().toString());
					    editor.putInt("azhir", sound);
					    // commit writes synchronously, and its result is not checked before
					    // finish() closes the activity.
					    editor.commit(); //save the sattings
					    finish();
					}
					else{
						// The two checks are independent, so when neither sound nor password is
						// set, two toasts are queued one after the other.
						if(sound<=0)
							Toast.makeText(getApplicationContext(),"لطفا آژیر خود را انتخاب کنید",
									Toast.LENGTH_LONG).show();
						if(ramz==0)
							Toast.makeText(getApplicationContext(),"لطفا رمز خود را وارد کنید",
									Toast.LENGTH_LONG).show();		/*notify errors*/
					}
					
				}
			});
		 pass_taeed.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					SharedPreferences sp = getSharedPreferences("myPrefs",MODE_PRIVATE);
					// The saved password is read on every tap, so a value saved by the finish
					// button applies without recreating the activity.
					checkpass(et_pass.getText().toString(),sp.getString("ramz", ""));
					
				}
			});
	}
	/**
	 * Uses an exact, case-sensitive String.equals. On a match the lpass layout plays side_out and
	 * becomes GONE. On a mismatch only a toast appears and the overlay stays.
	 */
	public void checkpass(String pass,String rpass){
		RelativeLayout lp = (RelativeLayout)findViewById(R.id.lpass);
		Animation anim = AnimationUtils.loadAnimation(getApplicationContext(),
			    R.anim.side_out);
		if((pass.equals(rpass)))/*checking if password is correct*/
		{
			lp.setAnimation(anim);
			lp.setVisibility(View.GONE);
			}
		else
			Toast.makeText(getApplicationContext(),"رمز وارد شده اشتباه می باشد",
					Toast.LENGTH_LONG).show();
	}
	/**
	 * matches("") is a regex test that is true only for an empty string, so input made only of
	 * spaces counts as entered. The checks run in order: an empty password, then p1 differing from
	 * p2, then an empty code. A failed call leaves any earlier accepted ramz, okPass and okCode as
	 * they were.
	 */
	public void pass(String p1,String p2,String code){/*pass & pass reapit and code*/
		if((p1.matches(""))||(p2.matches("")))
			Toast.makeText(getApplicationContext(),"لطفا رمز خود را وارد کنید",
					Toast.LENGTH_LONG).show();
			
			else if(p1.equals(p2)){
				if(code.matches("")){
					Toast.makeText(getApplicationContext(),"رمز آژیر خالی می باشد",
							Toast.LENGTH_LONG).show();
				}
				else{
					// All three are set together, so the finish button can later compare the
					// fields against exactly what was accepted here.
					ramz=1;okPass=p1;okCode=code;
					Toast.makeText(getApplicationContext(),"رمز با موفقیت ثبت شد",
							Toast.LENGTH_LONG).show();
				}
			}
			else
				Toast.makeText(getApplicationContext(),"رمز های وارد شده مثل یکدیگر نمی باشند",
						Toast.LENGTH_LONG).show();
			
	}
	
	/**
	 * Inflates the main menu and, on Honeycomb and later, shows the Up button. Returning true
	 * makes the menu appear.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		        // Show the Up button in the action bar.
				ActionBar actionBar = getActionBar();
		        actionBar.setDisplayHomeAsUpEnabled(true);
		    }

		    return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // The method returns true for every item id, including ids not listed here.
	    switch (item.getItemId()) {
	    case android.R.id.home:
	        // Up acts like the back key, which closes this activity.
	        onBackPressed();
	        break;
	    case R.id.slide:	menu.toggle(); break;
	    case R.id.friends:
	    	Intent sharingIntent = new Intent(Intent.ACTION_SEND);
	    	sharingIntent.setType("text/plain");
	    	String shareBody = "دیگر هیچگاه گوشی خود را گم نکنید \n cafebazaar.ir/app/ir.altero.azhir/?l=fa";
	    	sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
	    	startActivity(Intent.createChooser(sharingIntent, "معرفی به دوستان")); break;
	    
	    case R.id.nazar: 
	    	String url_nazar = "bazaar://details?id=ir.altero.azhir";
			// Uses ACTION_EDIT instead of ACTION_VIEW for this bazaar link. As with the other
			// links, a missing handler is only logged.
			Intent i_nazar = new Intent(Intent.ACTION_EDIT);
			i_nazar.setData(Uri.parse(url_nazar));
			try {
				startActivity(i_nazar);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}  break;
	    case R.id.about_us:
	    	Intent about = new Intent(this,about_us.class);
	    	startActivity(about); break;
	    	case R.id.fdb:
	    	    	Intent emailIntent = new Intent(Intent.ACTION_SEND);
	    			String aEmailList[] = { "feedback@mail.example","" };
	    					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
	    					String aEmailSubject=   "Azhir";
	    					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, aEmailSubject);
	    					String emailBody=   "\n\nAzhir Version 1.0";
	    					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
	    					emailIntent.setType("text/plain");
	    					// The type is set before the intent is wrapped, and the chooser lists
	    					// only apps that accept plain-text sends.
	    					startActivity(Intent.createChooser(emailIntent, "ارسال ایمیل"));
	    					break;
	    		case R.id.help:
	    		    Intent help = new Intent(this,help2.class);
	    		    startActivity(help); break;
	    		// Closes this activity only, not others on the back stack.
	    		case R.id.exit: finish();
	    			break;
	    	      
		
	    }

	    return true;
	}
	/**
	 * Shows the check image for the chosen tile and hides any of the other three that are VISIBLE,
	 * so an INVISIBLE check stays INVISIBLE. A mode outside 1 to 4 matches no case and changes
	 * nothing. Example: sound(3) after sound(1) makes c3 VISIBLE, sets c1 to GONE, and changes
	 * sound from 1 to 3.
	 */
	public void sound(int mode){
		 RelativeLayout lay1 = (RelativeLayout)findViewById(R.id.s_1);
		 RelativeLayout lay2 = (RelativeLayout)findViewById(R.id.s_2);
		 RelativeLayout lay3 = (RelativeLayout)findViewById(R.id.s_3);
		 RelativeLayout lay4 = (RelativeLayout)findViewById(R.id.s_4);
		 ImageView c1 = (ImageView) findViewById(R.id.c1);
		 ImageView c2 = (ImageView) findViewById(R.id.c2);
		 ImageView c3 = (ImageView) findViewById(R.id.c3);
		 ImageView c4 = (ImageView) findViewById(R.id.c4);
		 switch(mode){
		 case 1:
			 c1.setVisibility(View.VISIBLE);
			 if(c2.getVisibility()==View.VISIBLE)
		    		c2.setVisibility(View.GONE);
		    	if(c3.getVisibility()==View.VISIBLE)
		    		c3.setVisibility(View.GONE);
		    	if(c4.getVisibility()==View.VISIBLE)
		    		c4.setVisibility(View.GONE);
		    	// The finish button treats sound > 0 as a chosen sound, which every case here
		    	// satisfies with a value from 1 to 4.
		    	sound=1;
	    		break;
		 case 2:
			 c2.setVisibility(View.VISIBLE);
			 if(c1.getVisibility()==View.VISIBLE)
		    		c1.setVisibility(View.GONE);
		    	if(c3.getVisibility()==View.VISIBLE)
		    		c3.setVisibility(View.GONE);
		    	if(c4.getVisibility()==View.VISIBLE)
		    		c4.setVisibility(View.GONE);
		    	sound = 2;
	    		break;
		 case 3:	
			 c3.setVisibility(View.VISIBLE);
			 if(c2.getVisibility()==View.VISIBLE)
		    		c2.setVisibility(View.GONE);
		    	if(c1.getVisibility()==View.VISIBLE)
		    		c1.setVisibility(View.GONE);
		    	if(c4.getVisibility()==View.VISIBLE)
		    		c4.setVisibility(View.GONE);
		    	sound = 3;
	    		break;
		 case 4:
			 c4.setVisibility(View.VISIBLE);
			 if(c1.getVisibility()==View.VISIBLE)
		    		c1.setVisibility(View.GONE);
		    	if(c3.getVisibility()==View.VISIBLE)
		    		c3.setVisibility(View.GONE);
		    	if(c2.getVisibility()==View.VISIBLE)
		    		c2.setVisibility(View.GONE);
			sound = 4;
	    		break;
		 }
	}
}
