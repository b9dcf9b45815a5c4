/*
 * Plays a looping siren chosen during setup and keeps it running until the user stops it. onCreate
 * reads the stored siren number from the "myPrefs" store and starts playback at once through Beep.
 * It posts a notification that opens NotificationReceiver and wires two controls. One is a
 * password check that hides an overlay when the typed text equals the value stored under "ramz".
 * The other is a stop image that calls Beep(0), which stops playback and closes the activity.
 * Every Beep call uses the single MediaPlayer field.
 */
package ir.altero.azhir;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.FileDescriptor;
import java.io.IOException;

public class azhir extends Activity  {
	 /**
	  * Created with the activity and shared by Beep and the stop button. Released when the activity
	  * is destroyed.
	  */
	 MediaPlayer mediaPlayer = new MediaPlayer();

@Override
protected void onDestroy() {
	// After release the player's native resources are gone, so nothing may touch the field once
	// onDestroy has run.
	mediaPlayer.release();
	super.onDestroy();
}

@Override
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
protected void onCreate(Bundle savedInstanceState) {
			
		 super.onCreate(savedInstanceState);
		 super.setContentView(R.layout.azhir);
		 Button pass_taeed=(Button)findViewById(R.id.pass_taeed);
		 final EditText et_pass=(EditText)findViewById(R.id.et_pass);
		 pass_taeed.setOnClickListener(new View.OnClickListener() {
				
					@Override
				public void onClick(View v) {
					SharedPreferences sp=getSharedPreferences("myPrefs", MODE_PRIVATE);
					String pass = et_pass.getText().toString();
			
					String savedPass = sp.getString("ramz", "");
					checkpass(pass,savedPass);
				}});
		 SharedPreferences sp=getSharedPreferences("myPrefs", MODE_PRIVATE);
			
			   // Defaults to 0 when setup never saved a siren; Beep(0) then takes its stop branch,
			   // so the activity finishes right after opening.
			   int n = sp.getInt("azhir", 0);
			Beep(n);
			
			// Notification.Builder's build() needs API 16, so older devices use the deprecated
			// constructor and setLatestEventInfo instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				Intent intent = new Intent(this,NotificationReceiver.class);
				// Both branches build a PendingIntent with request code 0 and flags 0 for the same
				// target class.
				PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, 0);
		        Notification n2 = new Notification.Builder(this)
		                .setContentTitle("پروفایل های مخفی وایبر و واتس اپ")
		                .setSmallIcon(R.drawable.sms_new2)
		                .setContentIntent(pIntent)
		                .setAutoCancel(true)
		               .addAction (R.drawable.slide, "مشاهده", pIntent) 
		                .build();
		        NotificationManager notificationManager = 
		          (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		        // Posting again with the same id replaces the earlier notification instead of
		        // adding another; the older branch uses id 1337.
		        notificationManager.notify(0, n2); 
			}else{
				NotificationManager mgr = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
				Notification note=new Notification(R.drawable.sms_new2,
			                                           "پروفایل های مخفی وایبر و واتس اپ",
			                                           System.currentTimeMillis());
				PendingIntent i=PendingIntent.getActivity(this, 0,
				                                 new Intent(this, NotificationReceiver.class),
				                                 0);

				note.setLatestEventInfo(this, "پروفایل های مخفی وایبر و واتس اپ", " ", i);
				  
				mgr.notify(1337, note);
			}

			 ImageView stop=(ImageView)findViewById(R.id.stop);
		   stop.setOnClickListener(new View.OnClickListener() {  
			@Override
			public void onClick(View v) {
			
				// Passing 0 routes to Beep's stop branch, so the stop image also closes this
				// activity.
				Beep(0);
				
						    		    
				         
			}
			    });
			  
			
		
		}	 

/**
 * A positive value picks the asset "sound<n>.WAV", so 2 loads "sound2.WAV" and loops it; 0 stops
 * and finishes; a negative value does nothing.
 */
public void Beep(int azhir) {   	
	
	if (azhir > 0) {

		AssetFileDescriptor afd = null;

		// Get asset file descriptor
		try {
			afd = this.getApplicationContext().getAssets().openFd("sound"+azhir+".WAV");
		} catch (IOException e1) {
			
			e1.printStackTrace();
		}

	

		// Get file descriptor, start offset, and length

		FileDescriptor fileDescriptor = afd.getFileDescriptor();
		long startOffset = afd.getStartOffset();
		long length = afd.getLength();

		// Play wav file from asset folder.
		try {

			// The offset and length are needed because assets are packed inside the application
			// package, and the player must read only this entry's byte range.
			mediaPlayer.setDataSource(fileDescriptor, startOffset, length);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			afd.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {

			// Synchronous prepare runs on the UI thread and must finish before start is called.
			mediaPlayer.prepare();

		} catch (IllegalStateException e) {

			e.printStackTrace();

		} catch (IOException e) {

			e.printStackTrace();

		}
		
		mediaPlayer.start();
		// Setting looping after start still applies to the current playback, so the sound repeats
		// until stop.
		mediaPlayer.setLooping(true);
		
		// 1 is full scale for both channels, relative to the current stream volume.
		mediaPlayer.setVolume(1,1);

	}
	
		if (azhir == 0) {
			// finish ends the activity, and onDestroy then releases the stopped player.
			mediaPlayer.stop();
			finish();
			
			}
						}
/**
 * Compares the typed text to the stored one exactly and case-sensitively; on a match the overlay
 * is removed, otherwise a toast is shown and the overlay stays.
 */
public void checkpass(String pass,String orpass){
	RelativeLayout lp=(RelativeLayout)findViewById(R.id.lpass);
	   Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.side_out);
	
	if(pass.equals(orpass)){
		
		
		lp.setAnimation(anim);
		lp.setVisibility(View.GONE);
		
		}
		else
		{Toast.makeText(getApplicationContext(), "رمز وارد شده اشتباه می باشد", Toast.LENGTH_LONG).show();
			
		} 
	
		
	}
}
