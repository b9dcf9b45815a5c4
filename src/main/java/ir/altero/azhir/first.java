/*
 * Runs the setup where the user picks one of four sirens and enters a password twice plus a
 * separate code. Tapping a siren row calls sound, which shows only that row's check mark and
 * records the choice. The confirm button calls pass, which validates the fields and, on success,
 * sets ramz and remembers the confirmed values. The finish button re-checks the fields against
 * those remembered values and, only with a confirmed password and a chosen siren, writes the code,
 * password and siren number to "myPrefs", clears two flags in "MyPrefsFile" and closes. Confirm
 * must come before finish, and any later edit needs confirming again.
 */
package ir.altero.azhir;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class first extends Activity {
	
	 /**
	  * Set to 1 by pass once both passwords match and the code is filled in. finish sets it back to
	  * 0 when a field no longer holds what pass confirmed.
	  */
	 int ramz=0;
	 /**
	  * Password and code that pass confirmed last.
	  */
	 String okPass, okCode;
	 /**
	  * 0 until a row is tapped, then 1 to 4; saved under "azhir", where the alarm screen turns it
	  * into the asset name.
	  */
	 int sound=0;
	
@Override
	 protected void onCreate(Bundle savedInstanceState){
	  super.onCreate(savedInstanceState);
	  setContentView(R.layout.first);
	  Button help=(Button)findViewById(R.id.button1);
		  help.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent help=new Intent(first.this,help2.class);
				startActivity(help);
				
			}
		});	
	  
	  RelativeLayout s1=(RelativeLayout)findViewById(R.id.s_1);
	  RelativeLayout s2=(RelativeLayout)findViewById(R.id.s_2);
	  RelativeLayout s3=(RelativeLayout)findViewById(R.id.s_3);
      RelativeLayout s4=(RelativeLayout)findViewById(R.id.s_4);
	  Button taeed=(Button)findViewById(R.id.taeed);
	  Button finish=(Button)findViewById(R.id.finish);
	  final EditText code=(EditText)findViewById(R.id.code);
	  final EditText pass1=(EditText)findViewById(R.id.pass1);
	  final EditText pass2=(EditText)findViewById(R.id.pass2);
	  
	  
	  s1.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
            sound(1);
		}
	});
	  
	  
	  s2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
	            sound(2);
			}
		});
	  
      s3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
	            sound(3);
			}
		});
      s4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
	            sound(4);
			}
		});
	  
	  
	  
	 taeed.setOnClickListener(new View.OnClickListener() {
			
		@Override
		public void onClick(View v) {
			String p1=pass1.getText().toString();
			String p2=pass2.getText().toString();
		    String cod=code.getText().toString();
			pass(p1,p2,cod);
			
		}
		});
	 
	finish.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
		 
		  
		  // The non-short-circuit | evaluates all three comparisons; any mismatch, for example
		  // pass2 edited after confirming, resets ramz so finish refuses. Before any confirm
		  // okPass is null, equals(null) is false, and ramz stays 0.
		  if(!pass1.getText().toString().equals(okPass) | !pass2.getText().toString().equals(okPass) | !code.getText().toString().equals(okCode)){
			  ramz=0;
		  }
		  // Both conditions must hold: a confirmed password and a siren from 1 to 4.
		  if(ramz==1 & sound>0){
		  SharedPreferences settings = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
		
		  settings.edit().putBoolean("my", false).commit();
		  
		  
			SharedPreferences sp = getApplicationContext().getSharedPreferences("myPrefs", MODE_PRIVATE);		  		
			SharedPreferences.Editor editor = sp.edit();
	  
		  editor.putString("code", code.getText().toString());
		 
		  editor.putString("ramz", pass1.getText().toString());
		 
		  // Written to the same file and key that azhir.onCreate reads to pick its sound asset.
		  editor.putInt("azhir", sound);
		
		  // commit writes synchronously, so the values are stored before finish closes this
		  // screen.
		  editor.commit();
		  
		 
		  


		  
		  settings.edit().putBoolean("my_first_time", false).commit();
		 
		 
		 finish();
		  }
		  else{
		  // The two checks are independent, so with no siren and no confirmed password the user
		  // sees both toasts.
		  if(sound==0){
			  Toast.makeText(getApplicationContext(), "لطفا آژیر خود را انتخاب کنید", Toast.LENGTH_LONG).show();
			}
		  if(ramz==0){
		  Toast.makeText(getApplicationContext(), "لطفا رمز خود را وارد کنید", Toast.LENGTH_LONG).show();
		}}}
	});
}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		    getMenuInflater().inflate(R.menu.main, menu);
		    return true;
		}	

   public void pass(String p1,String p2,String cod){
	 
	   // matches("") is true only for an empty string, so both password fields must hold text.
	   if(!p1.matches("") & !p2.matches("")){
	   if(p1.equals(p2)){
	    // An empty code shows a toast and leaves ramz as it was; if an earlier confirm had set it,
	    // finish still resets it because the code no longer equals okCode.
	    if(cod.matches("")){
	     Toast.makeText(getApplicationContext(), "رمز آژیر خالی می باشد", Toast.LENGTH_LONG).show();
	    }
	    else{
	     // Remembers exactly what was validated so finish can detect later edits.
	     ramz=1;
	     okPass=p1;
	     okCode=cod;
	     Toast.makeText(getApplicationContext(), "رمز با موفقیت ثبت شد", Toast.LENGTH_LONG).show();
	    }
	   }
	   else{
	    
	    Toast.makeText(getApplicationContext(), "رمز های وارد شده مثل یکدیگر نمی باشند", Toast.LENGTH_LONG).show();
	   }}
	   else{
	    Toast.makeText(getApplicationContext(), "لطفا رمز خود را وارد کنید", Toast.LENGTH_LONG).show();
	   }
	  }
   
   
   /**
    * Each case shows its own check mark, hides the other three and records n; any other value of n
    * changes neither the views nor the sound field.
    */
   public void sound(int n){
	 
	     RelativeLayout s1=(RelativeLayout)findViewById(R.id.s_1);
		  RelativeLayout s2=(RelativeLayout)findViewById(R.id.s_2);
		  RelativeLayout s3=(RelativeLayout)findViewById(R.id.s_3);
	      RelativeLayout s4=(RelativeLayout)findViewById(R.id.s_4);
	      ImageView c1=(ImageView)findViewById(R.id.c1);
	      ImageView c2=(ImageView)findViewById(R.id.c2);
	      ImageView c3=(ImageView)findViewById(R.id.c3);
	      ImageView c4=(ImageView)findViewById(R.id.c4);

	     
	      // Show the check mark of the chosen siren and hide the others
	      switch(n){
	     case(1):
	      c1.setVisibility(View.VISIBLE);
	      if(c2.getVisibility()==View.VISIBLE){
	       c2.setVisibility(View.GONE);
	      }
	      if(c3.getVisibility()==View.VISIBLE){
		       c3.setVisibility(View.GONE);
		      }
	      if(c4.getVisibility()==View.VISIBLE){
		       c4.setVisibility(View.GONE);
		      }
	      sound=1;
	      break;
	      
	      case(2):
	    	      c2.setVisibility(View.VISIBLE);
	  	      if(c1.getVisibility()==View.VISIBLE){
	  	       c1.setVisibility(View.GONE);
	  	      }
	  	      if(c3.getVisibility()==View.VISIBLE){
	  	       c3.setVisibility(View.GONE);
	  	      }
	  	      if(c4.getVisibility()==View.VISIBLE){
		       c4.setVisibility(View.GONE);
		      }
	  	      sound=2;
	  	      break;
	  	      
	  	      case(3):
		    	      c3.setVisibility(View.VISIBLE);
		  	      if(c2.getVisibility()==View.VISIBLE){
		  	       c2.setVisibility(View.GONE);
		  	      }
		  	      if(c1.getVisibility()==View.VISIBLE){
		  	       c1.setVisibility(View.GONE);
		  	      }
		  	      if(c4.getVisibility()==View.VISIBLE){
			       c4.setVisibility(View.GONE);
			      }
		  	      sound=3;
		  	      break; 
		  	      
		  	     
			  	      case(4):
				    	      c4.setVisibility(View.VISIBLE);
				  	      if(c1.getVisibility()==View.VISIBLE){
				  	       c1.setVisibility(View.GONE);
				  	      }
				  	      if(c3.getVisibility()==View.VISIBLE){
				  	       c3.setVisibility(View.GONE);
				  	      }
				  	      if(c2.getVisibility()==View.VISIBLE){
				  	       c2.setVisibility(View.GONE);
				  	      }
				  	      sound=4;
				  	      break; 
	  	      
	  	      
	  	      
	      
	      }  
	  
  }

}
