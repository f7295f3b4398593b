/*
 * Fetches a list of matches as JSON and shows them in a full-screen list, one row per match with
 * both teams, date number, time, venue and day. onCreate sets up the window and starts
 * GetJSONActivity. Its doInBackground turns each object of the array at url into a six-key map in
 * jsonlist, off the UI thread. onPostExecute then binds jsonlist to torneo_items rows on the UI
 * thread and toasts any error text. The task's constructor sets the outer context field, which
 * onPostExecute reads later.
 */
package com.Brinetor.ligavenezolanadefutbol.app;

import android.app.ListActivity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClausuraJornada1 extends ListActivity{ 
   
     private static String url = "http://servidor.example/clausurajornada1.php";      
     private static final String TAG_EQUIPO1 = "equipo1";
	private static final String TAG_EQUIPO2 = "equipo2";
	private static final String TAG_SEDE = "localia";
	private static final String TAG_FECHA_NUMERO = "fecha_numero";
	private static final String TAG_DIA = "dia";
	private static final String TAG_HORA = "hora";
	private Context context;
	
	ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();

     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         // requestWindowFeature must run before setContentView, or Android throws an exception.
         requestWindowFeature(Window.FEATURE_NO_TITLE); 
         getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
         setContentView(R.layout.torneo);

         new GetJSONActivity(this).execute();
     }
     private class GetJSONActivity extends AsyncTask<String, Void, String> {
         private ListActivity activity;

         public GetJSONActivity(ListActivity activity) {
             this.activity = activity;
             context = activity;
         }

		@Override
		protected String doInBackground(String... args) {

			
			JSONParser jParser = new JSONParser();
			JSONArray json = jParser.GetJSONfromUrl(url);
			for (int i = 0; i < json.length(); i++) {
				try {
					JSONObject c = json.getJSONObject(i);

					String equipo1 = c.getString(TAG_EQUIPO1);
					String equipo2 = c.getString(TAG_EQUIPO2);
					String fecha_numero = c.getString(TAG_FECHA_NUMERO);
					String hora = c.getString(TAG_HORA);
					String localia = c.getString(TAG_SEDE);
					String dia = c.getString(TAG_DIA);

					HashMap<String, String> map = new HashMap<String, String>();

					map.put(TAG_EQUIPO1, equipo1);
					map.put(TAG_EQUIPO2, equipo2);
					map.put(TAG_FECHA_NUMERO, fecha_numero);
					map.put(TAG_HORA, hora);
					map.put(TAG_SEDE, localia);
					map.put(TAG_DIA, dia);

					jsonlist.add(map);

				} catch (JSONException e) {
					e.printStackTrace();
					// The first object that lacks any of the six keys ends the loop, but rows
					// already added stay. For example, if there are three objects and the second
					// lacks "hora", the list shows one row and the error toast appears.
					return "Error creando variables";
				}

				
				
			}
			return "Exito";
		}
             @Override
             protected void onPostExecute(String result) {
             
                 // The key array and the view-id array pair up by position: fecha_numero fills
                 // R.id.fecha_numerica and localia fills R.id.sede. If one array is reordered
                 // without the other, the columns swap.
                 ListAdapter adapter = new SimpleAdapter(
                         context, jsonlist,
                         R.layout.torneo_items, new String[]{TAG_EQUIPO1, TAG_EQUIPO2, TAG_FECHA_NUMERO, TAG_HORA, TAG_SEDE, TAG_DIA}, new int[]{R.id.equipo,R.id.equipo2,R.id.fecha_numerica,R.id.hora,R.id.sede,R.id.dia});
                 setListAdapter(adapter);
                 // Only the exact success string that doInBackground returns skips the toast, so
                 // the two literals must stay identical.
                 if (!result.equals("Exito")) {
                     Toast.makeText(context, result, Toast.LENGTH_LONG).show();
                 }
                 getListView();
     }
     
     }
}
